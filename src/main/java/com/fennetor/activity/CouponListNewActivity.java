/*
 * Shows the user's coupons in a pull-to-refresh list and lets the user redeem a code or act on an
 * unused coupon. The list comes either from the intent extras or, page by page, from the server
 * through the JSON model. initData reads the extras, onLoadData asks the model for a page, and
 * onRequestResult converts the protocol coupons into the shared coupons list and rewraps it. In
 * select mode the code input is hidden, nothing is loaded from the server, and tapping a coupon
 * returns it to the caller. Otherwise a tap opens a product, a nearby merchant found by
 * GetMerchantTask, or the coupon's link.
 */
package com.fennetor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.fennetor.activity.base.BaseLoadMoreActivity;
import com.fennetor.customer.model.CouponListJsonModel;
import com.fennetor.customer.model.base.JsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.fruit.R;
import com.fennetor.protocol.CsCoupon;
import com.fennetor.protocol.CsMyCouponResponse;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.Merchant;
import com.welrotra.datatype.commerce.Coupon;
import com.welrotra.datatype.converter.CommerceDataConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.Analytics;
import app.common.UrlRouter;
import app.common.IntentNavigator;
import app.widget.listener.SelectionListener;
import app.action.ProtocolAction;
import app.action.ActionRegistry;
import app.net.request.ResponseData;
import app.common.UserManager;

public class CouponListNewActivity extends BaseLoadMoreActivity implements
		SelectionListener<Entry> {

	/**
	 * Set from the IS_SELECT extra (default false); when true it hides the code input, skips
	 * server loading and makes a tap return the coupon as the activity result.
	 */
	boolean isSelect;

	/**
	 * Coupons currently shown; null until a list is passed in or a response arrives, and set back
	 * to null after a successful redemption so the next load starts over.
	 */
	ArrayList<Coupon> coupons;

	@Override
	public JsonModel getModel() {
		return getJsonModel();
	}

	@Override
	public JsonModel createModel() {
		return createJsonModel();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.ac_coupon_list_new);
		setTitleText(getString(R.string.title_coupon));

		// isSelect and coupons are filled from the extras in initData, so this code depends on
		// that having run first.
		if (isSelect) {
			findViewById(R.id.input_code_container).setVisibility(View.GONE);
		}
		setDataSource(this);
		// A passed-in list is shown at once, with the empty label visible only when the list has
		// no items.
		if (coupons != null) {
			showEntry(wrapEntry(coupons, R.layout.item_coupon_list), false);
			findViewById(R.id.tvEmpty).setVisibility(View.GONE);
			if (coupons.size() == 0) {
				findViewById(R.id.tvEmpty).setVisibility(View.VISIBLE);
			}
		}
	}

	protected CouponListJsonModel createJsonModel() {
		return new CouponListJsonModel();
	}

	protected CouponListJsonModel getJsonModel() {
		return (CouponListJsonModel) model;
	}

	@Override
	protected void initData(Bundle bundle) {
		super.initData(bundle);
		Bundle extras = getIntent().getExtras();
		// Without a COUPONS extra this stays null, and the list is then filled from server
		// responses instead.
		coupons = (ArrayList<Coupon>) extras.get("COUPONS");
		isSelect = getIntent().getExtras().getBoolean("IS_SELECT", false);
	}

	@Override
	public <T> WrapperObj<T> wrapEntry(T t, int layoutId) {
		// Each wrapper copies the current isSelect value along with the data and layout id.
		WrapperObj<T> obj = new WrapperObj<T>();
		obj.setData(t);
		obj.setSelectMode(isSelect);
		obj.setLayoutId(layoutId);
		return obj;
	}

	public void onClickConvert(View view) {
		Analytics.onEvent(this, "coupon_exchange");
		EditText input = (EditText) findViewById(R.id.input_code);
		String s = input.getText().toString();
		// Blank or whitespace-only input stops here with a prompt, and no request is sent.
		if (s == null || s.trim().length() == 0) {
			Toast.makeText(this, "请输入兑换码", Toast.LENGTH_SHORT).show();
			return;
		}
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden before the redemption task starts and shows its loading view.
		imm.hideSoftInputFromWindow(view.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		new CouponConvertTask(s).execute();
	}

	@Override
	public void onItemClick(Entry t, boolean isLongClick) {
		if (t != null) {
			String action = t.getIntent().getAction();
			// Only entries whose intent carries the coupon-click action are handled, and only when
			// they are wrappers holding a Coupon; anything else is ignored.
			if (!TextUtils.isEmpty(action) && "com.coupon.click".equals(action)) {
				if (!(t instanceof WrapperObj)) {
					return;
				}
				Object obj = ((WrapperObj<?>) t).getData();
				if (!(obj instanceof Coupon)) {
					return;
				}
				Coupon coupon = (Coupon) obj;
				// Only coupons with status 0 react to a tap; other statuses do nothing.
				if (coupon != null && coupon.getStatus() == (byte) 0) {
					// in select mode the chosen coupon is returned to the caller
					if (isSelect) {
						Intent intent = new Intent();
						intent.putExtra("COUPON", coupon);
						setResult(RESULT_OK, intent);
						finish();
					} else {
						// Type 6 opens the product view with the merchant id directly, type 2
						// first searches for a merchant under that id, and any other type follows
						// its link URL if it has one.
						if (coupon.getType() == (byte) 6) {
							IntentNavigator.startProduct(
									CouponListNewActivity.this,
									coupon.getMerchantId(), "商品");
						} else if (coupon.getType() == (byte) 2) {
							new GetMerchantTask(coupon.getMerchantId())
									.execute();
						} else {
							if (!TextUtils.isEmpty(coupon.getLinkUrl()))
								UrlRouter.routeUrl(CouponListNewActivity.this,
										coupon.getLinkUrl(), "");
						}
					}
				}
			}
		}
	}

	@Override
	public void onLoadData(boolean isLoadMore, int flag) {
		// In select mode the shown list is the passed-in one, so loading is ended at once without
		// a request.
		if (isSelect) {
			completeLoading();
		} else {
			// The offset is 0 when isLoadMore is set or no list exists, and the current count
			// otherwise; for example, with 10 coupons held and isLoadMore false, 10 items are
			// requested starting at index 10.
			getJsonModel().loadCouponList(
					isLoadMore || coupons == null ? 0 : coupons.size(), 10,
					null, null, isLoadMore);
		}

	}

	@Override
	public void onRequestResult(int action, ResponseData ret, Object obj) {
		super.onRequestResult(action, ret, obj);
		if (action == LQRequestAction.MY_COUPON.getCode()) {
			boolean isLoadMore = false;
			// The extra object of the response, when it is a Boolean, is read as the isLoadMore
			// flag.
			if (obj instanceof Boolean) {
				isLoadMore = (Boolean) obj;
			}
			CsMyCouponResponse response = (CsMyCouponResponse) ret.getTypedData();
			if (response != null) {
				List<CsCoupon> csCoupons = response.getCoupons();

				List<Coupon> temp = new ArrayList<Coupon>();
				if (csCoupons != null) {
					for (CsCoupon csCoupon : csCoupons) {
						temp.add(CommerceDataConverter.convert(csCoupon));
					}
				}
				// With no list yet, or with isLoadMore true, a new list replaces the old items;
				// otherwise the page is appended, so 10 held coupons plus 4 new ones give 14.
				if (coupons == null || isLoadMore) {
					coupons = new ArrayList<Coupon>();
				}
				if (temp != null)
					coupons.addAll(temp);

				// The second argument is true only when this page contained at least one coupon.
				showEntry(wrapEntry(coupons, R.layout.item_coupon_list),
						temp != null && temp.size() != 0);
				findViewById(R.id.tvEmpty).setVisibility(View.GONE);
				if (coupons.size() == 0) {
					findViewById(R.id.tvEmpty).setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void onRequestFailure(int action, ResponseData ret, Object obj) {
		super.onRequestFailure(action, ret, obj);
		// Failed coupon requests still end the loading indicator.
		if (action == LQRequestAction.MY_COUPON.getCode()) {
			completeLoading();
		}
	}

	@Override
	public void onRequestError(int action, Object obj) {
		super.onRequestError(action, obj);
		if (action == LQRequestAction.MY_COUPON.getCode()) {
			completeLoading();
		}
	}

	/**
	 * Redeems a code off the UI thread; on status 0 it clears the list and refreshes, and
	 * otherwise it hides the loading view and shows the server's message.
	 */
	class CouponConvertTask extends AsyncTask<Void, Void, Map<String, Object>> {

		String convertCode;

		public CouponConvertTask(String convertCode) {
			this.convertCode = convertCode;
		}

		@Override
		protected void onPreExecute() {
			showLoading();
			super.onPreExecute();
		}

		@Override
		protected Map<String, Object> doInBackground(Void... params) {
			ProtocolAction api = ActionRegistry.getConvertCouponAction();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("USER_ID", UserManager.getCurrentUser().getId());
			map.put("CONVERT_CODE", convertCode);
			return api.execute(map);
		}

		@Override
		protected void onPostExecute(Map<String, Object> result) {
			handleConvertResult(result);
		}

		protected void handleConvertResult(Map<String, Object> result) {
			Integer status = (Integer) result.get("STATUS");
			if (status == 0) {
				Toast.makeText(CouponListNewActivity.this, "优惠券兑换成功",
						Toast.LENGTH_SHORT).show();
				// With coupons null, the next load requests offset 0 and onRequestResult starts a
				// new list.
				coupons = null;
				onRefresh();
			} else {
				hideLoading();
				String msg = (String) result.get("STATUS_MESSAGE");
				Toast.makeText(CouponListNewActivity.this, msg,
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Searches near the user's current address for a merchant whose parent id is the coupon's
	 * merchant id, then opens the first match's product page or shows a toast when there is none.
	 */
	public class GetMerchantTask extends
			AsyncTask<Void, Void, Map<String, Object>> {

		private Long merchantId;

		private GetMerchantTask(Long merchantId) {
			this.merchantId = merchantId;
		}

		@Override
		protected void onPreExecute() {
			showLoading();
			super.onPreExecute();
		}

		@Override
		protected Map<String, Object> doInBackground(Void... params) {
			ProtocolAction searchapi = ActionRegistry.getMerchantSearchAction();
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("USER_ID", UserManager.getCurrentUser().getId());
			param.put("LATITUDE", UserManager.getCurrentAddress().getLatitude());
			param.put("LONGITUDE", UserManager.getCurrentAddress().getLongitude());
			param.put("COUNTY", UserManager.getCurrentAddress().getCounty());
			param.put("SORT_TYPE", (byte) 2);
			param.put("SEARCH_TYPE", (byte) 5);
			// A page size of 1 from index 0 asks for just the first match.
			param.put("PAGE_SIZE", 1);
			param.put("START_INDEX", 0);
			param.put("PARENT_ID", merchantId);
			return searchapi.execute(param);
		}

		@Override
		protected void onPostExecute(Map<String, Object> result) {
			handleMerchantResult(result);
		}

		protected void handleMerchantResult(Map<String, Object> result) {
			// The loading view is hidden before the status check, so it closes in every outcome; a
			// nonzero status does nothing more.
			hideLoading();
			Integer status = (Integer) result.get("STATUS");
			if (status == 0) {
				List<Merchant> merchants = (List<Merchant>) result
						.get("MERCHANTS");

				Merchant merchant = null;
				if (merchants != null && merchants.size() > 0) {
					merchant = merchants.get(0);
					IntentNavigator.startProduct(
							CouponListNewActivity.this,
							merchant.getId(),
							merchant.getName());

				} else {
					Toast.makeText(CouponListNewActivity.this,
							"抱歉，附近没有可选商家，请换张优惠券试试", Toast.LENGTH_SHORT).show();
				}
			}
		}

	}
}
