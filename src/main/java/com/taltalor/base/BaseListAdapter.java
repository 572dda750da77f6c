/*
 * List adapter base whose rows are maps from string keys to values. A null or empty list given to
 * the two-argument constructor is replaced by a one-element list holding an empty map, with
 * isEmpty left true, so getCount still reports one row. getView passes every row, together with
 * the whole list, to preInflateItemView; inflateItemView and inflateEmptyView are declared for
 * subclasses but are not called in this class.
 */
package com.taltalor.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solreza.core.log.ILogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseListAdapter extends BaseAdapter {
	
	public ILogger logger = ILogger.getLogger();
	
	public final String STRING_PARAM = "string_param";
	public final String STRING_WPARAM = "string_wparam";
	public final String STRING_DWPARAM = "string_dwparam";
	
	public Context mContext;
	public LayoutInflater mInflater;
	public ArrayList<Map<String, Object>> mContentList;
	
	public boolean isEmpty = true;
	
	/**
	 * Leaves mContext, mInflater and mContentList null; getCount then returns 0 and getItem
	 * returns null.
	 */
	public BaseListAdapter() {
		
	}
	
	public BaseListAdapter(Context mContext, ArrayList<Map<String, Object>> data) {
		super();
		this.mContext = mContext;
		if(data != null && !data.isEmpty()){
			// The caller's list is stored as is, not copied, so later changes to it show up in the
			// adapter.
			this.mContentList = data;
			isEmpty = false;
		}else{
			// Example: null data gives mContentList = [{}], getCount() = 1 and isEmpty = true.
			mContentList = new ArrayList<Map<String,Object>>();
			Map<String, Object> item = new HashMap<String, Object>();
			mContentList.add(item);
		}
		mInflater = LayoutInflater.from(this.mContext);
	}

	@Override
	public int getCount() {
		int ret = 0;
		if(mContentList != null){
			ret = mContentList.size();
		}
		return ret;
	}

	@Override
	public Object getItem(int position) {
		Object ret = null;
		if(mContentList != null){
			// position must lie in 0..getCount()-1; ArrayList.get throws otherwise.
			ret = mContentList.get(position);
		}
		return ret;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = convertView;
		
		// Outside debug mode an item failure is printed and a blank view is returned. In debug
		// mode the exception propagates.
		if(!ConstantStore.getInstance().isDebugMode()){
			try {
				view = preInflateItemView(position, convertView, mContentList);
			} catch(Exception e){
				e.printStackTrace();
				view = new View(parent.getContext());
			}
		}else{
			view = preInflateItemView(position, convertView, mContentList);
		}
		return view;
	}
	
	public abstract View preInflateItemView(int position, View convertView, ArrayList<Map<String, Object>> mContentList);
	
	public abstract View inflateItemView(int position, View convertView, Map<String, Object> data);
	
	public abstract View inflateEmptyView(int position, View convertView);
	
}
