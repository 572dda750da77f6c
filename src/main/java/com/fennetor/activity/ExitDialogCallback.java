package com.fennetor.activity;

import android.view.View;

import app.popup.ConfirmDialog;

/**
 * Confirming HomeActivity's exit dialog closes the home screen.
 */
public class ExitDialogCallback implements ConfirmDialog.OnConfirmListener {

	public HomeActivity activity;

	public ExitDialogCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(View view) {
		activity.finish();
	}
}
