/*
 * List adapter over string-keyed maps that passes all row building to subclasses through
 * preInflateItemView. A null or empty input is replaced by a single empty map, so the list shows
 * one row and isEmpty stays true for the subclass to pick a placeholder. getView catches item
 * errors only when ConstantStore is not in debug mode.
 */
package com.framework.core.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.framework.core.log.MyLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseListAdapter extends BaseAdapter implements ResponseHandler {

	public Context mContext;
	public ArrayList<Map<String, Object>> mContentList;
	public LayoutInflater mInflater;

	public MyLogger logger = MyLogger.getLogger();

	public boolean isEmpty = true;

	public final String STRING_PARAM = "string_param";
	public final String STRING_WPARAM = "string_wparam";
	public final String STRING_DWPARAM = "string_dwparam";

	public abstract View inflateEmptyView(int i, View view);

	public abstract View inflateItemView(int position, View convertView, Map<String, Object> p);

	public abstract View preInflateItemView(int position, View convertView, ArrayList<Map<String, Object>> content);

	public int getCount() {

		// Example: built with an empty list, mContentList is [{}] and this returns 1; the
		// no-argument constructor leaves it null and this returns 0.
		return mContentList != null ? mContentList.size() : 0;
	}

	public Object getItem(int i) {
		return mContentList != null ? mContentList.get(i) : null;
	}

	public long getItemId(int i) {
		// Every row reports id 0, so ids do not tell items apart.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (!ConstantStore.getInstance().isDebugMode()) {
			// outside debug mode, item errors are swallowed and a blank view is returned
			try {
				v = preInflateItemView(position, convertView, mContentList);
			} catch (Exception e) {
				e.printStackTrace();
				v = new View(parent.getContext());
			}
		} else {
			// In debug mode, exceptions from the subclass reach the caller unchanged.
			v = preInflateItemView(position, convertView, mContentList);
		}

		return v;
	}

	public BaseListAdapter() {
	}

	public BaseListAdapter(Context context, ArrayList<Map<String, Object>> content) {

		mContext = context;
		if (content == null || content.isEmpty()) {
			mContentList = new ArrayList<Map<String, Object>>();
			mContentList.add(new HashMap<String, Object>());
		} else {
			isEmpty = false;
			mContentList = content;
		}

		mInflater = LayoutInflater.from(mContext);
	}

}
