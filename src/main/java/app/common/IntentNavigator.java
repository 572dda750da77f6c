/*
 * Starts the app's screens, packing each target's arguments into Intent extras under the keys that
 * screen reads. Methods come in variants taking a Context, an Activity or a Fragment; the Fragment
 * versions call the fragment's own startActivity or startActivityForResult so that results come
 * back to that fragment. Some screens are started through their own static helpers, which receive
 * fixed request codes 2006 and 2009. Keys such as MERCHANT_ID, TITLE and IS_SELECT are shared
 * across several screens, so changing one here means changing the receiving activities too.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fennetor.activity.AddressCreateActivity;
import com.fennetor.activity.AddressManageActivity;
import com.fennetor.activity.BindAccountActivity;
import com.fennetor.activity.CouponInactivityListActivity;
import com.fennetor.activity.CouponListActivity;
import com.fennetor.activity.CouponSelectActivity;
import com.fennetor.activity.CouponVipDetailActivity;
import com.fennetor.activity.MerchantJoinActivity;
import com.fennetor.activity.ProductActivity;
import com.fennetor.activity.ProductDetailActivity;
import com.fennetor.activity.PurchaseCarNewActivity;
import com.fennetor.activity.SearchProductMerchantActivity;
import com.fennetor.activity.WebViewActivity;
import com.fennetor.customer.activity.DeliverInformationActivity;
import com.fennetor.customer.activity.RechargeCardActivity;
import com.welrotra.datatype.DeliverUser;
import com.welrotra.datatype.commerce.Coupon;

import java.util.ArrayList;


public final class IntentNavigator {
	public static void startSearchProductMerchant(Context context, String word, String searchTag, String searchAble) {
		// A null or empty search word opens nothing and gives the caller no signal.
		if (TextUtils.isEmpty(word)) {
			return;
		}
		Intent intent = new Intent(context, SearchProductMerchantActivity.class);
		intent.putExtra("word", word);
		intent.putExtra("INTENT_KEY_SEARCH_TAG", searchTag);
		intent.putExtra("INTENT_KEY_SEARCH_ABLE", searchAble);
		context.startActivity(intent);
	}

	public static void startPurchaseCar(Context context) {
		Intent intent = new Intent(context, PurchaseCarNewActivity.class);
		context.startActivity(intent);
	}

	public static void startAddressCreate(Activity activity, boolean selectMode) {
		// The current address comes from UserManager, the flag passed is the inverse of
		// selectMode, and the result comes back with request code 2006.
		AddressCreateActivity.startForResult(activity, UserManager.getCurrentAddress(), !selectMode, 2006);
	}

	public static void startBindAccountForResult(Activity activity, boolean showSkip, int requestCode) {
		Intent intent = new Intent(activity, BindAccountActivity.class);
		intent.putExtra("SHOW_SKIP", showSkip);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Started through the fragment, so the result goes to the fragment's onActivityResult rather
	 * than only to its activity.
	 */
	public static void startBindAccountFromFragment(Fragment fragment, boolean showSkip, int requestCode) {
		Intent intent = new Intent(fragment.getActivity(), BindAccountActivity.class);
		intent.putExtra("SHOW_SKIP", showSkip);
		fragment.startActivityForResult(intent, requestCode);
	}

	public static void startCouponVipDetail(Activity activity, int couponId) {
		Intent intent = new Intent(activity, CouponVipDetailActivity.class);
		intent.putExtra("accountCouponId", couponId);
		activity.startActivity(intent);
	}

	public static void startCouponList(Fragment fragment) {
		Intent intent = new Intent(fragment.getActivity(), CouponListActivity.class);
		// IS_SELECT false opens the list for browsing, whereas startCouponSelectForResult sends
		// true together with a coupon list.
		intent.putExtra("IS_SELECT", false);
		fragment.startActivity(intent);
	}

	public static void startDeliverInformation(Fragment fragment, DeliverUser deliverUser) {
		DeliverInformationActivity.startWithUser(fragment.getContext(), deliverUser);
	}

	public static void startCouponInactivityList(Fragment fragment, int couponType) {
		Intent intent = new Intent(fragment.getActivity(), CouponInactivityListActivity.class);
		// The coupon type travels under the key "position", which the receiving screen must read.
		intent.putExtra("position", couponType);
		fragment.startActivity(intent);
	}


	public static void startMerchantJoin(Context context) {
		Intent intent = new Intent(context, MerchantJoinActivity.class);
		context.startActivity(intent);
	}

	public static void startRechargeCard(Activity context) {
		Intent intent = new Intent(context, RechargeCardActivity.class);
		context.startActivity(intent);
	}

	public static void startRechargeCardForResult(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, RechargeCardActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void callPhoneNumber(Context context, String phoneNumber) {
		// The whole string is parsed as the URI, so it must already carry the tel: scheme;
		// ACTION_CALL also needs the CALL_PHONE permission or startActivity throws
		// SecurityException.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phoneNumber));
		// setFlags replaces any flags already on the intent rather than adding to them.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void startCouponSelectForResult(Activity activity, ArrayList<Coupon> coupons, int requestCode) {
		Intent intent = new Intent(activity, CouponSelectActivity.class);
		intent.putExtra("IS_SELECT", true);
		// The list is stored as a Serializable extra, so every Coupon in it must be serializable
		// when the intent is sent.
		intent.putExtra("COUPONS", coupons);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void startProductDetail(Context context, Long merchantId, Long productId) {
		Intent intent = new Intent(context, ProductDetailActivity.class);
		// The boxed Long ids go in as Serializable extras, and a null id is stored as null rather
		// than rejected.
		intent.putExtra("PRODUCT_ID", productId);
		intent.putExtra("MERCHANT_ID", merchantId);
		context.startActivity(intent);
	}

	public static void startProduct(Context context, Long merchantId, String merchantTitle) {
		Intent intent = new Intent(context, ProductActivity.class);
		intent.putExtra("MERCHANT_ID", merchantId);
		intent.putExtra("TITLE", merchantTitle);
		context.startActivity(intent);
	}

	public static void startProductFromFragment(Fragment fragment, Long merchantId, String merchantTitle) {
		Intent intent = new Intent(fragment.getActivity(), ProductActivity.class);
		intent.putExtra("MERCHANT_ID", merchantId);
		intent.putExtra("TITLE", merchantTitle);
		fragment.startActivity(intent);
	}

	public static void startAddressManage(Activity activity, boolean selectMode, String title) {
		// The result comes back with request code 2009 and the title is shown by the address
		// screen.
		AddressManageActivity.startForResultWithTitle(activity, title, selectMode, 2009);
	}

	public static void startWebView(Context context, String url, String title, boolean flag) {
		Intent intent = new Intent(context, WebViewActivity.class);
		// These three extra keys match startWebViewFromFragment, so both paths open the same page
		// setup.
		intent.putExtra("WEB_URL", url);
		intent.putExtra("TITLE", title);
		intent.putExtra("FLAG", flag);
		context.startActivity(intent);
	}

	public static void startWebViewFromFragment(Fragment fragment, String url, String title, boolean flag) {
		Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
		intent.putExtra("WEB_URL", url);
		intent.putExtra("TITLE", title);
		intent.putExtra("FLAG", flag);
		fragment.startActivity(intent);
	}


}
