/*
 * Builds and shows an AlertDialog whose window content is replaced by a view inflated from the
 * given layout, placed either in the center or at the bottom of the screen. Both methods hand the
 * entry to the inflated root view through ItemRemovedListener. If the view is a SelectionHost,
 * they also pass on the selection listener. Each then sizes the window to full width and content
 * height.
 */
package app.ui.dialog2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;

import app.widget.listener.ItemRemovedListener;
import app.widget.listener.SelectionHost;
import app.widget.listener.SelectionListener;

import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.fruit.R;

/**
 * 通用提示框，内容视图必须实现ItemRemovedListener
 */
public class DialogFactory {

    public static AlertDialog showCenterDialog(Context context, Entry entry, int layoutId, SelectionListener sl) {
        AlertDialog dialog = new AlertDialog.Builder(context, 1).create();
        dialog.setCanceledOnTouchOutside(true);
        // show() runs before the content is set because AlertDialog installs its own layout when
        // first shown, which would otherwise replace the custom view.
        dialog.show();
        Window window = dialog.getWindow();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutId, null);
        if (view instanceof ItemRemovedListener) {
            ((ItemRemovedListener) view).onItemRemoved(entry);
        } else {
            // This is thrown after show(), so when the root view is not an ItemRemovedListener,
            // the dialog is already on screen when the caller gets the exception.
            throw new RuntimeException("Can't populate data to specified view.");
        }
        if (view instanceof SelectionHost) {
            ((SelectionHost) view).setSelectionListener(sl);
        }
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Removing the decor view padding lets the custom view reach the screen edges at full
        // width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    public static AlertDialog showBottomDialog(Context context, Entry entry, int layoutId, SelectionListener sl) {
        AlertDialog dialog = new AlertDialog.Builder(context, 1).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutId, null);
        if (view instanceof ItemRemovedListener) {
            ((ItemRemovedListener) view).onItemRemoved(entry);
        } else {
            throw new RuntimeException("Can't populate data to specified view.");
        }
        if (view instanceof SelectionHost) {
            ((SelectionHost) view).setSelectionListener(sl);
        }
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Unlike showCenterDialog, this anchors the window to the bottom and adds a slide
        // animation style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popup_bottom_anim);
        return dialog;
    }

}
