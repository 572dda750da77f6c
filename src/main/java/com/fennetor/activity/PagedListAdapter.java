package com.fennetor.activity;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of an old list screen that loads page by page: the rows shown, the start index of the next
 * page and whether more pages exist.
 */
public abstract class PagedListAdapter<T> extends BaseAdapter {

	public List<T> items = new ArrayList<T>();
	public int startIndex = 0;
	public boolean hasMore = false;

	/**
	 * clear true replaces the rows; false appends the page.
	 */
	public void addItems(List<T> list, boolean clear) {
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
}
