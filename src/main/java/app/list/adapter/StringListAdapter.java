/*
 * Displays a list of strings, one per row, using the simple_list_item_1 layout. Items are added by
 * writing to the public items list directly. getView caches the text view in a StringItemHolder
 * tag, so recycled rows skip the lookup.
 */
package app.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends BaseAdapter {

	public List<String> items = new ArrayList<String>();

	public LayoutInflater inflater = null;

	public StringListAdapter(Activity activity) {
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions return null instead of throwing.
		if (position >= 0 && position < items.size()) {
			return items.get(position);
		} else {
			return null;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringItemHolder holder = null;

		if (convertView == null) {
			holder = new StringItemHolder();
			convertView = inflater.inflate(R.layout.simple_list_item_1, null);
			holder.textView = (TextView) convertView.findViewById(R.id.text);

			convertView.setTag(holder);
		}
		else {
			holder = (StringItemHolder) convertView.getTag();
		}

		// The position must be valid here, because List.get throws otherwise.
		String item = items.get(position);
		holder.textView.setText(item);
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}


	public class StringItemHolder {
		public TextView textView;
	}



}
