package com.fennetor.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennetor.fruit.R;
import com.fennetor.protocol.CsRechargeItem;

import app.common.UserManager;

/**
 * Recharge items of CashListActivity's list, one row each (amount and description); tapping a row
 * opens the pay-way dialog for it.
 */
public class RechargeListAdapter extends PagedListAdapter<CsRechargeItem> {

	public CashListActivity activity;

	public RechargeListAdapter(CashListActivity activity) {
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_recharge_card, parent, false);
		}
		final CsRechargeItem item = items.get(position);
		((TextView) convertView.findViewById(R.id.tv_recharge_item_money)).setText(UserManager.formatPrice(item.getRechargeMoney()));
		((TextView) convertView.findViewById(R.id.tv_recharge_item_tip)).setText(item.getDescription());
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.showPayWayDialog(item);
			}
		});
		return convertView;
	}
}
