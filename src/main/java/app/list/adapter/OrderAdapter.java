/*
 * Shows order reviews: a masked customer name, a five-star quality display, the comment time and
 * the comment text. When the comment is empty, a fixed thank-you text is shown instead. Orders are
 * appended page by page through addOrders, which refreshes the list, and rows reuse their views
 * through a ViewHolder.
 */
package app.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;
import com.welrotra.datatype.commerce.Order;

import app.common.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter {

	public class ViewHolder{
		public TextView nameText;
		public TextView timeText;
		public TextView commentText;
		public LinearLayout starsLayout;
	}

	public LayoutInflater inflater;
	public List<Order> orders = new ArrayList<Order>();
	public int position = 0;
	public boolean visible = true;

	public OrderAdapter(Activity a) {
		inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void addOrders(List<Order> m) {
		if (m != null) {
			orders.addAll(m);
			this.notifyDataSetChanged();
		}
	}

	public int getPosition() {
		return position;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public int getCount() {
		return orders != null ? orders.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// There is no range check here, so position must lie between 0 and getCount() minus one.
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.view_order_item, null);
			
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_creator_name);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.commentText = (TextView) convertView.findViewById(R.id.tv_comment);
			viewHolder.starsLayout = (LinearLayout) convertView.findViewById(R.id.ll_product_stars);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		Order order = orders.get(position);

		// show only the first character of the customer's name
		String creatorName = order.getCustomerName();
		StringBuffer sb = new StringBuffer(creatorName);
		// Everything after the first character becomes one asterisk, e.g. "Alice" gives "A*", and
		// a one-character name "A" also gives "A*". The name must be non-empty, because replace
		// rejects a start of 1 beyond a length of 0.
		sb = sb.replace(1, creatorName.length(), "*");
		viewHolder.nameText.setText(sb);
		
		// All five stars are reset to blank first because a recycled row may still show the
		// previous order's stars; starsLayout must have at least five children.
		for (int i = 0; i < 5; i++) {
			View layout = viewHolder.starsLayout.getChildAt(i);
			layout.setBackgroundResource(R.drawable.order_star_blank);
		}

		// The quality's byte value sets how many leading stars turn solid, e.g. 3 fills children 0
		// to 2; it must not exceed the number of star children.
		int count = Math.round(order.getQuality().byteValue());

		for (int i = 0; i < count; i++) {
			View layout = viewHolder.starsLayout.getChildAt(i);
			layout.setBackgroundResource(R.drawable.order_star_solid);
		}
		
		Long commentTime = order.getQualityCommentTime();
		if (commentTime != null) {
			viewHolder.timeText.setText(DateUtils.formatDateTime(commentTime));
		} else {
			// A missing comment time clears the text, so a recycled row does not keep an old date.
			viewHolder.timeText.setText("");
		}

		String comment = order.getQualityComment();
		if (!TextUtils.isEmpty(comment))
			viewHolder.commentText.setText(order.getQualityComment());
		else
			viewHolder.commentText.setText("感谢小邻哥！");
		
		return convertView;
	}

}
