package com.fennetor.activity;

import android.content.Intent;
import android.view.View;

/**
 * Search icon in HomeActivity's title: opens the search screen.
 */
public class SearchClickListener implements View.OnClickListener {

	public HomeActivity activity;

	public SearchClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SearchHomeActivity.class));
	}
}
