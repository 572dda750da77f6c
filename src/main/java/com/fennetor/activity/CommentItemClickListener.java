package com.fennetor.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fennetor.fruit.R;

/**
 * Tapping a product row of OrderRequirementActivity opens its comment section. Only one section
 * is open at a time, and the order's options, comment box and gap are hidden meanwhile.
 */
public class CommentItemClickListener implements View.OnClickListener {

	public OrderRequirementActivity activity;
	public RelativeLayout itemLayout;
	public RelativeLayout commentLayout;

	public CommentItemClickListener(OrderRequirementActivity activity, RelativeLayout itemLayout,
			RelativeLayout commentLayout) {
		this.activity = activity;
		this.itemLayout = itemLayout;
		this.commentLayout = commentLayout;
	}

	@Override
	public void onClick(View v) {
		openComment(activity, itemLayout, commentLayout);
	}

	public static void openComment(OrderRequirementActivity activity, RelativeLayout itemLayout,
			RelativeLayout commentLayout) {
		// hide the other rows' comment sections.
		ViewGroup rows = (ViewGroup) itemLayout.getParent();
		for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
			View other = rows.getChildAt(i).findViewById(R.id.ll_comment);
			if (other != null && other != commentLayout) {
				other.setVisibility(View.GONE);
			}
		}
		commentLayout.setVisibility(View.VISIBLE);
		activity.optionGrid.setVisibility(View.GONE);
		OrderRequirementActivity.getCommentEdit(activity).setVisibility(View.GONE);
		activity.bottomGap.setVisibility(View.GONE);
		activity.commentContainer.requestLayout();
	}
}
