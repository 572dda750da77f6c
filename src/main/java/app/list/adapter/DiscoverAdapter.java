/*
 * Shows a feed of discover posts, each with the author's portrait, name, relative time, service
 * comment, message, address, distance from the current user and product photos. getView binds each
 * post through a cached DiscoverHolder and passes the product list to bindProductImages, which
 * picks a layout by product count. Tapping the portrait opens a zoomed dialog. Tapping a product
 * logs an event and starts a ProductDetailTask, which fetches the product off the main thread and
 * then opens its detail screen or shows a toast.
 */
package app.list.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.action.ActionRegistry;
import app.common.UserManager;
import app.common.DateUtils;
import app.common.IntentNavigator;
import app.common.PriceFormatter;
import app.stats.EventLogger;

import com.common.wrapper.UIHelper;
import com.hyphenate.chatlinqu.R;
import com.fennetor.activity.BaseActionBarActivity;
import com.fennetor.widget.RoundCornerImageView;
import com.welrotra.datatype.Discover;
import com.welrotra.datatype.commerce.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverAdapter extends BaseAdapter {

	public LayoutInflater inflater = null;
	public UIHelper imageHelper = null;
	public List<Discover> discovers = new ArrayList<Discover>();

	/**
	 * Stored and returned through getSpanCount and setSpanCount; nothing in this adapter reads it.
	 */
	public int spanCount = 0;

	/**
	 * Held and returned, but getView doesn't read it.
	 */
	public boolean active = true;
	public Activity activity = null;

	public DiscoverAdapter(Activity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The portrait, zoomed-portrait and product images all load through this helper.
		imageHelper = new UIHelper(activity);
	}

	public void addDiscovers(List<Discover> discovers) {
		// Null or empty batches are skipped without a refresh.
		if (discovers != null && discovers.size() > 0) {
			this.discovers.addAll(discovers);
			this.notifyDataSetChanged();
		}
	}

	public int getSpanCount() {
		return spanCount;
	}
	
	public final void bindProductImages(List<Product> products, final DiscoverHolder holder) {

		// Every container is hidden first, so a recycled row that kept another post's layout shows
		// only what this post needs.
		holder.badge.setVisibility(View.GONE);
		holder.productRow.setVisibility(View.GONE);
		holder.productGrid.setVisibility(View.GONE);

		// With no products, all three containers stay hidden.
		if (products.size() <= 0) {
			return;
		}
		else if (products.size() == 1) {
			holder.productRow.setVisibility(View.VISIBLE);
			final Product product = products.get(0);
			imageHelper.displayImage(holder.productImage1, product.getPhotoUrl());
			holder.productImage1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					EventLogger.logEvent(activity, "discover_product");
					new ProductDetailTask(product).execute();
				}
			});

			// INVISIBLE rather than GONE keeps the second slot's space, so a single photo keeps
			// the same size and position as in the two-photo case.
			holder.productImage2.setVisibility(View.INVISIBLE);
		}
		else if (products.size() == 2) {
			holder.productRow.setVisibility(View.VISIBLE);
			final Product product1 = products.get(0);
			final Product product2 = products.get(1);
			imageHelper.displayImage(holder.productImage1, product1.getPhotoUrl());
			holder.productImage1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					EventLogger.logEvent(activity, "discover_product");
					new ProductDetailTask(product1).execute();
				}
			});

			imageHelper.displayImage(holder.productImage2, product2.getPhotoUrl());
			holder.productImage2.setVisibility(View.VISIBLE);
			holder.productImage2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					EventLogger.logEvent(activity, "discover_product");
					new ProductDetailTask(product2).execute();
				}
			});
		}
		else {
			// Three or more products use the grid. Its old rows are removed, because a recycled
			// row would otherwise keep the previous post's images.
			holder.productGrid.setVisibility(View.VISIBLE);
			holder.productGrid.removeAllViews();

			View row = null;
			ImageView image = null;

			// three product images per inflated row
			for (int i = 0; i < products.size(); ++i) {
				final Product product = products.get(i);

				// A new row is inflated at each index divisible by three, and the next two
				// products fill its second and third slots. Seven products give rows at 0, 3 and
				// 6, the last holding one image.
				switch (i % 3) {
				case 0:
					row = inflater.inflate(R.layout.discover_product_row, null);
					holder.productGrid.addView(row);
					image = (ImageView) row.findViewById(R.id.grid_image1);
					break;

				case 1:
					image = (ImageView) row.findViewById(R.id.grid_image2);
					break;

				case 2:
					image = (ImageView) row.findViewById(R.id.grid_image3);
					break;
				}

				imageHelper.displayImage(image, product.getPhotoUrl());
				image.setOnClickListener(new OnClickListener() {
					public void onClick(final View v) {
						EventLogger.logEvent(activity, "discover_product");
						new ProductDetailTask(product).execute();
					}
				});
			}
		}
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Clears the list without calling notifyDataSetChanged.
	 */
	public void clearDiscovers() {
		if(discovers != null){
			discovers.clear();
		}
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setSpanCount(int spanCount) {
		this.spanCount = spanCount;
	}

	@Override
	public int getCount() {
		// A null list counts as zero items.
		return discovers != null ? discovers.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return discovers.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiscoverHolder holder = null;

		if (convertView == null) {
			holder = new DiscoverHolder();
			convertView = inflater.inflate(R.layout.discover_list_item, null);
			holder.avatar = (RoundCornerImageView) convertView.findViewById(R.id.portrait_view);
			holder.nameView = (TextView) convertView.findViewById(R.id.discover_name_view);
			holder.noticeView = (TextView) convertView.findViewById(R.id.notice_view);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_view);
			holder.messageView = (TextView) convertView.findViewById(R.id.message_view);
			holder.addressView = (TextView) convertView.findViewById(R.id.address_view);
			holder.distanceView = (TextView) convertView.findViewById(R.id.discover_distance_view);
			holder.badge = (ImageView) convertView.findViewById(R.id.badge);
			holder.productRow = (LinearLayout) convertView.findViewById(R.id.product_row);
			holder.productImage1 = (ImageView) convertView.findViewById(R.id.product_image1);
			holder.productImage2 = (ImageView) convertView.findViewById(R.id.product_image2);
			holder.productGrid = (LinearLayout) convertView.findViewById(R.id.product_grid);
			convertView.setTag(holder);
		} else {
			holder = (DiscoverHolder) convertView.getTag();
		}

		final Discover discover = discovers.get(position);

		holder.nameView.setText(discover.getName());

		if (discover.getTime() != null) {
			holder.timeView.setText(DateUtils.formatTimeAgo(discover.getTime()));
		} else {
			holder.timeView.setText("");
		}

		String comment = discover.getQualityComment();
		// A null or whitespace-only comment hides the notice; otherwise the comment is shown after
		// a prefix label.
		if (comment == null || comment.trim().length() <= 0) {
			holder.noticeView.setVisibility(View.GONE);
		} else {
			holder.noticeView.setVisibility(View.VISIBLE);
			holder.noticeView.setText("服务评价："+discover.getQualityComment());
		}
		holder.messageView.setText(discover.getMessage());

		// With a portrait URL, the image loads and a click listener opens the zoom dialog. Without
		// one, the image and the listener are both cleared, so a recycled row can't open another
		// post's portrait.
		if (!UserManager.isBlank(discover.getPortraitUrl())) {
			imageHelper.displayImage(holder.avatar, discover.getPortraitUrl());
			holder.avatar.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					EventLogger.logEvent(activity, "discover_portrait");
					final Dialog dialog = new Dialog(activity);
					// A fully transparent window background and no title leave only the zoom
					// layout visible. The dialog closes with the back key as well as with the
					// close button.
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.zoom_in_image);
					dialog.setCancelable(true);
					ImageView closeView = (ImageView) dialog.findViewById(R.id.close_view);
					closeView.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					ImageView zoomInView = (ImageView) dialog.findViewById(R.id.zoom_in_view);
					imageHelper.displayImage(zoomInView, discover.getPortraitUrl());
					dialog.show();
				}
			});
		} else {
			holder.avatar.setImageDrawable(null);
			holder.avatar.setOnClickListener(null);
		}

		bindProductImages(discover.getProducts(), holder);

		String address = discover.getAddress();
		holder.addressView.setText(address);

		// The distance runs from the current user's coordinates to the post's, and is shown after
		// a leading label and before the unit resource.
		String distance = PriceFormatter.formatDistance(
				UserManager.getCurrentUser().getLatitude(),
				UserManager.getCurrentUser().getLongitude(),
				discover.getLatitude(),
				discover.getLongitude());
		holder.distanceView.setText("距您" + distance + UserManager.getResourceString(R.string.distance_unit));

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Runs one product lookup per tap. onPreExecute shows the loading indicator when the activity
	 * is a BaseActionBarActivity, doInBackground calls the product detail action, and
	 * onPostExecute hides the indicator and acts on the result.
	 */
	public class ProductDetailTask extends AsyncTask<Void, Void, Map<String, Object>> {

		public Product product;

		public ProductDetailTask(Product product) {
			this.product = product;
		}

		@Override
		public Map<String, Object> doInBackground(Void... params) {
			// The action receives the product and merchant ids under these keys and returns a
			// result map.
			Map<String, Object> variables = new HashMap<String, Object>();
			variables.put("PRODUCT_ID", product.getId());
			variables.put("MERCHANT_ID", product.getMerchantId());

			return ActionRegistry.getProductDetailAction().execute(variables);
		}

		@Override
		public void onPostExecute(Map<String, Object> variables) {
			if (activity instanceof BaseActionBarActivity) {
				((BaseActionBarActivity) activity).hideLoading();
			}

			// STATUS is unboxed directly, so the result map must hold an Integer under that key;
			// zero means success.
			int status = (Integer) variables.get("STATUS");
			if (status == 0) {
				// get the product
				Product product = (Product) variables.get("PRODUCT");
				// A successful status with no product shows a not-found toast instead of
				// navigating.
				if (product != null) {
					IntentNavigator.startProductDetail(
						activity, product.getMerchantId(), product.getId());
				}
				else {
					Toast.makeText(activity, "商品不存在", Toast.LENGTH_LONG).show();
				}
			} else {
				// Any non-zero status shows the STATUS_MESSAGE text from the result map.
				String message = (String) variables.get("STATUS_MESSAGE");
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onPreExecute() {
			if (activity instanceof BaseActionBarActivity) {
				((BaseActionBarActivity) activity).showLoading();
			}
			super.onPreExecute();
		}
	}

	public class DiscoverHolder {
		public ImageView avatar;
		public TextView nameView;
		public TextView noticeView;
		public TextView timeView;
		public TextView messageView;
		public TextView addressView;
		public TextView distanceView;

		public LinearLayout productRow;
		public LinearLayout productGrid;

		public ImageView badge;
		public ImageView productImage1;
		public ImageView productImage2;
	}

}
