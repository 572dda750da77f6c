package com.fennetor.activity;

import android.content.DialogInterface;

/**
 * "修改收货地址" in HomeActivity's distance warning: opens the address list, where the pick becomes
 * the current address.
 */
public class ChangeAddressClickListener implements DialogInterface.OnClickListener {

	public HomeActivity activity;

	public ChangeAddressClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AddressManageActivity.startWithGoHome(activity, false);
	}
}
