/*
 * Extends SwipeRefreshLayout so it stops claiming a gesture once the finger has moved sideways
 * farther than the system touch slop, which leaves such drags to its children. The down point's X
 * is kept in downX between events, and every other case falls through to the normal refresh
 * interception.
 */
package com.fennetor.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {
    public int touchSlop;
    public float downX;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The scaled distance in pixels that a touch may move before it counts as a drag.
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the horizontal start point is recorded, and vertical distance is never
                // compared here.
                downX = MotionEvent.obtain(ev).getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Horizontal drags beyond the touch slop are left to the children
                float currentX = ev.getX();
                // For example, with slop 16 and a down at x=100, a move to x=120 gives 20 > 16, so
                // false is returned and the child keeps the gesture. A move to x=110 goes on to
                // the parent's check. The distance is absolute, so left and right drags behave
                // alike.
                if (Math.abs(currentX - downX) > touchSlop) {
                    return false;
                }
                break;
        }


        return super.onInterceptTouchEvent(ev);
    }
}
