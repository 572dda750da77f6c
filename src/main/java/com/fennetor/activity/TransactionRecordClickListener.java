package com.fennetor.activity;

import android.content.Intent;
import android.view.View;

import com.fennetor.customer.activity.TransactionListActivity;

/**
 * The "交易记录" action of CashListActivity opens the transaction list.
 */
public class TransactionRecordClickListener implements View.OnClickListener {

	public CashListActivity activity;

	public TransactionRecordClickListener(CashListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, TransactionListActivity.class));
	}
}
