/*
 * Loading dialog with a spinning image. The Builder inflates the layout, starts the spin and
 * attaches the view at full size, so callers get a dialog that only needs show().
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        public Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog(activity, R.style.progress_dialog);
            // The layout is inflated with no parent, so its size comes from the MATCH_PARENT
            // params passed to addContentView.
            View layout = LayoutInflater.from(activity).inflate(R.layout.layout_loading_dialog, null);
            ImageView ivLoading = (ImageView) layout.findViewById(R.id.img_loading);
            startRotation(ivLoading);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.addContentView(layout, layoutParams);
            return dialog;
        }

        public final void startRotation(View view) {
            // The pivot is 0.5 of the view's own width and height, so the image spins about its
            // centre. Each turn lasts 500 ms and repeats forever, and the linear interpolator
            // keeps the speed even with no easing at each turn.
            RotateAnimation a = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            a.setDuration(500);
            a.setRepeatCount(Animation.INFINITE);
            LinearInterpolator lin = new LinearInterpolator();
            a.setInterpolator(lin);
            view.startAnimation(a);
        }
    }
}
