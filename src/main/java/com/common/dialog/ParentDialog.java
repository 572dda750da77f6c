/*
 * Base dialog that removes the title bar, makes the window fullscreen with a transparent
 * background, and swallows the search key. Each constructor repeats the window setup. The two
 * constructors that take extra arguments also apply the Theme_Dialog window animation, and only
 * the single-argument one stores mContext.
 */
package com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.common.R;

public abstract class ParentDialog extends Dialog {

    public Context mContext;

    public ParentDialog(Context context) {
        super(context);
        mContext = context;
        // Window features must be requested before content is set; this holds because the
        // subclasses call setContentView after super.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With a transparent window background, only the layout's own background is visible.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public ParentDialog(Context context, boolean cancelable,
                        DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.getWindow().setWindowAnimations(R.style.Theme_Dialog);
    }

    public ParentDialog(Context context, int theme) {
        super(context, theme);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.getWindow().setWindowAnimations(R.style.Theme_Dialog);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽搜索键
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            // Returning true marks the event as handled, so the search key never reaches the
            // default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
