/*
 * Header for the pull-to-refresh library's LoadingLayoutBase. It shows one of three labels as the
 * library reports the pull, release and refreshing states, and animates the arrow only while
 * refreshing. The constructor inflates the layout, pins the content to the bottom of the header,
 * loads default labels from string resources and calls reset, so it starts with a static arrow.
 * Label setters only store text, which appears at the next matching state call.
 */
package com.fennetor.widget.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.LoadingLayoutBase;

public class LqPtrHeaderView extends LoadingLayoutBase {

    public FrameLayout container;
    public ImageView arrowImage;
    public TextView statusText;
    public AnimationDrawable animation;

    public CharSequence pullLabel;
    public CharSequence refreshingLabel;
    public CharSequence releaseLabel;

    public LqPtrHeaderView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_pull_to_refresh_header, this);

        container = (FrameLayout) findViewById(R.id.pull_to_refresh_header_container);
        statusText = (TextView) container.findViewById(R.id.pull_to_refresh_status);
        arrowImage = (ImageView) container.findViewById(R.id.pull_to_refresh_image);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Bottom gravity keeps the content against the bottom edge of the header frame.
        params.gravity = Gravity.BOTTOM;

        pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
        refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
        releaseLabel = context.getString(R.string.pull_to_refresh_release_label);

        // Runs after the views are found, because reset writes to arrowImage.
        reset();
    }

    // pull progress; nothing to update
    @Override
    public void onPull(float scaleOfLayout) {

    }

    // refreshing state
    @Override
    public void refreshing() {
        statusText.setText(refreshingLabel);

        // The animated drawable is loaded lazily and reused until reset() clears it.
        if (animation == null) {
            arrowImage.setImageResource(R.drawable.anim_pull_to_refresh_arrow_up);
            animation = (AnimationDrawable) arrowImage.getDrawable();
        }
        animation.start();
    }

    // pull-to-refresh state
    @Override
    public void pullToRefresh() {
        statusText.setText(pullLabel);
    }

    // release-to-refresh state
    @Override
    public void releaseToRefresh() {
        statusText.setText(releaseLabel);
    }

    // stops the animation and shows the static arrow
    @Override
    public void reset() {
        if (animation != null) {
            animation.stop();
            // The static image below replaces the animated drawable, so the reference is dropped
            // and refreshing() will load it again.
            animation = null;
        }

        arrowImage.setImageResource(R.drawable.pull_to_refresh_arrow_up);
    }

    @Override
    public int getContentSize() {
        // The container height is 0 until it has been laid out.
        return container.getHeight();
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        // Stored only; statusText changes at the next pullToRefresh call.
        this.pullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
    }
}
