package com.fennetor.activity;

import android.content.Intent;
import android.view.View;

import app.common.UserManager;

/**
 * Receipt address row of DaisongActivity: edits the current address; the result comes back with
 * request code 2005.
 */
public class ReceiptInfoClickListener implements View.OnClickListener {

	public DaisongActivity activity;

	public ReceiptInfoClickListener(DaisongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AddressCreateActivity.class);
		intent.putExtra("DAISONG", true);
		intent.putExtra("ADDRESS", UserManager.getCurrentAddress());
		intent.putExtra("isFromAddrssManage", false);
		activity.startActivityForResult(intent, 2005);
	}
}
