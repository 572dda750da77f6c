/*
 * Renders a grid of text labels, each with a tick image that shows whether its ImageTextItem is
 * checked. The adapter keeps the passed-in list itself, so a change to an item's checked flag
 * appears the next time its view is bound.
 */
package app.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;

import java.util.ArrayList;

public class ImageTextAdapter extends BaseAdapter {

	public ArrayList<ImageTextItem> items;

	public LayoutInflater inflater = null;


	public ImageTextAdapter(Context context, ArrayList<ImageTextItem> items) {
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageTextItem item = items.get(position);

		// A new view is inflated on every call and convertView is ignored, so no holder tag is
		// needed.
		View v = inflater.inflate(R.layout.image_text_grid_item, null);
		ImageView image = (ImageView) v.findViewById(R.id.image_view);
		// A checked item gets the selected tick, and every other item gets the unselected one.
		if (item.checked) {
			image.setImageResource(R.drawable.tick_selected);
		}
		else {
			image.setImageResource(R.drawable.tick_unselected);
		}

		TextView text = (TextView) v.findViewById(R.id.text_view);
		text.setText(item.text);

		return v;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public static class ImageTextItem {
		public String text;
		public boolean checked;

		/**
		 * Every item starts unchecked.
		 */
		public ImageTextItem(String text) {
			this.text = text;
			this.checked = false;
		}

	}

}
