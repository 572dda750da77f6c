package com.fennetor.activity;

import android.os.AsyncTask;
import android.widget.AbsListView;

/**
 * Loads the next page of MoneyListActivity when the list comes to rest with its last row visible,
 * more pages exist and the previous load has finished. The list then returns to the first row
 * that was visible.
 */
public class MoneyListScrollListener implements AbsListView.OnScrollListener {

	public MoneyListActivity activity;
	public int endIndex = 0;
	public int visibleCount = 0;

	public MoneyListScrollListener(MoneyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		endIndex = firstVisibleItem + visibleItemCount;
		visibleCount = visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& endIndex == activity.adapter.getCount()
				&& activity.adapter.hasMore
				&& activity.listTask.getStatus() == AsyncTask.Status.FINISHED) {
			activity.listTask = activity.new GetMoneyListTask(endIndex - visibleCount);
			activity.listTask.execute();
		}
	}
}
