package com.fennetor.activity;

import android.view.View;

/**
 * Address title of HomeActivity: opens the address list, where the pick becomes the current
 * address; HomeActivity.onResume then reloads the home page for it.
 */
public class TitleClickListener implements View.OnClickListener {

	public HomeActivity activity;

	public TitleClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AddressManageActivity.startWithGoHome(activity, false);
	}
}
