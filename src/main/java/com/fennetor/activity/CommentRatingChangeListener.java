package com.fennetor.activity;

import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.welrotra.datatype.ProductComment;

/**
 * A product's rating in OrderRequirementActivity: stored as whole stars in the ProductComment held
 * as the bar's tag, and the product's comment section opens.
 */
public class CommentRatingChangeListener implements RatingBar.OnRatingBarChangeListener {

	public OrderRequirementActivity activity;
	public RelativeLayout itemLayout;
	public RelativeLayout commentLayout;

	public CommentRatingChangeListener(OrderRequirementActivity activity, RelativeLayout itemLayout,
			RelativeLayout commentLayout) {
		this.activity = activity;
		this.itemLayout = itemLayout;
		this.commentLayout = commentLayout;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		((ProductComment) ratingBar.getTag()).setRating((byte) (int) rating);
		CommentItemClickListener.openComment(activity, itemLayout, commentLayout);
	}
}
