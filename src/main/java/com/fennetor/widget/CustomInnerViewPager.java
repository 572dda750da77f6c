/*
 * ViewPager that keeps enclosing views from taking its touch gestures and reports taps. Each
 * dispatched and intercepted event asks the parent set through setNestedpParent to disallow
 * interception. onTouchEvent makes the same request to its direct parent on down and move when it
 * holds more than one page. It also stores the down point and, on up, passes the pager to
 * OnSingleTouchListener through dispatchSingleTap when the pointer barely moved.
 */
package com.fennetor.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class CustomInnerViewPager extends ViewPager {

    private ViewGroup parentView;

    private OnSingleTouchListener singleTouchListener;

    /**
     * Overwritten on every down, in view coordinates, and compared with the up point.
     */
    private PointF downPoint = new PointF();

    public CustomInnerViewPager(Context context) {
        super(context);
    }

    public CustomInnerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        singleTouchListener = onSingleTouchListener;
    }

    public void setNestedpParent(ViewGroup viewGroup) {
        parentView = viewGroup;
    }

    public void dispatchSingleTap(View v) {
        // With no listener set, taps are detected but dropped.
        if (this.singleTouchListener != null) {
            this.singleTouchListener.onSingleTap(v);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (parentView != null) {
            // Repeated on every event, because a ViewGroup clears its disallow-intercept flag at
            // the start of each new gesture.
            parentView.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parentView != null) {
            parentView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = ev.getX();
                downPoint.y = ev.getY();
                // getChildCount counts attached page views; with one page this step is skipped,
                // though the request that dispatchTouchEvent sends to parentView still applies.
                if (getChildCount() > 1) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (getChildCount() > 1) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // If the pointer moved less than 5 pixels between down and up, it counts as a tap.
                // That up event is still passed on to the superclass.
                if (PointF.length(ev.getX() - this.downPoint.x, ev.getY() - this.downPoint.y) < 5.0f) {
                    dispatchSingleTap(this);
                    return super.onTouchEvent(ev);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnSingleTouchListener {
        void onSingleTap(View v);
    }
}
