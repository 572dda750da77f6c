// Stand-in for the Android-PullToRefresh fork's com.handmark.pulltorefresh.library.PullToRefreshBase (pull from start only).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout holding a header above the refreshable view. The header sits above the top
 * edge (negative top padding) and is revealed by scrolling this layout while the user drags down
 * from a refreshable view that is at its start. Subclasses create the refreshable view and say
 * when it is at its start.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    static final float FRICTION = 2.0f;

    private static final int STATE_RESET = 0;
    private static final int STATE_PULL_TO_REFRESH = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    private final T mRefreshableView;
    private LoadingLayoutBase mHeaderLayout;
    private OnRefreshListener<T> mOnRefreshListener;
    private boolean mPullToRefreshEnabled = true;
    private int mState = STATE_RESET;
    private final int mTouchSlop;
    private boolean mIsBeingDragged;
    private float mInitialMotionY;
    private float mLastMotionX;
    private float mLastMotionY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshableView = createRefreshableView(context, attrs);
        // Built from this layout's attributes, it would share this layout's id, and its saved
        // state would come back into this layout when the view is made again.
        if (mRefreshableView.getId() == getId()) {
            mRefreshableView.setId(View.NO_ID);
        }
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view is scrolled to its start, so a downward drag pulls the header. */
    protected abstract boolean isReadyForPullStart();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public void setHeaderLayout(LoadingLayoutBase headerLayout) {
        if (mHeaderLayout != null && mHeaderLayout.getParent() == this) {
            removeView(mHeaderLayout);
        }
        mHeaderLayout = headerLayout;
        super.addView(headerLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, getMaximumPullScroll()));
        refreshLoadingViewsSize();
    }

    public void setPullToRefreshEnabled(boolean enable) {
        mPullToRefreshEnabled = enable;
    }

    public boolean isReadyForPull() {
        return mPullToRefreshEnabled && mHeaderLayout != null && isReadyForPullStart();
    }

    public final boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(STATE_RESET);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mPullToRefreshEnabled || mHeaderLayout == null) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = mInitialMotionY = event.getY();
                mLastMotionX = event.getX();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isRefreshing() && isReadyForPull()) {
                    float y = event.getY();
                    float diff = y - mLastMotionY;
                    float oppositeDiff = event.getX() - mLastMotionX;
                    if (diff > mTouchSlop && diff > Math.abs(oppositeDiff)) {
                        mLastMotionY = y;
                        mLastMotionX = event.getX();
                        mIsBeingDragged = true;
                    }
                }
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!mPullToRefreshEnabled || mHeaderLayout == null || isRefreshing()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    mLastMotionY = mInitialMotionY = event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && event.getY() - mInitialMotionY > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                if (mIsBeingDragged) {
                    mLastMotionY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (mState == STATE_RELEASE_TO_REFRESH && mOnRefreshListener != null) {
                        setState(STATE_REFRESHING);
                        mOnRefreshListener.onRefresh(this);
                    } else {
                        setState(STATE_RESET);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void pullEvent() {
        int scroll = Math.round(Math.min(mInitialMotionY - mLastMotionY, 0) / FRICTION);
        scroll = Math.max(scroll, -getMaximumPullScroll());
        scrollTo(0, scroll);
        int itemDimension = mHeaderLayout.getContentSize();
        if (scroll != 0 && itemDimension > 0) {
            mHeaderLayout.onPull(Math.abs(scroll) / (float) itemDimension);
            if (mState != STATE_PULL_TO_REFRESH && itemDimension >= Math.abs(scroll)) {
                setState(STATE_PULL_TO_REFRESH);
            } else if (mState == STATE_PULL_TO_REFRESH && itemDimension < Math.abs(scroll)) {
                setState(STATE_RELEASE_TO_REFRESH);
            }
        }
    }

    private void setState(int state) {
        mState = state;
        if (mHeaderLayout == null) {
            return;
        }
        switch (state) {
            case STATE_RESET:
                mHeaderLayout.reset();
                scrollTo(0, 0);
                break;
            case STATE_PULL_TO_REFRESH:
                mHeaderLayout.pullToRefresh();
                break;
            case STATE_RELEASE_TO_REFRESH:
                mHeaderLayout.releaseToRefresh();
                break;
            case STATE_REFRESHING:
                mHeaderLayout.refreshing();
                scrollTo(0, -mHeaderLayout.getContentSize());
                break;
        }
    }

    private int getMaximumPullScroll() {
        return Math.max(Math.round(getHeight() / FRICTION), 1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new Runnable() {
            @Override
            public void run() {
                refreshLoadingViewsSize();
            }
        });
    }

    /** Header as tall as the maximum pull, hidden above the top edge; refreshable view fills this view. */
    private void refreshLoadingViewsSize() {
        int maximumPullScroll = getMaximumPullScroll();
        if (mHeaderLayout != null) {
            LayoutParams lp = (LayoutParams) mHeaderLayout.getLayoutParams();
            lp.height = maximumPullScroll;
            mHeaderLayout.setLayoutParams(lp);
            setPadding(getPaddingLeft(), -maximumPullScroll, getPaddingRight(), getPaddingBottom());
        }
        LayoutParams lp = (LayoutParams) mRefreshableView.getLayoutParams();
        if (getHeight() > 0 && lp.height != getHeight()) {
            lp.height = getHeight();
            mRefreshableView.setLayoutParams(lp);
        }
        requestLayout();
    }
}
