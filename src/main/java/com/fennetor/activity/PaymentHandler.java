package com.fennetor.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.pay.AlipayHelper;
import app.pay.PayResultParser;

/**
 * Receives the Alipay result of a recharge started from CashListActivity (message 1), shows it,
 * and on success reloads the user so the balance shows the recharge.
 */
public class PaymentHandler extends Handler {

	public CashListActivity activity;

	public PaymentHandler(CashListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == AlipayHelper.SDK_PAY_FLAG) {
			String result = (String) msg.obj;
			String message = new PayResultParser(result).getResultMessage();
			if (!TextUtils.isEmpty(message)) {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
			if (AlipayHelper.isPaySuccess(result)) {
				activity.new RefreshUserTask().execute();
			}
		}
	}
}
