package com.fennetor.activity;

import android.view.View;

import app.common.IntentNavigator;
import app.core2.ServerSettings;

/**
 * The help row of CashListActivity opens the cash account description page.
 */
public class HelpClickListener implements View.OnClickListener {

	public CashListActivity activity;

	public HelpClickListener(CashListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		IntentNavigator.startWebView(activity,
				"http://" + ServerSettings.webHost + "/h5app/appdoc/xianjinzhanghu.html", "现金账户", false);
	}
}
