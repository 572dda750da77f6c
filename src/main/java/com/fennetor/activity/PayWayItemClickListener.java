package com.fennetor.activity;

import android.content.DialogInterface;

import com.fennetor.protocol.CsRechargeItem;

/**
 * Choosing a pay way in CashListActivity's dialog places the recharge order for the item with the
 * code at that position of payWays.
 */
public class PayWayItemClickListener implements DialogInterface.OnClickListener {

	public CashListActivity activity;
	public CsRechargeItem rechargeItem;

	public PayWayItemClickListener(CashListActivity activity, CsRechargeItem rechargeItem) {
		this.activity = activity;
		this.rechargeItem = rechargeItem;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.new GetRechargeOrderTask(rechargeItem, (byte) activity.payWays[which]).execute();
	}
}
