package com.fennetor.activity;

import android.widget.RatingBar;

/**
 * Overall order rating of OrderRequirementActivity: keeps the whole stars (3.5 gives 3) as the
 * rating and shows the options and hint for them.
 */
public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

	public OrderRequirementActivity activity;

	public RatingChangeListener(OrderRequirementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		OrderRequirementActivity.setRating(activity, (byte) (int) rating);
		activity.onQualityChanged(rating);
	}
}
