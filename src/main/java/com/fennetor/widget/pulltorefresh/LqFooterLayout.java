/*
 * Footer for load-more lists with two states. setHasData shows the loading text and frame
 * animation. setNoData stops the animation and shows the end-of-list message chosen by noMoreMsg:
 * an empty value uses the default string, "none" hides the footer, and anything else is shown as
 * is. With showProgressOnly set, both states only toggle the progress bar and the footer's
 * visibility.
 */
package com.fennetor.widget.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LqFooterLayout extends FrameLayout {

    public FrameLayout container;
    public ImageView loadingImage;
    public TextView messageText;
    public AnimationDrawable animation;

    public ProgressBar progressBar;
    public boolean showProgressOnly = false;

    // 没有更多是返回
    public String noMoreMsg;

    public LqFooterLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_pull_to_refresh_footer, this);

        container = (FrameLayout) findViewById(R.id.pull_to_refresh_header_container);
        loadingImage = (ImageView) container.findViewById(R.id.pull_to_refresh_load_image);
        messageText = (TextView) container.findViewById(R.id.pull_to_refresh_text);

        LinearLayout linearLayout = (LinearLayout) container.findViewById(R.id.header_content);
        progressBar = (ProgressBar) container.findViewById(R.id.pull_to_refresh_progress);

        // The container's params are cast to FrameLayout params and pinned to the top; the cast
        // relies on the layout placing the container inside a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.gravity = Gravity.TOP;

        loadingImage.setImageResource(R.drawable.anim_load_refresh);
        // The cast assumes the animation resource inflates to an AnimationDrawable.
        animation = (AnimationDrawable) loadingImage.getDrawable();
        animation.start();
    }

    public void setBackground(int color) {
        // Takes a color resource id, not a color value; it is resolved through getResources().
        container.setBackgroundColor(getResources().getColor(color));
    }

    public void setNoData() {
        if (showProgressOnly) {
            progressBar.setVisibility(GONE);
            setVisibility(GONE);
        } else {
            if (animation != null) {
                animation.stop();
                // Clearing the reference makes setHasData reload the drawable before starting it
                // again.
                animation = null;
            }

            if (TextUtils.isEmpty(noMoreMsg)) {
                messageText.setText(R.string.no_more);
            } else if ("none".equals(noMoreMsg)) {
                messageText.setText("");
                // setHasData makes a footer hidden here visible again.
                setVisibility(GONE);
            } else {
                messageText.setText(noMoreMsg);
            }

            loadingImage.setVisibility(GONE);
        }
    }

    public void setHasData() {
        if (showProgressOnly) {
            progressBar.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        } else {
            // After setNoData the reference is null, so the drawable is loaded again here before
            // start().
            if (animation == null) {
                loadingImage.setImageResource(R.drawable.anim_load_refresh);
                animation = (AnimationDrawable) loadingImage.getDrawable();
            }

            setVisibility(VISIBLE);
            loadingImage.setVisibility(VISIBLE);
            messageText.setText(R.string.loading);
            animation.start();
        }
    }

    public void setNoMoreMsg(String msg) {
        this.noMoreMsg = msg;
    }

}
