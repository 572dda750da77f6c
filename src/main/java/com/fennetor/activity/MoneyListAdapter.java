package com.fennetor.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fennetor.fruit.R;
import com.fennetor.protocol.CsMoneyHistory;
import com.fennetor.widget.item.ItemAccountHistoryView;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of MoneyListActivity, each a money-history record in an ItemAccountHistoryView. It also
 * keeps the start index of the next page and whether more pages exist.
 */
public class MoneyListAdapter extends BaseAdapter {

	public List<CsMoneyHistory> items = new ArrayList<CsMoneyHistory>();
	public int startIndex = 0;
	public boolean hasMore = true;

	/**
	 * clear drops the rows already shown before adding the new ones.
	 */
	public void addItems(List<CsMoneyHistory> m, boolean clear) {
		if (clear) {
			items.clear();
		}
		items.addAll(m);
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(Integer startIndex) {
		this.startIndex = startIndex;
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
