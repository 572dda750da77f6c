package com.fennetor.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennetor.fruit.R;
import com.fennetor.protocol.CsMoneyHistory;
import com.fennetor.widget.item.ItemAccountHistoryView;
import com.fennetor.widget.pulltorefresh.WrapperObj;

/**
 * Rows of MoneyListActivity, each a money-history record in an ItemAccountHistoryView. More pages
 * are assumed until the first page says otherwise.
 */
public class MoneyListAdapter extends PagedListAdapter<CsMoneyHistory> {

	public MoneyListAdapter() {
		hasMore = true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemAccountHistoryView itemView = (ItemAccountHistoryView) convertView;
		if (itemView == null) {
			itemView = (ItemAccountHistoryView) LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_money_history, parent, false);
		}
		WrapperObj<CsMoneyHistory> data = new WrapperObj<CsMoneyHistory>();
		data.setData(items.get(position));
		itemView.bindData(data);
		return itemView;
	}
}
