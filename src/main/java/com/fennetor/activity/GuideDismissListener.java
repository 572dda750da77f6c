package com.fennetor.activity;

import android.content.DialogInterface;

import app.common.PrefsUtils;

/**
 * Once HomeActivity's guide dialog is closed it is marked as shown, so it does not appear again.
 */
public class GuideDismissListener implements DialogInterface.OnDismissListener {

	public HomeActivity activity;

	public GuideDismissListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		PrefsUtils.setBooleanPreference("KEY_HAS_SHOWN_GUIDE_HINT", true);
	}
}
