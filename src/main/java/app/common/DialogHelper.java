/*
 * Shows two kinds of dialog for a given activity: a tappable list with an optional custom title,
 * and a full-width image sheet anchored to the bottom of the screen. Both methods hand their work
 * to runOnUiThread, so callers may invoke them from any thread. Both return without showing
 * anything when the activity is null. The list dialog also returns when there are no items. The
 * image sheet reports its two action views to one listener with which set to 0 or 1, while a third
 * view only dismisses.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.R;

import java.util.List;

public class DialogHelper {

    /**
     * Always passes false for highlightTitle, so any title keeps the layout's own text colour.
     */
    public static void showListDialog(final Activity activity, final String caption, final List<String> items, final DialogInterface.OnClickListener cmd) {
        showTitledListDialog(activity, false, caption, items, cmd);
    }

    public static void showTitledListDialog(final Activity activity, final boolean highlightTitle, final String title, final List<String> items, final DialogInterface.OnClickListener cmd) {
        // A null or empty list shows nothing and never calls cmd.
        if (items == null || items.size() == 0)
            return;

        if (activity == null) {
            return;
        }

        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The listener's which argument is the position in items, e.g. tapping the second
                // string gives which == 1.
                builder.setItems(items.toArray(new String[0]), cmd);
                // A null or empty title leaves the builder without any title view.
                if (title != null && title.length() > 0) {
                    View titleView = LayoutInflater.from(activity).inflate(R.layout.title_layout, null);
                    TextView textView = (TextView) titleView.findViewById(R.id.alertTitle);
                    textView.setText(title);
                    if (highlightTitle) {
                        textView.setTextColor(activity.getResources().getColor(R.color.common_theme_color));
                    }
                    builder.setCustomTitle(titleView);
                }

                // Touching outside the list closes it without calling cmd.
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        });

    }

    public static void showImageConfirmDialog(final Activity activity, final String picUrl, final DialogInterface.OnClickListener cmd) {

        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // show() comes before setContentView on the window, because the AlertDialog
                // installs its own content when first shown; content set earlier would be
                // replaced.
                final AlertDialog dialog = new AlertDialog.Builder(activity, AlertDialog.THEME_TRADITIONAL).create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                Window window = dialog.getWindow();
                View contentView = LayoutInflater.from(activity).inflate(R.layout.image_dialog, null);
                final View closeButton = contentView.findViewById(R.id.close_button);
                final View useButton = contentView.findViewById(R.id.use_button);
                final View closeDialog = contentView.findViewById(R.id.close_dialog);
                ImageView image = (ImageView) contentView.findViewById(R.id.image);
                // An empty or null picUrl hides the image and leaves the buttons visible.
                if (TextUtils.isEmpty(picUrl)) {
                    image.setVisibility(View.GONE);
                } else {
                    image.setVisibility(View.VISIBLE);
                    // DiskCacheStrategy.ALL keeps both the downloaded source and the resized
                    // result on disk.
                    Glide.with(activity).load(picUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
                }

                closeButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            // This button only dismisses; cmd is not told.
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                useButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            // cmd runs before dismiss, so if it throws, the exception is logged
                            // and dismiss is skipped, leaving the sheet open.
                            cmd.onClick(dialog, 0);
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                closeDialog.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            // Same path as the use button but with which == 1, letting one
                            // listener tell the two choices apart.
                            cmd.onClick(dialog, 1);
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                window.setContentView(contentView);
                // Full screen width and content height, so the sheet spans the bottom edge.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // Clears the decor view's default padding so the content reaches the screen edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                //设置显示动画
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.AnimBottom);//添加动画
            }
        });
    }

}
