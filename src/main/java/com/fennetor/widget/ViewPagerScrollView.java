/*
 * Adds up horizontal and vertical finger travel since the last ACTION_DOWN and declines to
 * intercept once horizontal travel is larger, so a child such as a pager keeps sideways gestures;
 * otherwise ScrollView's own interception decides.
 */
package com.fennetor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 继承ScrollView,左右滑动时不截获触摸事件,避免与viewpager滑动事件冲突
 */
public class ViewPagerScrollView extends ScrollView {
	public float accumulatedDx;// x方向累计移动距离
	public float accumulatedDy;// y方向累计移动距离
	public float lastX;// 上次触摸的x坐标
	public float lastY;

	public ViewPagerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			accumulatedDx = 0;
			accumulatedDy = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float curX = ev.getX();
			float curY = ev.getY();
			// Absolute steps are summed, so back-and-forth jitter adds to the travel instead of
			// cancelling out.
			accumulatedDx += Math.abs(curX - lastX);
			accumulatedDy += Math.abs(curY - lastY);
			lastX = curX;
			lastY = curY;
			if (accumulatedDx > accumulatedDy) {
				return false;// 左右移动,不截获,交给viewpager处理
			}
			break;
		}
		boolean intercept = super.onInterceptTouchEvent(ev);
		return intercept;
	}

}
