package com.fennetor.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennetor.activity.OrderRequirementActivity.CommentOption;
import com.fennetor.fruit.R;

import java.util.ArrayList;

/**
 * Grid of comment options of OrderCommentActivity: each cell shows the option text with a
 * selected / unselected flag. The list is shared with the screen, which refills it and calls
 * notifyDataSetChanged.
 */
public class CommentOptionAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public ArrayList<CommentOption> options;

	public CommentOptionAdapter(Context context, ArrayList<CommentOption> options) {
		this.inflater = LayoutInflater.from(context);
		this.options = options;
	}

	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Object getItem(int position) {
		return options.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = inflater.inflate(R.layout.comment_option_list_item, null);
		CommentOption option = options.get(position);
		((ImageView) v.findViewById(R.id.iv_comment_option_flag))
				.setImageResource(option.selected ? R.drawable.option_selected : R.drawable.option_unselected);
		((TextView) v.findViewById(R.id.tv_comment_option)).setText(option.text);
		return v;
	}
}
