/*
 * A vertical nested-scrolling parent that holds a header and a list below it. Pre-scrolls from the
 * list are first spent moving this layout between 0 and headerHeight, collapsing or revealing the
 * header, and only the remainder scrolls the list. onFinishInflate finds both views by id,
 * onSizeChanged records headerHeight, and scrollTo clamps every offset to that range. Flings
 * become a ValueAnimator that snaps the layout to fully collapsed or back to 0. When a scroll
 * listener is set, it learns on each pre-scroll whether the header is fully collapsed.
 */
package com.fennetor.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingParent;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.LqRecycleView;

import app.widget.listener.SelectionListener;

public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    private static final String TAG = "StickyNavLayout";
    public OverScroller scroller;
    public View headerView;
    public LqRecycleView contentView;
    public ValueAnimator scrollAnimator;
    /**
     * The collapsed offset. It is taken from the header's measured height in onSizeChanged; before
     * that it is 0, so scrollTo pins everything to 0.
     */
    public int headerHeight;
    /**
     * In onNestedFling, the adapter position that the first visible row must exceed for a fling
     * with negative velocity to count as consumed.
     */
    public int childPositionLimit = 3;

    public Interpolator interpolator;
    public SelectionListener<Entry> scrollListener;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        scroller = new OverScroller(context);

        ViewConfiguration.get(context).getScaledTouchSlop();
        ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Compute the animation duration in milli seconds
     */
    public final int computeDuration(float velocity) {
        // With positive velocity the distance is what remains to the header height. Otherwise the
        // expression reduces to the current scrollY, the distance back to 0. Example: 300 px at
        // 1000 px/s gives 3 * round(300) = 900 ms.
        if (velocity > 0) {
            float distance = Math.abs(headerView.getHeight() - this.getScrollY());
            int duration = (velocity > 0 ? 3 * Math.round(1000 * (distance / velocity)) : (int) (
                    150 * (distance / getHeight() + 1)));
            return duration;
        } else {
            // With velocity 0 the ternary takes its second branch: distance 200 and height 800
            // give 150 * 1.25 = 187 ms.
            float distance = Math
                    .abs(headerView.getHeight() - (headerView.getHeight() - this.getScrollY()));
            int duration = (velocity < 0 ? 3 * Math.round(1000 * (distance / Math.abs(velocity))) : (int) (
                    150 * (distance / getHeight() + 1)));
            return duration;
        }
    }

    /**
     * One animator is created lazily and reused. It picks up the interpolator only at creation,
     * and its listener feeds each value to the clamped scrollTo. A running animation is cancelled
     * before being retargeted.
     */
    public final void animateScroll(float velocity, int duration, boolean consumed) {
        int currentOffset = getScrollY();
        int topHeight = headerView.getHeight();

        if (scrollAnimator == null) {
            scrollAnimator = new ValueAnimator();
            scrollAnimator.setInterpolator(interpolator);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    if (animator.getAnimatedValue() instanceof Integer) {
                        scrollTo(0, ((Integer) animator.getAnimatedValue()));
                    }
                }
            });
        } else {
            scrollAnimator.cancel();
        }

        // Durations are capped at 600 ms, so the 900 ms example above runs in 600.
        duration = Math.min(duration, 600);
        scrollAnimator.setDuration(duration);
        // Non-negative velocity always animates to the collapsed offset. Negative velocity
        // animates back to 0 only when the fling is not consumed; otherwise nothing starts and the
        // layout stays put.
        if (velocity >= 0) {
            scrollAnimator.setIntValues(currentOffset, topHeight);
            scrollAnimator.start();
        } else if (!consumed) {
            scrollAnimator.setIntValues(currentOffset, 0);
            scrollAnimator.start();
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {

        // The listener gets a fresh Entry whose intent carries the action string. It is called
        // before any scrolling below, so its flag reflects the offset before this step.
        if (scrollListener != null) {
            Entry entry = new Entry();
            Intent intent = new Intent("com.home.stick.scroll");
            entry.setIntent(intent);
            scrollListener.onSelectionChanged(entry, getScrollY() >= headerHeight);
        }
        // Refresh is disabled on every pre-scroll and turned back on only when a downward drag
        // brings the layout exactly back to 0.
        contentView.setCanRefresh(false);
        // Example: headerHeight 400, scrollY 350, dy 80. Only 50 px fit, so the layout scrolls 50
        // and reports 50 consumed, leaving 30 px for the list.
        if (dy > 0) {
            if (getScrollY() >= headerHeight) {
                // When the header is already collapsed, nothing is consumed and the list scrolls
                // the full dy.
                consumed[1] = 0;
            } else {
                if (headerHeight - getScrollY() < dy) {
                    consumed[1] = headerHeight - getScrollY();
                    scrollBy(0, (headerHeight - getScrollY()));
                } else {
                    scrollBy(0, dy);
                    consumed[1] = dy;
                }
            }
        } else {
            // For negative dy the layout moves only when the target is one of the two list types
            // and contentView.isReadyForPull() is true. Otherwise the list handles the whole dy.
            boolean canScrollUp = false;
            if (target instanceof LqRecycleView) {
                canScrollUp = contentView.isReadyForPull();
            }
            if (target instanceof WrapRecyclerView) {
                canScrollUp = contentView.isReadyForPull();
            }
            if (!canScrollUp) return;
            // Example: scrollY 30, dy -50. Only -30 is consumed, the header is fully shown, and
            // refresh is allowed again.
            if (getScrollY() + dy < 0) {
                contentView.setCanRefresh(true);
                consumed[1] = -getScrollY();
                scrollBy(0, -getScrollY());
            } else {
                scrollBy(0, dy);
                consumed[1] = dy;
            }
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed) {
        Log.e(TAG, "onNestedScroll");
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        Log.e(TAG, "onNestedScrollAccepted");
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        Log.e(TAG, "onStartNestedScroll");
        // Every nested scroll is accepted, whatever its axes.
        return true;
    }

    @Override
    public void onStopNestedScroll(View target) {
        Log.e(TAG, "onStopNestedScroll");
    }

    @Override
    public int getNestedScrollAxes() {
        Log.e(TAG, "getNestedScrollAxes");
        return 0;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The content view must be an LqRecycleView, or the cast fails.
        headerView = findViewById(R.id.KEY_HOME_BANNER_VIEW);
        contentView = (LqRecycleView) findViewById(R.id.KEY_CONTENT_VIEW_ID);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        headerHeight = headerView.getMeasuredHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The first child is measured with unbounded height so that it reports its full natural
        // height.
        getChildAt(0).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The content's layout height is set to this layout's own measured height. The reported
        // total, header plus content, is what leaves headerHeight of room to scroll.
        contentView.getLayoutParams().height = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(),
                headerView.getMeasuredHeight() + contentView.getMeasuredHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every offset passes through here, including those from scrollBy, the animator and
        // computeScroll, so the range 0..headerHeight holds everywhere. Offsets that are unchanged
        // skip super.scrollTo.
        if (y < 0) {
            y = 0;
        }
        if (y > headerHeight) {
            y = headerHeight;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    public void setScrollListener(SelectionListener<Entry> scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void computeScroll() {
        // While the OverScroller is running, each frame applies its position through the clamped
        // scrollTo and requests another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY,
            boolean consumed) {

        // For a fling with negative velocity on an LqRecycleView, the incoming consumed flag is
        // replaced. It becomes true when the first visible row's adapter position is above
        // childPositionLimit, for example 5 against 3.
        if (target instanceof LqRecycleView) {
            if (velocityY < 0) {
                RecyclerView mRefreshableView = (RecyclerView) ((LqRecycleView) target).getRefreshableView();
                View childAt = mRefreshableView.getChildAt(0);
                int position = mRefreshableView.getChildAdapterPosition(childAt);
                consumed = position > childPositionLimit;
            }
        }

        // An unconsumed fling uses the velocity-free duration and a consumed one uses the
        // velocity-based duration. Returning true reports the fling as handled here in every case.
        if (!consumed) {
            animateScroll(velocityY, computeDuration(0), consumed);
        } else {
            animateScroll(velocityY, computeDuration(velocityY), consumed);
        }
        return true;
    }
}
