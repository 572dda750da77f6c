/*
 * Feeds a RecyclerView with two fixed rows: a channel pager at position 0 and an order history
 * header at 1. These are followed by one row per order, then a footer row that exists only when
 * there are orders. Callers push data through setChannels, appendOrders and setLoadingText, and
 * each of these notifies only the rows it touches. Paging state (pageIndex, pageSize, hasMore,
 * isLoading) is stored for the caller but never read by the adapter. Order rows show the
 * description, the purchase address with its distance, the finish time and a photo. Channels are
 * split into pager pages of 12 with dot indicators.
 */
package com.fennetor.customer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ChannelPagerAdapter;
import app.common.UserManager;
import app.common.DateUtils;
import app.common.PriceFormatter;

import com.framework.core.utils.UnitUtils;
import com.hyphenate.chatlinqu.R;
import com.fennetor.customer.activity.ImagePagerActivity;
import com.fennetor.protocol.CsOrder;
import com.fennetor.protocol.CsSuiyigouOrderItem;
import com.fennetor.widget.SuiYiGouTopView;
import com.welrotra.datatype.Channel;
import com.welrotra.datatype.converter.CommerceDataConverter;

import java.util.ArrayList;
import java.util.List;

public class SuiYiGouMultipleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Number of fixed rows before the first order; order row p maps to orders index p -
	 * headerCount, so row 2 is order 0.
	 */
	public int headerCount = 2;

	public final Activity activity;
	public SuiYiGouTopView topView;
	public String loadingText = "正在获取订单中";
	public Integer pageIndex = 0;
	public Integer pageSize = 10;
	public Boolean hasMore = true;
	public Boolean isLoading = false;
	public List<Channel> channels;
	public List<CsOrder> orders;

	public SuiYiGouMultipleItemAdapter(final Activity activity, SuiYiGouTopView topView) {
		this.activity = activity;
		LayoutInflater.from(activity);
		this.topView = topView;

	}

	public void setChannels(List<Channel> channels) {
		this.channels = channels;
		// Channels always bind at row 0, so only that row is refreshed.
		notifyItemChanged(0);
	}

	public void setLoadingText(String loadingText) {
		this.loadingText = loadingText;
		// With no orders the last row is the history header at 1, whose bind does nothing, so the
		// new text appears once the footer exists.
		notifyItemChanged(getItemCount() - 1);
	}

	public void setHasMore(Boolean hasMore) {
		this.hasMore = hasMore;
	}

	public void appendOrders(List<CsOrder> orders) {

		// A null list counts as zero orders before the append.
		int oldSize = this.orders == null ? 0 : this.orders.size();
		if (this.orders == null) {
			// On the first append the caller's list is kept by reference, and later appends add
			// into that same list.
			this.orders = orders;
		} else {
			this.orders.addAll(orders);
		}
		int newSize = this.orders.size();
		// Going from no orders to some also creates the footer, so newSize + 1 rows are inserted
		// from row 2; a first page of 10 inserts rows 2 to 12, with 12 being the footer. Later
		// appends insert only the new orders just before the footer: growing from 10 to 20 inserts
		// 10 rows at row 12.
		if (oldSize == 0 && newSize > 0) {
			notifyItemRangeInserted(headerCount, newSize + 1);
		} else {
			notifyItemRangeInserted(headerCount + oldSize, newSize - oldSize);
		}

	}

	public void setIsLoading(Boolean isLoading) {
		this.isLoading = isLoading;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	@Override
	public int getItemCount() {
        // Adds the orders plus one footer row, or nothing when the list is null or empty; for
        // example, 10 orders give 2 + 11 = 13 rows.
        return headerCount + (orders == null || orders.isEmpty() ? 0 : orders.size() + 1);
    }

	@Override
	public int getItemViewType(int position) {
		// The type depends only on position. With no orders the count is 2, so position 1 matches
		// the header test before the footer test.
		if (position == 0)
			return ITEM_TYPE.ITEM_TYPE_CHANNEL.ordinal();
		else if (position == 1)
			return ITEM_TYPE.ITEM_TYPE_ORDER_HISTORY_HEADER.ordinal();
		else if (position == getItemCount() - 1)
			return ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal();
		return ITEM_TYPE.ITEM_TYPE_ORDER_HISTORY.ordinal();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// Dispatches by holder class; HeaderHolder has nothing to bind.
		if (holder instanceof BannerHolder) {
			bindChannels(holder);
		} else if (holder instanceof OrderHolder) {
			bindOrderItem(holder, position);
		} else if (holder instanceof FooterHolder) {
			bindFooter(holder);
		}
	}

	public final void bindFooter(RecyclerView.ViewHolder holder) {

		final FooterHolder footerHolder = (FooterHolder) holder;
		footerHolder.footerText.setText(loadingText);
	}

	public final void bindOrderItem(RecyclerView.ViewHolder holder, final int position) {

		if (orders == null) {
			return;
		}

		final OrderHolder orderHolder = (OrderHolder) holder;

		// Row 2 is the first order and gets the top-rounded background, while later rows get the
		// divider background.
		if (position == 2)
			orderHolder.itemView.setBackgroundResource(R.drawable.shape_circle_ffffff_5_top_bg);
		else
			orderHolder.itemView.setBackgroundResource(R.drawable.item_white_top_bottom_diver);

		orderHolder.descriptionText.setText(orders.get(position - headerCount).getDescription());

		// The purchase location and address come only from the first suiyigou item, so every order
		// needs at least one item.
		Double latitude = orders.get(position - headerCount).getSuiyigouOrderItems().get(0).getPurchaseLatitude();
		Double longitude = orders.get(position - headerCount).getSuiyigouOrderItems().get(0).getPurchaseLongitude();
		String distance = "";
		// Missing coordinates show fixed fallback text. Otherwise the distance runs from the
		// user's current address to the purchase point and is followed by a unit string resource.
		if (latitude == null || longitude == null) {
			distance = "小邻哥就近购买";
		} else {
			distance = "距您约" + PriceFormatter.formatDistance(UserManager.getCurrentAddress().getLatitude(), UserManager.getCurrentAddress().getLongitude(), latitude, longitude) + UserManager.getSession().getApplication().getResources().getString(R.string.nearby_distance_unit);

		}

		String orderFinishTime = DateUtils.formatTimeAgo(orders.get(position - headerCount).getEndTime());

		// An empty purchase address shows the fixed fallback text and drops the distance.
		if (TextUtils.isEmpty(orders.get(position - headerCount).getSuiyigouOrderItems().get(0).getPurchaseAddress())) {
			orderHolder.addressText.setText("购买地址：" + "小邻哥就近购买");
		} else {

			orderHolder.addressText.setText("购买地址：" + orders.get(position - headerCount).getSuiyigouOrderItems().get(0).getPurchaseAddress() + "  " + distance);
		}
		orderHolder.finishTimeText.setText("完成时间：" + orderFinishTime);
		if (!TextUtils.isEmpty(orders.get(position - headerCount).getPhotoUrl())) {
			UserManager.loadFadeImage(orders.get(position - headerCount).getPhotoUrl(), orderHolder.photoView);
		} else {
			orderHolder.photoView.setImageResource(R.drawable.icon_default_portrait);
		}

		orderHolder.photoView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {

				ArrayList<String> urls = new ArrayList<>();
				// Reads the order again at tap time using the position captured at bind; an order
				// without a photo opens a default image instead.
				if (!TextUtils.isEmpty(orders.get(position - headerCount).getPhotoUrl())) {
					urls.add(orders.get(position - headerCount).getPhotoUrl());
				} else {
					urls.add("http://images.example/default_icon/icon_default_portrait.png");
				}
				openImagePager(0, urls);
			}
		});

		// The order index is stored on the view so the click handler reads it back from the tag.
		orderHolder.itemRoot.setTag(position - headerCount);

		orderHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int orderIndex = (int) v.getTag();
				// Converts the tapped order for the confirmation screen and passes the top view's
				// current content along with it.
				UserManager.openOrderConfirm(CommerceDataConverter.convert(orders.get(orderIndex)), activity ,topView.getContent() );
			}
		});

	}

	/**
	 * Opens the image pager at index pos over urls, then applies a zoom transition.
	 */
	public void openImagePager(int pos, ArrayList<String> urls) {
		Intent intent = new Intent(activity, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", pos);
		// Build.VERSION.SDK is a string and is parsed here; the transition runs only when the
		// level exceeds 5.
		int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		activity.startActivity(intent);
		if (sdkVersion > 5)
			activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

	public final void bindChannels(RecyclerView.ViewHolder holder) {

		// Clears old pages and dots first, so a recycled holder shows no stale channels when
		// channels is null.
		clearChannelViews(holder);
		if (channels == null) {
			return;
		}
		bindChannelPages(channels, holder);
	}

	public final void bindChannelPages(List<Channel> channels, final RecyclerView.ViewHolder holder) {
		if (channels == null) {
			return;
		}
		final BannerHolder bannerHolder = (BannerHolder) holder;

		final List<View> views = new ArrayList<View>();
		final int itemsCount = channels.size();
		final int itemsInPage = 12;
		// Ceiling division: 25 channels give two full pages of 12 plus one page of 1, so 3 pages;
		// 24 give exactly 2.
		int pages = itemsCount / itemsInPage + (itemsCount % itemsInPage == 0 ? 0 : 1);
		for (int i = 0; i < pages; ++i) {
			List<Channel> pageItems = new ArrayList<Channel>();
			// Page i takes indices from i*12 up to (i+1)*12 and stops early at the end of the
			// list.
			for (int j = i * itemsInPage; j < (i + 1) * itemsInPage && j < itemsCount; ++j) {
				pageItems.add(channels.get(j));
			}
			View gridView = LayoutInflater.from(activity).inflate(R.layout.syg_channel_grid, null);
			// Each grid view carries its channel slice as a tag for the pager adapter.
			gridView.setTag(pageItems);
			views.add(gridView);
		}
		// Called for every page count; addPageIndicators adds no dots for a single page.
		addPageIndicators(pages, holder);

		ChannelPagerAdapter adapter = new ChannelPagerAdapter(views, activity, topView);
		bannerHolder.viewPager.setAdapter(adapter);
		bannerHolder.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int index) {
				// With one dot or none there is nothing to move; otherwise the dot at index gets
				// the focus drawable and the rest get the plain one.
				if (bannerHolder.indicatorContainer == null || bannerHolder.indicatorContainer.getChildCount() == 0 || bannerHolder.indicatorContainer.getChildCount() <= 1) {
					return;
				}
				for (int i = 0; i < bannerHolder.indicatorContainer.getChildCount(); ++i) {
					ImageView view = (ImageView) bannerHolder.indicatorContainer.getChildAt(i);
					if (i == index) {
						view.setBackgroundResource(R.drawable.banner_page_indicator_focus);
					} else {
						view.setBackgroundResource(R.drawable.banner_page_indicator);
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

		});
	}

	public final void clearChannelViews(final RecyclerView.ViewHolder holder) {
		final BannerHolder bannerHolder = (BannerHolder) holder;
		bannerHolder.indicatorContainer.removeAllViews();
		bannerHolder.viewPager.removeAllViews();
	}

	public final void addPageIndicators(final int count, final RecyclerView.ViewHolder holder) {
		final BannerHolder bannerHolder = (BannerHolder) holder;
		bannerHolder.indicatorContainer.removeAllViews();
		if (count > 1) {

			// Shared params give each dot a 6dp square with a 5dp left gap. Because addView is
			// given these params, they replace the 12 by 12 params set on each item.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UnitUtils.dip2px(activity, 6.0F), UnitUtils.dip2px(activity, 6.0F));
			layoutParams.setMargins(UnitUtils.dip2px(activity, 5.0F), 0, 0, 0);
			for (int i = 0; i < count; ++i) {
				ImageView barItem = new ImageView(activity);
				barItem.setLayoutParams(new ViewGroup.LayoutParams(12, 12));
				barItem.setPadding(40, 0, 40, 0);
				// The first dot starts focused, matching the pager's initial page 0.
				if (i == 0) {
					barItem.setBackgroundResource(R.drawable.page_indicator_focus);
				} else {
					barItem.setBackgroundResource(R.drawable.page_indicator);
				}
				bannerHolder.indicatorContainer.addView(barItem, layoutParams);
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

		// Each type inflates its own layout, and an unknown type falls back to an order row.
		// Layout params are set explicitly because inflating with a null parent gives none.
		if (viewType == ITEM_TYPE.ITEM_TYPE_CHANNEL.ordinal()) {
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_banner_syg, null);
			view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new BannerHolder(view);
		} else if (viewType == ITEM_TYPE.ITEM_TYPE_ORDER_HISTORY_HEADER.ordinal()) {
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.syg_rv_order_history_header, null);
			view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new HeaderHolder(view);
		} else if (viewType == ITEM_TYPE.ITEM_TYPE_ORDER_HISTORY.ordinal()) {
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.syg_rv_history_order, null);
			view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new OrderHolder(view);
		} else if (viewType == ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal()) {
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.syg_rv_footer, null);
			view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new FooterHolder(view);
		} else {
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.syg_rv_history_order, null);
			view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new OrderHolder(view);
		}
	}

	/**
	 * Holds the channel pager and the dot container from the banner layout.
	 */
	public static class BannerHolder extends RecyclerView.ViewHolder {
		public ViewPager viewPager;

		public LinearLayout indicatorContainer;

		public BannerHolder(View itemView) {
			super(itemView);
			viewPager = ((ViewPager) itemView.findViewById(R.id.view_page));
			indicatorContainer = (LinearLayout) itemView.findViewById(R.id.ll_dot);
		}
	}

	public static class HeaderHolder extends RecyclerView.ViewHolder {

		public HeaderHolder(View itemView) {
			super(itemView);
		}
	}

	public static class OrderHolder extends RecyclerView.ViewHolder {

		public View itemRoot;
		public ImageView photoView;
		public TextView descriptionText;
		public TextView addressText;
		public TextView finishTimeText;

		public OrderHolder(View itemView) {
			super(itemView);
			itemRoot = itemView.findViewById(R.id.item_root);
			photoView = (ImageView) itemView.findViewById(R.id.photo_image);
			descriptionText = (TextView) itemView.findViewById(R.id.order_description_text);
			addressText = (TextView) itemView.findViewById(R.id.order_address_text);
			finishTimeText = (TextView) itemView.findViewById(R.id.order_finish_time_text);
		}
	}

	public static class FooterHolder extends RecyclerView.ViewHolder {
		public TextView footerText;

		public FooterHolder(View itemView) {
			super(itemView);
			footerText = (TextView) itemView.findViewById(R.id.footer_text);
		}
	}

	/**
	 * Used through ordinal() as the view type ids that getItemViewType returns and
	 * onCreateViewHolder matches.
	 */
	public enum ITEM_TYPE {
		ITEM_TYPE_CHANNEL, ITEM_TYPE_ORDER_HISTORY_HEADER, ITEM_TYPE_ORDER_HISTORY, ITEM_TYPE_FOOTER
	}

	/**
	 * These getters expose paging state to callers; the adapter itself never reads these values.
	 */
	public Boolean getHasMore() {
		return hasMore;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Boolean getIsLoading() {
		return isLoading;
	}

	public Integer getPageIndex() {
		return pageIndex;
	}

}
