/*
 * Shows product comments with the product name, description, star rating, customer name and
 * creation date. Pages are appended through addComments, which refreshes the list. The
 * hideProductName flag chosen at construction decides for every row whether the product name
 * shows.
 */
package app.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;
import com.welrotra.datatype.ProductComment;

import app.common.UserManager;
import app.common.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductCommentAdapter extends BaseAdapter {

	public class ViewHolder{
		public TextView productNameText;
		public TextView descriptionText;
		public TextView createTimeText;
		public TextView customerNameText;
		public RatingBar ratingBar;
	}

	public LayoutInflater inflater;
	public List<ProductComment> comments = new ArrayList<ProductComment>();
	public int position = 0;
	public boolean visible = true;
	public boolean hideProductName = false;

	public ProductCommentAdapter(Activity a, boolean hideProductName) {
		this.hideProductName = hideProductName;
		// The activity argument is not used; the inflater comes from the session's application
		// context.
		inflater = (LayoutInflater) UserManager.getSession().getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void addComments(List<ProductComment> m) {
		// A null page is ignored; otherwise items are appended, never replaced.
		if (m != null) {
			comments.addAll(m);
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
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		Object objects = null;
		// List.get throws for any position outside 0 to getCount() minus one.
		objects = comments.get(position);
		return objects;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A new row inflates the layout and caches its five views in a holder stored as the view's
		// tag; recycled rows read that holder back.
		if(convertView == null ){
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.view_product_comment_item, null);
			viewHolder.productNameText = (TextView) convertView.findViewById(R.id.tv_product_name);
			viewHolder.descriptionText = (TextView) convertView.findViewById(R.id.tv_description);
			viewHolder.customerNameText = (TextView) convertView.findViewById(R.id.tv_customer_name);
			viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_quality);
			viewHolder.createTimeText = (TextView) convertView.findViewById(R.id.text_date);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		final ProductComment comment = comments.get(position);
		
		viewHolder.productNameText.setText(comment.getProductName());
		// The name text is still set when hidden; only its visibility follows hideProductName.
		viewHolder.productNameText.setVisibility(hideProductName ? View.GONE : View.VISIBLE);
		viewHolder.descriptionText.setText(comment.getDescription());
		// The rating's byte value is widened to the float that RatingBar expects, e.g. a rating of
		// 4 is set as 4.0.
		viewHolder.ratingBar.setRating(comment.getRating().byteValue());
		viewHolder.customerNameText.setText(comment.getCustomerName());
		viewHolder.createTimeText.setText(DateUtils.formatDate(comment.getCreateTime()));
		
		return convertView;
	}

	@Override
	public boolean isEmpty() {
		// This counts the list directly; the null test only matters if the field is reassigned,
		// since it starts as an empty list.
		return comments == null || comments.size() == 0;
	}

}
