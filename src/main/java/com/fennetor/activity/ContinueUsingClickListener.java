package com.fennetor.activity;

import android.content.DialogInterface;

/**
 * "继续使用" in HomeActivity's distance warning: keeps the current address and closes the dialog.
 */
public class ContinueUsingClickListener implements DialogInterface.OnClickListener {

	public HomeActivity activity;

	public ContinueUsingClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
