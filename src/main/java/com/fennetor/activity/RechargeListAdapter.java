package com.fennetor.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennetor.fruit.R;
import com.fennetor.protocol.CsRechargeItem;

import app.common.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharge items of CashListActivity's list, one row each (amount and description); tapping a row
 * opens the pay-way dialog for it. Also keeps the list's paging state.
 */
public class RechargeListAdapter extends BaseAdapter {

	public CashListActivity activity;
	public List<CsRechargeItem> items = new ArrayList<CsRechargeItem>();
	public int startIndex = 0;
	public boolean hasMore = false;

	public RechargeListAdapter(CashListActivity activity) {
		this.activity = activity;
	}

	/**
	 * clear true replaces the rows; false appends the page.
	 */
	public void addItems(List<CsRechargeItem> list, boolean clear) {
		if (clear) {
			items.clear();
		}
		items.addAll(list);
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(Integer startIndex) {
		this.startIndex = startIndex;
	}

	public boolean hasMore() {
		return hasMore;
	}

	public void setHasMore(Boolean hasMore) {
		this.hasMore = hasMore;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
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
