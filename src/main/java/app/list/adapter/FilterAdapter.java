/*
 * Supplies the rows of a filter list: an "all" row followed by each label in order. getView reuses
 * a cached FilterHolder. getItem returns null and getItemId returns 0, so a clicked position maps
 * to the label at position minus one, with zero meaning all.
 */
package app.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.common.UserManager;

import com.hyphenate.chatlinqu.R;

import java.util.List;

public class FilterAdapter extends BaseAdapter {

	public List<String> labels;
	public LayoutInflater inflater = null;

	public FilterAdapter(Activity activity, List<String> labels) {
		this.labels = labels;
		// The inflater comes from the session's application; the activity argument is not used.
		inflater = (LayoutInflater) UserManager.getSession().getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Replaces the list without calling notifyDataSetChanged.
	 */
	public void setLabels(List<String> labels) {
		this.labels = labels;
	}
	
	// the first entry is the "all" option
	@Override
	public int getCount() {
		// Two labels give a count of 3: position 0 is the "all" row, and positions 1 and 2 show
		// labels 0 and 1.
		return labels.size() + 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FilterHolder holder = null;

		if (convertView == null) {
			holder = new FilterHolder();
			convertView = inflater.inflate(R.layout.filter_item, null);
			holder.labelView = (TextView) convertView.findViewById(R.id.label_view);
			convertView.setTag(holder);
		}
		else {
			holder = (FilterHolder) convertView.getTag();
		}

		if (position == 0) {
			holder.labelView.setText("全部");
		} else {
			// Shifted by one to skip the "all" row.
			holder.labelView.setText(labels.get(position - 1));
		}

		return convertView;

	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public class FilterHolder {
		public TextView labelView;
	}

}
