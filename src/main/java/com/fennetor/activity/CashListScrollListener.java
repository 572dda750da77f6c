package com.fennetor.activity;

import android.os.AsyncTask;
import android.widget.AbsListView;

/**
 * Loads the next page of CashListActivity's recharge items when the list is scrolled to its last
 * row, the adapter has more and no load is running.
 */
public class CashListScrollListener implements AbsListView.OnScrollListener {

	public CashListActivity activity;

	public CashListScrollListener(CashListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
				&& activity.rechargeAdapter.hasMore()
				&& activity.rechargeItemListTask.getStatus() == AsyncTask.Status.FINISHED) {
			activity.rechargeItemListTask = activity.new GetRechargeItemListTask(firstVisibleItem);
			activity.rechargeItemListTask.execute();
		}
	}
}
