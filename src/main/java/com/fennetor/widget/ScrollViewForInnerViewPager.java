/*
 * A scroll view that stops claiming a touch gesture once the gesture's total horizontal movement
 * exceeds its total vertical movement, which leaves horizontal swipes to its children.
 */
package com.fennetor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 一个内部能滑动viewpager的滚动scrollview
 * 
 */
public class ScrollViewForInnerViewPager extends ScrollView {
	/**
	 * Running sums of absolute movement since the last ACTION_DOWN, which resets them.
	 */
	public float totalDeltaX;
	public float totalDeltaY;
	public float lastX;
	public float lastY;
	
	public ScrollViewForInnerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				totalDeltaX = 0;
				totalDeltaY = 0;
				lastX = ev.getX();
				lastY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float x = ev.getX();
				float y = ev.getY();
				
				float dx = Math.abs(x - lastX);
				float dy = Math.abs(y - lastY);
				
				totalDeltaX += dx;
				totalDeltaY += dy;
				lastX = x;
				lastY = y;

				// Example: moves of (10,2) and then (3,6) give totals of 13 and 8, so interception
				// is refused and the child keeps the gesture. Otherwise ScrollView decides as
				// usual.
				if (totalDeltaX > totalDeltaY) {
					return false;
				}
        }
        return super.onInterceptTouchEvent(ev);
	}
}
