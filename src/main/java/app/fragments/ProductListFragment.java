/*
 * Shows a host activity's products in a list and loads them through GetProductTask, which picks
 * one of four request shapes from the fragment arguments and runs a ProtocolAction off the main
 * thread. When the response has a non-empty MAP_PRODUCT_TAGS map, onPostExecute builds a row of
 * tag TextViews, swaps in ProductGridAdapter2 and replaces the scroll listener so that the list
 * position and the highlighted tag follow each other. Otherwise it appends the page to the paged
 * ProductGridAdapter. refreshCartViews reads the shared Cart singleton to drive the cart button,
 * the minimum-order text and the service-fee row, and it runs on resume, on becoming visible and
 * after each load. onCreate reads the mode, onCreateView must create the adapter, and
 * onActivityCreated then attaches it and starts the first load.
 */
package app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solreza.core.utils.UnitUtils;
import com.fennetor.R;
import com.fennetor.activity.BindAccountActivity;
import com.fennetor.activity.MyFavouriteActivity;
import com.fennetor.activity.OrderConfirmActivity;
import com.fennetor.activity.ProductActivity;
import com.fennetor.activity.SearchProductMerchantActivity;
import com.fennetor.protocol.CsMerchant;
import com.welrotra.FenneTorApp;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;
import com.umeng.analytics.MobclickAgent;

import app.action.ActionRegistry;
import app.action.ProtocolAction;
import app.common.UserManager;
import app.common.IntentNavigator;
import app.common.PriceFormatter;
import app.common.UrlRouter;
import app.list.adapter.ProductGridAdapter;
import app.list.adapter.ProductGridAdapter2;
import cart.Cart;
import app.stats.EventLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists products in one of three modes chosen by the arguments: favorites (FRAGMENT_FAVORITE),
 * search (FRAGMENT_SEARCH), or a product or merchant list set up by TYPE, PARAM_URL, MERCHANT_ID
 * and MERCHANT_TAG. When the server returns tagged groups, a ProductGridAdapter2 with a horizontal
 * tag bar replaces the paged ProductGridAdapter on the list.
 */
public class ProductListFragment extends Fragment implements OnClickListener {
	/**
	 * Paged adapter built in onCreateView for every mode. It still supplies the paging cursor and
	 * has-more flag after merchantAdapter takes over the list.
	 */
	public ProductGridAdapter adapter = null;
	/**
	 * Null until a load returns tagged groups. Once set, setUserVisibleHint attaches it in place
	 * of adapter.
	 */
	public ProductGridAdapter2 merchantAdapter = null;
	/**
	 * Set only in the generic mode in onCreate, so it stays null for favorites and search.
	 */
	public ProductActivity activity = null;
	public ListView listView = null;
	/**
	 * Matched in onActivityResult to rerun checkoutCart after the account-binding screen returns
	 * RESULT_OK.
	 */
	private static final int REQUEST_CHECKOUT_CART_WITH_BIND_ACCOUNT_IF_NEEDED = 2106;
	/**
	 * Log tag. It stays empty in favorite and search modes; otherwise it is "ProductListFragment"
	 * + type, e.g. "ProductListFragmentnull" when no TYPE argument was given.
	 */
	public String tag = "";
	public TextView cartCountView = null;
	public TextView emptyText = null;
	public View emptyLayout = null;
	public View loadingView;
	public View cartButton;
	public View reloadButton = null;
	public TextView deliveryFeeText;
	public TextView noticeText = null;
	public TextView playPriceText;
	public TextView serviceFeeText;
	public LinearLayout serviceFeeLayout;
	public TextView serviceFeeLabel;
	public TextView serviceFeeValue;
	public boolean isFavorite = false;
	public RelativeLayout emptyResultLayout;
	/**
	 * The scroll listener starts a new page only when this task is FINISHED, so two bottom-scroll
	 * pages don't overlap.
	 */
	public GetProductTask loadTask = null;
	public Cart cart = Cart.getInstance();
	/**
	 * Item clicks within 500 ms of the previous accepted click are dropped.
	 */
	public long lastClickTime;
	/**
	 * type, url, merchantId and merchantTag come from the arguments; a MERCHANT_ID in a response
	 * later overwrites merchantId.
	 */
	public Integer type = null;
	public String url = null;
	public Long merchantId = null;
	public String merchantTag = null;
	/**
	 * Null until a load with status 0 returns MERCHANT; checkoutCart reads its play price.
	 */
	public CsMerchant merchant;
	public String notice = null;
	public boolean showAllProducts = true;
	public String searchName;
	public RelativeLayout noticeLayout;
	public LinearLayout tagContainer;
	public HorizontalScrollView tagScroll;
	/**
	 * After a tagged load it is re-keyed in MERCHANT_TAGS order, so tag index i and list position
	 * i are treated as the same.
	 */
	public Map<String, List<Product>> productsByTag;
	/**
	 * Index of the highlighted child in tagContainer.
	 */
	public int selectedTagIndex = 0;
	/**
	 * Width of the default display in pixels, used to tell whether a highlighted tag lies off
	 * screen.
	 */
	public int screenWidth;
	/**
	 * isScrolling and lastTagClickTime let scroll events in the 800 ms after a tag click leave the
	 * highlight alone.
	 */
	public boolean isScrolling = false;
	public long lastTagClickTime;

	/**
	 * Either adapter may still be null, so each one is checked before it is notified.
	 */
	public void refreshAdapters() {
		if (this.adapter != null)
			this.adapter.notifyDataSetChanged();
		if (this.merchantAdapter != null) {
			merchantAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Log.d(tag, "onActivityCreated");
		listView.setAdapter(adapter);
		if (adapter.getCount() == 0) {
			loadTask = new GetProductTask(0);
			loadTask.execute();
		}
		screenWidth = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CHECKOUT_CART_WITH_BIND_ACCOUNT_IF_NEEDED: {
				checkoutCart();
				break;
			}
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.cart_btn) {
			EventLogger.logEvent(getActivity(), "productlist_purchasecar");
			int cartCount = this.cart.getMerchantCount(this.merchantId);
			if (cartCount > 0)
				IntentNavigator.startPurchaseCar(this.getActivity());
		} else if (id == R.id.delivery_fee_text) {
			checkoutCart();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d(tag, "onCreate " + savedInstanceState);
		if (getArguments().containsKey("FRAGMENT_FAVORITE")) {
			this.isFavorite = true;
		} else if (getArguments().containsKey("FRAGMENT_SEARCH")) {
			searchName = getArguments().getString("SEARCH_NAME");
		} else {
			// In the generic mode the host must be a ProductActivity, because of this cast and the
			// setPageTitle call below.
			this.activity = (ProductActivity) getActivity();
			Bundle bundle = getArguments();
			if (bundle != null) {
				if (bundle.containsKey("TYPE"))
					this.type = bundle.getInt("TYPE");
				if (bundle.containsKey("PARAM_URL"))
					this.url = bundle.getString("PARAM_URL");
				if (bundle.containsKey("MERCHANT_ID")) {
					this.merchantId = (Long) bundle.getSerializable("MERCHANT_ID");
					String title = bundle.getString("TITLE");
					activity.setPageTitle(title);
				}
				if (bundle.containsKey("MERCHANT_TAG")) {
					this.merchantTag = bundle.getString("MERCHANT_TAG");
				}
				// A merchant list sets showAllProducts to false, and that value is handed to the
				// adapter.
				if (merchantId != null) {
					this.showAllProducts = false;
				}
			}
			this.tag = "ProductListFragment" + type;
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		Log.d(tag, "onCreateView");
		View rootView = inflater.inflate(R.layout.product_list_fragment,
				container, false);
		cartButton = rootView.findViewById(R.id.cart_btn);
		playPriceText = (TextView) rootView.findViewById(R.id.play_price_text);
		deliveryFeeText = (TextView) rootView
				.findViewById(R.id.delivery_fee_text);
		deliveryFeeText.setOnClickListener(this);
		serviceFeeText = (TextView) rootView.findViewById(R.id.service_fee_tip);
		serviceFeeLayout = (LinearLayout) rootView
				.findViewById(R.id.service_fee_layout);
		serviceFeeLabel = (TextView) rootView.findViewById(R.id.service_fee2);
		serviceFeeValue = (TextView) rootView.findViewById(R.id.fee2);
		tagScroll = (HorizontalScrollView) rootView.findViewById(R.id.scr_tag);
		noticeLayout = (RelativeLayout) rootView
				.findViewById(R.id.notice_layout);
		tagContainer = (LinearLayout) rootView.findViewById(R.id.ll_tag);
		if (getArguments().containsKey("FRAGMENT_FAVORITE")) {
			this.adapter = new ProductGridAdapter(this,
					(MyFavouriteActivity) getActivity(), showAllProducts,
					this.cartButton, 3,
					isFavorite);
		} else if (getArguments().containsKey("FRAGMENT_SEARCH")) {
			this.adapter = new ProductGridAdapter(this,
					(SearchProductMerchantActivity) getActivity(),
					showAllProducts, this.cartButton,
					3, isFavorite);
		} else {
			this.adapter = new ProductGridAdapter(this, this.getActivity(),
					showAllProducts, this.cartButton,
					3, isFavorite);
		}
		this.emptyResultLayout = (RelativeLayout) rootView
				.findViewById(R.id.empty_result_layout);
		this.emptyText = (TextView) rootView.findViewById(R.id.empty_text);
		rootView.findViewById(R.id.suibiangou_btn).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						UrlRouter.routeUrl(getActivity(),
								"linqu://customer/suiyigou", "");
					}
				});
		// Favorites replace the empty-state message with their own text.
		if (isFavorite) {
			emptyText.setText("您还没有收藏商品");
		}
		this.cartCountView = (TextView) rootView
				.findViewById(R.id.cart_count_text);
		this.loadingView = rootView.findViewById(R.id.loading);
		this.listView = (ListView) rootView.findViewById(R.id.list);
		// Paging listener: it loads the next page when scrolling stops with the last row, footers
		// included, on screen.
		this.listView.setOnScrollListener(new OnScrollListener() {
			/**
			 * the position of the last visible item + 1
			 */
			private int edgePosition = 0;

			private int visibleCount = 0;

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Example: firstVisibleItem 10 and visibleItemCount 5 give edgePosition 15.
				edgePosition = firstVisibleItem + visibleItemCount;
				visibleCount = visibleItemCount;
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1) {
					// isClickable acts as the has-more flag, because onPostExecute sets it from
					// HAS_MORE.
					if (adapter.isClickable())
						if (loadTask.getStatus() == AsyncTask.Status.FINISHED) {
							// Start index = edgePosition - visibleCount + 1, i.e. the first
							// visible row + 1 (15 - 5 + 1 = 11). It only positions the list; the
							// server cursor comes from the adapter.
							loadTask = new GetProductTask(edgePosition
									- visibleCount + 1);
							loadTask.execute();
						}
				}
			}
		});
		this.listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				if (System.currentTimeMillis() - lastClickTime < 500)
					return;
				lastClickTime = System.currentTimeMillis();
				if (getActivity() instanceof SearchProductMerchantActivity)
					EventLogger.logEvent(getActivity(), "search_product");
				// Opens the web page only in the generic, non-URL, non-favorite mode when there
				// are no more pages and the tapped row is the adapter's last one. Other taps only
				// log in search.
				if (!isFavorite && !adapter.isClickable()
						&& position == (adapter.getCount() - 1)
						&& url == null) {
					if (getActivity() instanceof SearchProductMerchantActivity)
						EventLogger.logEvent(getActivity(), "search_suiyigou");
					else
						EventLogger.logEvent(getActivity(),
								"productlist_suiyigou");
					IntentNavigator.startWebView(getActivity(),
							"http://shop.example/touch/suiyigou", "随意购", false);
				}
			}
		});
		this.emptyLayout = rootView.findViewById(R.id.empty_layout);
		this.reloadButton = rootView.findViewById(R.id.try_again);
		this.reloadButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View view) {
				// Retry restarts at index 0 and does not check whether a task is already running.
				loadTask = new GetProductTask(0);
				loadTask.execute();
			}
		});
		this.noticeText = (TextView) rootView.findViewById(R.id.notice_text);
		rootView.findViewById(R.id.merchant_service_layout).setVisibility(
				this.isFavorite ? View.GONE : View.VISIBLE);
		// The end footer is added here, before onActivityCreated calls setAdapter.
		if (!this.isFavorite) {
			View view = LayoutInflater.from(getContext()).inflate(
					R.layout.end_list_item, null);
			this.listView.addFooterView(view);
		}
		this.cartButton.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ProductListFragment");
	}

	@Override
	public void onResume() {
		this.refreshCartViews();
		if (listView != null && adapter != null)
			adapter.notifyDataSetChanged();
		if (listView != null && merchantAdapter != null) {
			merchantAdapter.notifyDataSetChanged();
		}
		super.onResume();
		MobclickAgent.onPageStart("ProductListFragment");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		int currentItem = listView.getFirstVisiblePosition();
		outState.putInt("currentItem", currentItem);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			int currentItem = savedInstanceState.getInt("currentItem");
			listView.setSelection(currentItem);
		}
		super.onViewStateRestored(savedInstanceState);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		Log.d(tag, "call setUserVisibleHint:" + isVisibleToUser);
		if (isVisibleToUser) {
			this.refreshCartViews();
			if (listView != null && adapter != null && merchantAdapter == null) {
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			} else {
				if (listView != null && merchantAdapter != null) {
					listView.setAdapter(merchantAdapter);
					merchantAdapter.notifyDataSetChanged();
				}
			}
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * An empty or null list does nothing. Otherwise it builds a type-1 Order from the current
	 * user's id and the current address's contact data. Without a bound phone number the order is
	 * dropped and the binding screen opens; its RESULT_OK reruns checkoutCart.
	 */
	public final void placeOrder(List<OrderItem> orderItems) {
		if (orderItems == null || orderItems.size() == 0) {
			return;
		}
		User user = UserManager.getCurrentUser();
		UserAddress address = UserManager.getCurrentAddress();
		String name = address.getContactName();
		String phone = address.getContactPhone();
		String fullAddr = UserManager.fullAddress(address);

		Order order = new Order();

		order.setType((byte) 1);
		order.setOrderItems(orderItems);

		order.setCustomerId(UserManager.getCurrentUser().getId());
		order.setCustomerName(name);
		order.setCustomerAddress(fullAddr);
		order.setCustomerPhone(phone);

		if (UserManager.isBlank(user.getAccountPhoneNumber())) {
			startActivityForResult(new Intent(getContext(),
					BindAccountActivity.class),
					REQUEST_CHECKOUT_CART_WITH_BIND_ACCOUNT_IF_NEEDED);
		} else {
			Intent intent = new Intent(getContext(), OrderConfirmActivity.class);
			intent.putExtra("ORDER", order);
			startActivity(intent);
		}
	}

	/**
	 * Proceeds only with a bound phone, items in the cart and a cart price at least equal to the
	 * play price (null counts as 0). Example: a play price of 20 blocks a 19.5 cart but lets a
	 * 20.0 cart through. Items whose product lookup throws are skipped.
	 */
	public final void checkoutCart() {
		if (UserManager.isBlank(UserManager.getCurrentUser()
				.getAccountPhoneNumber())) {
			startActivityForResult(new Intent(getContext(),
					BindAccountActivity.class),
					REQUEST_CHECKOUT_CART_WITH_BIND_ACCOUNT_IF_NEEDED);
		} else {
			int cartCount = this.cart.getMerchantCount(this.merchantId);
			int playPrice = this.merchant.getPlayPrice() == null ? 0
					: this.merchant.getPlayPrice();
			double newCartPrice = this.cart.getMerchantPrice(this.merchantId);
			if (cartCount > 0 && newCartPrice >= playPrice) {
				List<OrderItem> myOrderItems = this.cart.getOrder()
						.getOrderItems();
				if (merchantId == null || myOrderItems == null
						|| myOrderItems.size() <= 0)
					return;
				// keep only the cart items of this merchant
				List<OrderItem> selectItems = new ArrayList<OrderItem>();
				for (OrderItem orderItem : myOrderItems) {
					try {
						Long id = orderItem.getProduct().getMerchantId();
						if (id != null && merchantId.equals(id)) {
							selectItems.add(orderItem);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (selectItems.size() > 0) {
					placeOrder(selectItems);
				}

			}
		}
	}

	/**
	 * Example: 3 items totalling 25 with a play price of 20 show the has-product icon, count "3",
	 * delivery_fee_text and the fee row; the empty cart icon, play-price text and tip show
	 * otherwise.
	 */
	public void refreshCartViews() {
		int cartCount = this.cart.getMerchantCount(merchantId);
		if (this.cartButton != null)
			if (cartCount > 0) {
				this.cartButton.setBackgroundDrawable(FenneTorApp.getInstance()
						.getResources()
						.getDrawable(R.drawable.shows_shopcar_hasproduct));
			} else
				this.cartButton.setBackgroundDrawable(FenneTorApp.getInstance()
						.getResources()
						.getDrawable(R.drawable.shows_shopcar_noproduct));
		if (this.cartCountView != null) {
			if (cartCount > 0) {
				this.cartCountView.setText("" + cartCount);
				this.cartCountView.setVisibility(View.VISIBLE);
			} else {
				this.cartCountView.setVisibility(View.GONE);
			}
		}
		if (playPriceText != null && merchant != null) {
			int playPrice = this.merchant.getPlayPrice() == null ? 0
					: this.merchant.getPlayPrice();
			// The minimum-order text gives way to delivery_fee_text once the cart is non-empty and
			// has reached the play price.
			playPriceText.setText(playPrice + "元起送");
			double newCartPrice = this.cart.getMerchantPrice(this.merchantId);
			if (cartCount > 0 && newCartPrice >= playPrice) {
				playPriceText.setVisibility(View.GONE);
				deliveryFeeText.setVisibility(View.VISIBLE);
			} else {
				playPriceText.setVisibility(View.VISIBLE);
				deliveryFeeText.setVisibility(View.GONE);
			}
		}
		// The fee tip text is set only when the merchant has one, and it shows only while the cart
		// is empty.
		if (serviceFeeText != null) {
			if (this.merchant != null
					&& !TextUtils.isEmpty(this.merchant.getServiceFeeTip())) {
				serviceFeeText.setText(merchant.getServiceFeeTip());
			}

			if (cartCount > 0) {
				serviceFeeText.setVisibility(View.GONE);
			} else {
				serviceFeeText.setVisibility(View.VISIBLE);
			}
		}
		// The fee row reuses the tip as its label and shows the formatted cart price only while
		// the cart has items.
		if (serviceFeeLabel != null && serviceFeeLayout != null
				&& serviceFeeValue != null) {
			if (this.merchant != null
					&& !TextUtils.isEmpty(this.merchant.getServiceFeeTip())) {
				serviceFeeLabel.setText(merchant.getServiceFeeTip());
			}
			double newprice = this.cart.getMerchantPrice(this.merchantId);
			if (cartCount > 0) {
				serviceFeeValue.setText(PriceFormatter.format(newprice));
				serviceFeeLayout.setVisibility(View.VISIBLE);
			} else {
				serviceFeeValue.setText("0");
				serviceFeeLayout.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * startIndex is only a list position for setSelection. The request's START_INDEX is the
	 * adapter's sort mode, which onPostExecute updates from the response's START_INDEX.
	 */
	public class GetProductTask extends AsyncTask<Void, Void, Map<String, Object>> {
		public String logTag = "GetProductTask" + type;
		public int startIndex = 0;

		public GetProductTask(int startIndex) {
			this.startIndex = startIndex;
		}

		@Override
		public Map<String, Object> doInBackground(Void... params) {
			Log.d(logTag, "doInBackground started");
			Map<String, Object> map = null;
			try {
				Map<String, Object> requestParam = new HashMap<String, Object>();
				if (getArguments().containsKey("FRAGMENT_FAVORITE")) {
					ProtocolAction getFavoriteProductAction = ActionRegistry
							.getFavoriteProductAction();
					requestParam.put("PAGE_SIZE", 15);
					requestParam.put("START_INDEX", adapter.getSortMode());
					requestParam.put("USER_ID", UserManager.getCurrentUser()
							.getId());
					map = getFavoriteProductAction.execute(requestParam);

				} else if (getArguments().containsKey("FRAGMENT_SEARCH")) {
					ProtocolAction getLoadData = ActionRegistry.getProductSearchAction();
					requestParam.put("USER_ID", UserManager.getCurrentUser()
							.getId());
					requestParam.put("LATITUDE", UserManager.getCurrentAddress()
							.getLatitude());
					requestParam.put("LONGITUDE", UserManager.getCurrentAddress()
							.getLongitude());
					requestParam.put("COUNTY", UserManager.getCurrentAddress()
							.getCounty());
					requestParam.put("NAME", searchName);
					requestParam.put("PAGE_SIZE", 15);
					requestParam.put("START_INDEX", adapter.getSortMode());
					map = getLoadData.execute(requestParam);

				} else if (merchantId != null) {
					ProtocolAction getLoadData = ActionRegistry.getProductSearchAction();
					requestParam.put("USER_ID", UserManager.getCurrentUser()
							.getId());
					requestParam.put("LATITUDE", UserManager.getCurrentAddress()
							.getLatitude());
					requestParam.put("LONGITUDE", UserManager.getCurrentAddress()
							.getLongitude());
					requestParam.put("COUNTY", UserManager.getCurrentAddress()
							.getCounty());
					requestParam.put("MERCHANT_ID", merchantId);
					requestParam.put("PAGE_SIZE", 15);
					requestParam.put("START_INDEX", adapter.getSortMode());
					// The merchant tag is sent only when it is non-null and is neither of the two
					// literal values checked here.
					boolean hasMerTage = (merchantTag == null) ? true
							: false;
					if (!hasMerTage && !merchantTag.equals("全部")
							&& !merchantTag.equals("筛选")) {
						requestParam.put("MERCHANTS_TAG", merchantTag);
					}
					map = getLoadData.execute(requestParam);

				} else {
					ProtocolAction getLoadData = ActionRegistry.getProductSearchAction();
					requestParam.put("USER_ID", UserManager.getCurrentUser()
							.getId());
					requestParam.put("COUNTY", UserManager.getCurrentAddress()
							.getCounty());
					requestParam.put("LATITUDE", UserManager.getCurrentUser()
							.getLatitude());
					requestParam.put("LONGITUDE", UserManager.getCurrentUser()
							.getLongitude());
					requestParam.put("PAGE_SIZE", 15);
					requestParam.put("START_INDEX", adapter.getSortMode());
					requestParam.put("URL", url);
					map = getLoadData.execute(requestParam);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return map;
		}

		@Override
		public void onPostExecute(Map<String, Object> result) {
			Log.d(logTag, "onPostExecute:" + result);
			loadingView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			if (result == null)
				return;
			int status = (Integer) result.get("STATUS");
			if (status == 0) {
				// product list api
				Long merchantId = (Long) result.get("MERCHANT_ID");
				Log.e("merchantId", "------->" + merchantId);
				if (merchantId != null)
					ProductListFragment.this.merchantId = merchantId;
				merchant = (CsMerchant) result.get("MERCHANT");
				if (merchant != null && activity != null)
					activity.onMerchantLoaded(merchant);
				productsByTag = (Map<String, List<Product>>) result
						.get("MAP_PRODUCT_TAGS");
				// Tagged response: the tag bar and ProductGridAdapter2 replace paging.
				if (productsByTag != null && productsByTag.size() > 0) {

					List<String> tagsSrc = (List<String>) result
							.get("MERCHANT_TAGS");
					// Re-keys the groups in MERCHANT_TAGS order. Tags [A,B] with map {B,A} give A
					// then B, and a tag without a group maps to null.
					LinkedHashMap<String, List<Product>> linkedHashMap = new LinkedHashMap<>();
					for (int i = 0; i < tagsSrc.size(); i++) {
						linkedHashMap.put(tagsSrc.get(i),
								productsByTag.get(tagsSrc.get(i)));
					}
					productsByTag = linkedHashMap;
					for (String key : linkedHashMap.keySet()) {
						Log.e("key", key);
					}
					tagScroll.setVisibility(View.VISIBLE);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(0, 0, UnitUtils.dip2px(activity,
							10), 0);
					int j = 0;
					// Each tag view's position j is the list position its click scrolls to, and
					// onScroll maps firstVisibleItem back to the same index.
					for (final String string : tagsSrc) {
						final TextView textView = new TextView(activity);
						textView.setText(string);
						textView.setPadding(UnitUtils.dip2px(activity, 5),
								UnitUtils.dip2px(activity, 11),
								UnitUtils.dip2px(activity, 5),
								UnitUtils.dip2px(activity, 11));
						textView.setTextSize(13);
						textView.setTextColor(0xFF48453C);

						// The selector background follows setSelected, while text colour is set by
						// hand for each state change.
						textView.setBackgroundResource(R.drawable.tag_select);
						final int position = j;
						textView.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								listView.smoothScrollToPosition(position);
								if (tagContainer
										.getChildAt(selectedTagIndex) != null) {
									tagContainer.getChildAt(selectedTagIndex)
											.setSelected(false);
									((TextView) tagContainer
											.getChildAt(selectedTagIndex))
											.setTextColor(0xFF48453C);
								}

								textView.setSelected(true);
								selectedTagIndex = position;
								((TextView) tagContainer.getChildAt(position))
										.setTextColor(0xFFF15A5A);
								// Marks this scroll as click-driven so the listener below ignores
								// it for 800 ms.
								isScrolling = true;
								lastTagClickTime = System.currentTimeMillis();
							}
						});
						if (j == 0) {
							textView.setSelected(true);
							selectedTagIndex = 0;
						}
						j++;
						tagContainer.addView(textView, layoutParams);
					}
					((TextView) tagContainer.getChildAt(0))
					.setTextColor(0xFFF15A5A);

					merchantAdapter = new ProductGridAdapter2(activity,
							cartButton, 3,
							productsByTag, ProductListFragment.this.merchantId);
					listView.setAdapter(merchantAdapter);
					// An empty grouped adapter hides the list and shows the empty-result layout.
					if (merchantAdapter.getCount() > 0) {
						emptyResultLayout.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
					} else if (status == 0) {
						listView.setVisibility(View.GONE);
						emptyResultLayout.setVisibility(View.VISIBLE);
						emptyLayout.setVisibility(View.GONE);
					} else {
						listView.setVisibility(View.GONE);
						emptyResultLayout.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.VISIBLE);
					}
					listView.setSelection(startIndex);
					merchantAdapter.notifyDataSetChanged();
					// Replaces the paging listener, so a tagged list loads no further pages.
					listView.setOnScrollListener(new OnScrollListener() {

						@Override
						public void onScrollStateChanged(AbsListView view,
								int scrollState) {
							if (scrollState == SCROLL_STATE_IDLE) {
								// ignore scroll events caused by a recent tag click
								if (isScrolling) {
									if (System.currentTimeMillis()
											- lastTagClickTime < 800)
										return;
								}
								isScrolling = false;

							}

						}

						@Override
						public void onScroll(AbsListView view,
								int firstVisibleItem, int visibleItemCount,
								int totalItemCount) {

							if (isScrolling) {
								if (System.currentTimeMillis()
										- lastTagClickTime < 800)
									return;
							}
							isScrolling = false;
							// Moves the highlight to the tag at firstVisibleItem when they differ
							// and the old tag view exists.
							if (firstVisibleItem != selectedTagIndex) {
								if (tagContainer.getChildAt(selectedTagIndex) != null) {
									tagContainer.getChildAt(selectedTagIndex)
											.setSelected(false);
									((TextView) tagContainer
											.getChildAt(selectedTagIndex))
											.setTextColor(0xFF48453C);
									tagContainer.getChildAt(firstVisibleItem)
											.setSelected(true);
									((TextView) tagContainer
											.getChildAt(firstVisibleItem))
											.setTextColor(0xFFF15A5A);
									float tagScrollX = tagContainer
											.getChildAt(firstVisibleItem)
											.getX();
									float childViewWidth = tagContainer
											.getChildAt(firstVisibleItem)
											.getWidth();
									// Scrolls the tag bar when the tag lies outside the screen.
									// Example: x 500, width 80, scrollX 0, screenWidth 540 gives
									// 580 > 540, so it scrolls to 440.
									if ((tagScrollX - tagScroll.getScrollX()) < 0
											|| ((tagScrollX + childViewWidth - tagScroll
													.getScrollX()) > screenWidth)) {
										tagScroll.scrollTo(
												(int) tagScrollX - 60, 0);
									}
									selectedTagIndex = firstVisibleItem;
								}

							}
						}
					});
				} else {
					tagScroll.setVisibility(View.GONE);

					// Paged response: footers are cleared before the new page decides which one to
					// show.
					adapter.hideLoadingFooter();
					adapter.hideEndFooter();
					List<Product> products = (List<Product>) result
							.get("PRODUCT");
					// The returned START_INDEX is stored with setSortMode and becomes the next
					// request's cursor.
					Integer newStartIndex = (Integer) result.get("START_INDEX");
					Boolean moreItems = (Boolean) result.get("HAS_MORE");
					// Add tag to activity
					List<String> tag = (List<String>) result.get("MERCHANT_TAGS");
					// Tags from a paged response build the host's filter menu; this needs
					// activity, which only the generic mode sets.
					if (tag != null) {
						activity.setupFilterMenu(tag);
					}
					if (products != null)
						adapter.appendProducts(products);
					if (newStartIndex != null)
						adapter.setSortMode(newStartIndex);
					// HAS_MORE shows the loading footer; otherwise the generic non-URL list shows
					// the end footer.
					if (moreItems != null && adapter.getCount() > 0) {
						adapter.setClickable(moreItems);
						if (moreItems)
							adapter.showLoadingFooter();
						else if (!isFavorite && url == null) // Show end
							// footer for
							// product list
							adapter.showEndFooter();
					}
					if (adapter.getCount() > 0) {
						emptyResultLayout.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
					} else if (status == 0) {
						listView.setVisibility(View.GONE);
						emptyResultLayout.setVisibility(View.VISIBLE);
						emptyLayout.setVisibility(View.GONE);
					} else {
						listView.setVisibility(View.GONE);
						emptyResultLayout.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.VISIBLE);
					}
					listView.setSelection(startIndex);
					adapter.notifyDataSetChanged();
				}
				// A missing NOTICE keeps the earlier one, so once shown the notice stays visible.
				String notice = (String) result.get("NOTICE");
				if (notice != null)
					ProductListFragment.this.notice = notice;
				if (!UserManager.isBlank(ProductListFragment.this.notice)) {
					noticeText.setText(ProductListFragment.this.notice);
					noticeLayout.setVisibility(View.VISIBLE);
				}
				refreshCartViews();
			}
		}

		@Override
		public void onPreExecute() {
			if (adapter.getCount() == 0) {
				loadingView.setVisibility(View.VISIBLE);
				emptyResultLayout.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
			} else {
				listView.setSelection(startIndex + 1);
				Log.d(logTag, "add foot view");
			}
			super.onPreExecute();
		}
	}

}
