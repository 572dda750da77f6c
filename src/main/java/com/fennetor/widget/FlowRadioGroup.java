/*
 * Arranges RadioGroup children in rows from left to right, starting a new row when a child would
 * cross the right edge. onMeasure and onLayout repeat the same arithmetic: a 12-pixel gap after
 * each child, rows as tall as a child plus 8dp, and each row's top at its index times that height.
 * Rows therefore line up only when children share one height. GONE children are skipped.
 */
package com.fennetor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import app.common.UserManager;

public class FlowRadioGroup extends RadioGroup {

	public FlowRadioGroup(Context context) {
		super(context);
	}

	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int childCount = getChildCount();
		int parentRight = r - l;
		int sumWidth = 0;
		int lineNum = 0;
		int offsetWidth = 0;
		for (int i = 0; i < childCount; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() == View.GONE)
				continue;
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight() + UserManager.dpToPx(getContext(), 8);
			sumWidth += width;
			int childBottom = lineNum * height + height;
			int childRight = sumWidth + offsetWidth;
			// With a width of 300 and children 100 wide, the first goes at 0..100 and the second
			// at 112..212. The third would end at 324, so it starts row 1 at 0..100.
			if (childRight > parentRight) {
				// does not fit: start a new line with this child
				lineNum++;
				childBottom = lineNum * height + height;
				child.layout(width - width, childBottom - height, width,
						childBottom - UserManager.dpToPx(getContext(), 8));
				sumWidth = width;
				offsetWidth = 12;
			} else {
				child.layout(sumWidth - width + offsetWidth, childBottom - height, childRight,
						childBottom - UserManager.dpToPx(getContext(), 8));
				offsetWidth += 12;
			}
		}
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		final int childCount = getChildCount();
		int height = 0;
		int sumWidth = 0;
		int lineNum = 0;
		int offsetWidth = 0;
		int childWidth, childHeight;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE)
				continue;
			// Unspecified specs let each child take its own wanted size, whatever the group's
			// width.
			child.measure(0, 0);
			childWidth = child.getMeasuredWidth();
			childHeight = child.getMeasuredHeight() + UserManager.dpToPx(getContext(), 8);

			sumWidth += childWidth;
			height = lineNum * childHeight + childHeight;
			if (sumWidth + offsetWidth > parentWidth) {
				lineNum++;
				sumWidth = childWidth;
				height = lineNum * childHeight + childHeight;
				offsetWidth = 12;
			} else {
				offsetWidth += 12;
			}
		}

		final int width = parentWidth;
		// Height is the bottom of the last child's row, including its 8dp spacing; width is the
		// size from the spec.
		setMeasuredDimension(width, height);
	}

}
