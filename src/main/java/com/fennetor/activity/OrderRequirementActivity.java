/*
 * Lets a customer rate an order as a whole and each of its products, then sends those ratings from
 * background tasks. onCreate reads the Order from the launching intent and builds one
 * ProductComment per order item. It inflates a row for each and tags that row's edit box and
 * rating bar with its comment, so listeners handed the view can reach it. LoadCommentOptionsTask
 * fetches per-star option lists and hints, which onQualityChanged copies into the options list the
 * grid adapter reads, then resizes the grid. Both submit tasks end the activity with RESULT_OK
 * when the response STATUS is 0 and otherwise show a toast.
 */
package com.fennetor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennetor.fruit.R;
import com.welrotra.datatype.ProductComment;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.UserManager;
import app.action.CommentOptionsAction;
import app.action.AddProductCommentAction;
import app.action.AddOrderCommentAction;

public class OrderRequirementActivity extends BaseActionBarActivity {

	/**
	 * Taken from the "ORDER" intent extra; supplies the order id, the customer name and the items
	 * the product rows are built from.
	 */
	Order order;
	/**
	 * Used both for the product rows in onCreate and for every grid cell in CommentOptionAdapter,
	 * so it must be set before either runs.
	 */
	LayoutInflater inflater;

	private TextView qualityText;
	private RatingBar qualityBar;
	private EditText commentEdit;

	private LinearLayout productCommentsLayout;
	public LinearLayout commentContainer;
	public View bottomGap;
	public RelativeLayout contentLayout;
	public GridView optionGrid;
	public CommentOptionAdapter optionAdapter;
	/**
	 * Holds one entry per order item, in item order; each entry is also the tag of its row's edit
	 * box and rating bar.
	 */
	public List<ProductComment> productComments;

	private Byte rating;

	/**
	 * Both maps stay null until LoadCommentOptionsTask gets STATUS 0; while null, onQualityChanged
	 * keeps the current options and label. Keys are whole star counts.
	 */
	private Map<Integer, List<String>> commentOptionsByStar = null;
	private Map<Integer, String> hintByStar = null;

	private Long orderId;

	/**
	 * These static accessors let classes that receive the activity read and change its private
	 * state; setRating returns the value it stored.
	 */
	public static Byte getRating(OrderRequirementActivity activity) {
		return activity.rating;
	}

	public static Byte setRating(OrderRequirementActivity activity, Byte value) {
		activity.rating = value;
		return value;
	}

	public static Long getOrderId(OrderRequirementActivity activity) {
		return activity.orderId;
	}

	/**
	 * Returns the same list the grid adapter holds, not a copy, so changes made through it show on
	 * the next notifyDataSetChanged.
	 */
	public static ArrayList getOptions(OrderRequirementActivity activity) {
		return activity.options;
	}

	public static EditText getCommentEdit(OrderRequirementActivity activity) {
		return activity.commentEdit;
	}

	/**
	 * Sends the map passed to execute through AddProductCommentAction off the main thread. Every
	 * UI step here checks finished first, so no loading view, toast or finish happens once that
	 * flag is set.
	 */
	public class SubmitCommentTask extends
			AsyncTask<Map<String, Object>, String, Map<String, Object>> {

		protected void onPreExecute() {
			if (!finished)
				showLoading();
			super.onPreExecute();
		}

		protected Map<String, Object> requestSubmit(
				Map<String, Object>... params) {
			if (params == null || params.length == 0)
				return null;

			Map<String, Object> data = params[0];
			return AddProductCommentAction.getInstance().execute(data);
		}

		protected void handleSubmitResult(Map<String, Object> results) {
			if (!finished)
				hideLoading();
			// The result map must carry an Integer under "STATUS"; 0 means success and any other
			// value shows the retry toast.
			int status = (Integer) results.get("STATUS");

			if (status == 0) {
				if (!finished) {
					setResult(RESULT_OK);
					finish();
				}
			} else {
				if (!finished)
					Toast.makeText(OrderRequirementActivity.this, "提交失败，请重试",
							Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(results);
		}

		@Override
		protected Map<String, Object> doInBackground(
				Map<String, Object>... params) {
			return requestSubmit(params);
		}

		@Override
		protected void onPostExecute(Map<String, Object> results) {
			handleSubmitResult(results);
		}
	}

	/**
	 * Sends the order-level comment through AddOrderCommentAction. Unlike SubmitCommentTask it
	 * does not check finished before touching the UI.
	 */
	public class SubmitRequirementTask extends
			AsyncTask<Map<String, Object>, String, Map<String, Object>> {

		protected void onPreExecute() {
			showLoading();
			super.onPreExecute();
		}

		protected Map<String, Object> requestSubmit(
				Map<String, Object>... params) {
			if (params == null || params.length == 0)
				return null;

			Map<String, Object> data = params[0];
			return AddOrderCommentAction.getInstance().execute(data);
		}

		protected void handleSubmitResult(Map<String, Object> results) {
			hideLoading();
			int status = (Integer) results.get("STATUS");

			if (status == 0) {
				Intent i = new Intent();
				// ORDER_QUALITY is the overall bar's float rating; ORDER_COMMENT is the text of
				// qualityText, which is the star hint or the no_order_comment string, not the
				// contents of commentEdit.
				i.putExtra("ORDER_QUALITY", qualityBar.getRating());
				i.putExtra("ORDER_COMMENT", qualityText.getText());
				setResult(RESULT_OK, i);
				finish();

			} else {
				Toast.makeText(OrderRequirementActivity.this, "提交失败，请重试",
						Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(results);
		}

		@Override
		protected Map<String, Object> doInBackground(
				Map<String, Object>... params) {
			return requestSubmit(params);
		}

		@Override
		protected void onPostExecute(Map<String, Object> results) {
			handleSubmitResult(results);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.order_comment);

		// With no Order extra the method shows a toast and returns before any listener, adapter or
		// product row is set up.
		order = (Order) getIntent().getSerializableExtra("ORDER");
		if (order == null) {
			Toast.makeText(this, "订单不能为空", Toast.LENGTH_LONG).show();
			return;
		}
		orderId = order.getId();

		setTitleText("评价");
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setRightButton("提交", new SubmitClickListener(this));

		qualityText = (TextView) findViewById(R.id.tv_quality);
		qualityBar = (RatingBar) findViewById(R.id.rb_quality);
		qualityBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

		commentEdit = (EditText) findViewById(R.id.et_comment);
		commentContainer = (LinearLayout) findViewById(R.id.ll_order_comment);
		bottomGap = findViewById(R.id.deliver_comment_bottom_gap);

		optionGrid = (GridView) findViewById(R.id.gridview);
		// The adapter shares the options field itself; that field's initializer runs at
		// construction, so the list is already non-null here.
		optionAdapter = new CommentOptionAdapter(options);
		optionGrid.setAdapter(optionAdapter);
		optionGrid.setOnItemClickListener(new OptionItemClickListener(this));

		Map<String, Object> data = new HashMap<String, Object>();
		data.put("USER_ID", UserManager.getCurrentUser().getId());

		// The options request runs in the background, so the per-star maps may arrive after the
		// rows below are built and after the user touches the overall bar.
		new LoadCommentOptionsTask().execute(data);

		productCommentsLayout = (LinearLayout) findViewById(R.id.ll_product_comments);
		List<OrderItem> orderItems = order.getOrderItems();
		productComments = new ArrayList<ProductComment>();

		// Each comment starts with an empty description and a rating of 0; rows are inflated in a
		// second pass over this list.
		for (OrderItem item : orderItems) {
			ProductComment comment = new ProductComment();
			comment.setCustomerName(order.getCustomerName());
			comment.setDescription("");
			comment.setRating((byte) 0);
			Product p = item.getProduct();
			comment.setProductId(p.getId());
			comment.setOrderId(order.getId());
			comment.setMerchantId(p.getMerchantId());
			comment.setProductName(p.getName());

			productComments.add(comment);
		}

		for (int i = 0; i < productComments.size(); i++) {
			ProductComment comment = productComments.get(i);

			RelativeLayout productCommentLL = (RelativeLayout) inflater.inflate(
					R.layout.product_comment_item, null);
			// Each row takes the full container width and only the height its content needs.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			productCommentsLayout.addView(productCommentLL, lp);

			TextView productNameTV = (TextView) productCommentLL
					.findViewById(R.id.tv_product_name);
			RelativeLayout mybg = (RelativeLayout) productCommentLL
					.findViewById(R.id.ll_comment);
			EditText editText = (EditText) productCommentLL
					.findViewById(R.id.et_comment);
			// The comment is set as a tag on both the edit box and the rating bar so their
			// listeners can find which ProductComment a view belongs to.
			editText.setTag(comment);
			editText.addTextChangedListener(new CommentTextWatcher(this,
					editText));

			productCommentLL
					.setOnClickListener(new CommentItemClickListener(this,
							productCommentLL, mybg));

			RatingBar rb = (RatingBar) productCommentLL
					.findViewById(R.id.rb_quality);
			rb.setTag(comment);
			rb.setOnRatingBarChangeListener(new CommentRatingChangeListener(
					this, productCommentLL, mybg));
			productNameTV.setText(comment.getProductName());
		}
	}

	/**
	 * Read only by SubmitCommentTask; false unless set from outside this class.
	 */
	public boolean finished = false;

	/**
	 * Fetches the per-star options and hints for the current user. A non-zero STATUS leaves both
	 * maps null, so the grid never gets options.
	 */
	class LoadCommentOptionsTask extends
			AsyncTask<Map<String, Object>, String, Map<String, Object>> {

		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected Map<String, Object> requestOptions(
				Map<String, Object>... params) {
			if (params == null || params.length == 0)
				return null;

			Map<String, Object> data = params[0];
			return CommentOptionsAction.create().execute(data);
		}

		protected void handleOptionsResult(Map<String, Object> results) {
			int status = (Integer) results.get("STATUS");
			if (status == 0) {
				commentOptionsByStar = (Map<Integer, List<String>>) results
						.get("COMMENT_OPTIONS_BY_STAR");
				hintByStar = (Map<Integer, String>) results
						.get("HINT_BY_STAR");
				// Once the maps arrive, the view is refreshed for the bar's current star count: at 0
				// stars the edit box, gap and grid are hidden and the label shows no_order_comment.
				onQualityChanged(qualityBar.getRating());
			}
			super.onPostExecute(results);
		}

		@Override
		protected Map<String, Object> doInBackground(
				Map<String, Object>... params) {
			return requestOptions(params);
		}

		@Override
		protected void onPostExecute(Map<String, Object> results) {
			handleOptionsResult(results);
		}
	}

	/**
	 * Shared with CommentOptionAdapter; onQualityChanged clears and refills this instance rather
	 * than replacing it.
	 */
	private ArrayList<CommentOption> options = new ArrayList<CommentOption>();

	/**
	 * One selectable phrase in the grid; it starts unselected, and the adapter picks the selected
	 * or unselected drawable from the flag.
	 */
	public static class CommentOption {
		public String text;
		public boolean selected;

		public CommentOption(String text) {
			this.text = text;
			this.selected = false;
		}
	}

	/**
	 * The float rating is truncated, so 3.5 stars uses the 3-star options and hint, and anything
	 * below 1 counts as 0. A missing or empty list or hint for that star leaves the previous
	 * options or label in place.
	 */
	public void onQualityChanged(float quality) {
		int value = (int) quality;
		if (value == 0) {
			qualityText.setText(R.string.no_order_comment);
			commentEdit.setVisibility(View.GONE);
			bottomGap.setVisibility(View.GONE);
			optionGrid.setVisibility(View.GONE);
		} else {
			commentEdit.setVisibility(View.VISIBLE);
			bottomGap.setVisibility(View.VISIBLE);
			optionGrid.setVisibility(View.VISIBLE);

			if (commentOptionsByStar != null) {
				List<String> options = commentOptionsByStar.get(value);
				if (options != null && options.size() > 0) {
					// Rebuilding from strings drops any earlier selections.
					this.options.clear();
					for (String opt : options) {
						this.options.add(new CommentOption(opt));
					}
					optionAdapter.notifyDataSetChanged();
				}
			}

			if (hintByStar != null) {
				String hint = hintByStar.get(value);
				if (hint != null && hint.length() > 0)
					qualityText.setText(hint);

			}
			// Resized after the refill so the height follows the new option count.
			fitGridHeight(optionGrid);
		}
	}

	// Sets the grid height to the summed heights of the first half of its items, rounded up.
	public void fitGridHeight(GridView grid) {
		// The cast assumes the grid's adapter is a CommentOptionAdapter; with no adapter the
		// height is left alone.
		CommentOptionAdapter adapter = (CommentOptionAdapter) grid.getAdapter();
		if (adapter != null) {
			int totalHeight = 0;
			// One item per row is summed, rounding up: 5 items sum the first 3, and 1 item sums
			// that item. measure(0, 0) is UNSPECIFIED on both axes, so each item
			// reports its natural size.
			for (int i = 0; i < (adapter.getCount() + 1) / 2; i++) {
				View item = adapter.getView(i, null, grid);
				item.measure(0, 0);
				totalHeight += item.getMeasuredHeight();
			}
			// The grid must already hold layout params, which it has once inflated into its
			// parent.
			ViewGroup.LayoutParams params = grid.getLayoutParams();
			params.height = totalHeight;
			grid.setLayoutParams(params);
		}
	}

	/**
	 * Each getView inflates a fresh view instead of reusing convertView, so a changed selected
	 * flag shows after notifyDataSetChanged.
	 */
	public class CommentOptionAdapter extends BaseAdapter {

		ArrayList<CommentOption> options;

		public CommentOptionAdapter(ArrayList<CommentOption> options) {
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
			// Every item reports id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View v = null;
			if (options == null || position < 0 || position > options.size()) {
				return v;
			}

			CommentOption bean = options.get(position);

			// Inflated with a null parent, so the item layout's root attributes do not produce
			// parent layout params here.
			v = inflater.inflate(R.layout.comment_option_list_item, null);

			ImageView flagIV = (ImageView) v
					.findViewById(R.id.iv_comment_option_flag);
			flagIV.setImageResource(bean.selected ? R.drawable.option_selected
					: R.drawable.option_unselected);

			TextView optIV = (TextView) v.findViewById(R.id.tv_comment_option);
			optIV.setText(bean.text);
			return v;
		}
	}
}
