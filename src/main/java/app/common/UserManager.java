/*
 * Static helpers built around the session returned by AppContext.getInstance(), which is re-read
 * on each call, so results follow the current user and address. Login helpers check the session
 * user and, when needed, send the user to the bind-account screen. Order helpers fill an Order
 * from a URI's query parameters, or strip an existing order and open the confirm screen with it. A
 * static block builds the image display presets before any load*Image call can use them. The rest
 * are independent utilities for address text, unit conversion, distance, the location client, the
 * device id and formatting.
 */
package app.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.common.R;
import com.fennetor.activity.BindAccountActivity;
import com.fennetor.activity.CommunitySearchActivity;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.customer.activity.SuiYiGouOrderConfirmActivity;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.SuiyigouOrderItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import app.core2.AppContext;
import app.action.UserTask;
import app.task.LoginTask;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class UserManager {

	public static boolean isLoggedIn() {
		// A user counts as logged in only with a non-null accountId above zero; a user object
		// alone is not enough.
		return getCurrentUser() != null && getCurrentUser().getAccountId() != null && getCurrentUser().getAccountId() > 0;
	}

	/**
	 * A null order gets a new Order carrying the delivery coordinates, pay way, customer address
	 * and baskOrderId. An existing order keeps those fields, and only its first item and a missing
	 * pay way are touched. For example, "?productName=tea&latitude=30.1" on a null order yields
	 * pay way 2 and one item named tea with purchase latitude 30.1.
	 */
	public static Order parseOrderFromUri(String dataString, Order order) {
		// An empty string returns the given order untouched, which may be null.
		if (TextUtils.isEmpty(dataString))
			return order;
		Uri uri = Uri.parse(dataString);
		String destPayWay = uri.getQueryParameter("destpayway");
		String productName = uri.getQueryParameter("address");
		String latitude = uri.getQueryParameter("latitude");  //发起页面地址
		String longitude = uri.getQueryParameter("longitude");
		String customerAddress = uri.getQueryParameter("customerAddress");//送达地址
		String customerLatitude = uri.getQueryParameter("customerLatitude");    //送达地址的经纬度
		String customerLongitude = uri.getQueryParameter("customerLongitude");
		String productTitle = uri.getQueryParameter("productName");
		String baskOrderId = uri.getQueryParameter("baskOrderId");
		String localPicUrl = uri.getQueryParameter("androidlocalPicUrl");


		if(order==null){
			order = new Order();
			if (!TextUtils.isEmpty(customerLatitude))
				order.setLatitude(Double.valueOf(customerLatitude));
			if (!TextUtils.isEmpty(customerLongitude))
				order.setLongitude(Double.valueOf(customerLongitude));
			// A missing destpayway becomes 2; Byte.valueOf throws on text outside -128..127.
			order.setDestPayway(Byte.valueOf(TextUtils.isEmpty(destPayWay) ? "2" : destPayWay));
			order.setCustomerAddress(customerAddress);
			if (!TextUtils.isEmpty(baskOrderId))order.setBaskOrderId(Integer.valueOf(baskOrderId));
		}
		// Ensures at least one item exists, so the get(0) calls below have an element.
		if (order.getSuiyigouOrderItems() == null || order.getSuiyigouOrderItems().size() <= 0) {
			order.setSuiyigouOrderItems(new ArrayList<SuiyigouOrderItem>());
			SuiyigouOrderItem orderItem = new SuiyigouOrderItem();
			order.getSuiyigouOrderItems().add(orderItem);
		}
		// Absent parameters come back as null from getQueryParameter and overwrite the item's
		// existing name and address with null.
		order.getSuiyigouOrderItems().get(0).setProductName(productTitle);
		order.getSuiyigouOrderItems().get(0).setPurchaseAddress(productName);

		if (!TextUtils.isEmpty(localPicUrl)){
			List<String> picList=new ArrayList<>();
			picList.add(localPicUrl);
			order.getSuiyigouOrderItems().get(0).setPhotoUrls(picList);
		}
		if (!TextUtils.isEmpty(latitude))
			order.getSuiyigouOrderItems().get(0).setPurchaseLatitude(Double.valueOf(latitude));
		if (!TextUtils.isEmpty(longitude))
			order.getSuiyigouOrderItems().get(0).setPurchaseLongitude(Double.valueOf(longitude));
		// Covers an existing order that had no pay way set.
		if (order.getDestPayway() == null)
			order.setDestPayway((byte) 2);
		return order;
	}
    public static UserAddress getCurrentAddress() {
        // Null when no address has been chosen in the session.
        return getSession().getUserAddress();
    }

    public static AppContext getSession() {
        return AppContext.getInstance();
    }


	public static User getCurrentUser() {
        return getSession().getUser();
    }

	
	/**
	 * A false return means the bind-account screen was started and the caller should stop its
	 * action.
	 */
	public static boolean requireLogin(Activity activity) {
        if (isLoggedIn()) {
			return true;
		} else {
			activity.startActivity(new Intent(activity, BindAccountActivity.class));
			return false;
		}
	}

	public static boolean requireLoginForResult(Activity activity, int resultCode) {
		if (isLoggedIn()) {
			return true;
		} else {
			// resultCode is passed on as the request code that onActivityResult will later see.
			IntentNavigator.startBindAccountForResult(activity, false, resultCode);
			return false;
		}
	}
	
	/**
	 * The return value is the reverse of requireLogin: true means the bind screen was launched. It
	 * accepts any non-null accountId, so an accountId of 0 passes here but fails isLoggedIn.
	 */
	public static boolean requireBindAccount(Context context) {
		User currentUser = getCurrentUser();
		if (currentUser == null || currentUser.getAccountId() == null) {
			context.startActivity(new Intent(context, BindAccountActivity.class));
			return true;
		} else {
			return false;
		}
	}

	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean isDispatchable(Order order) {
		// Dispatchable means not Daojia and no deliver user whose role is 4. A missing deliver
		// user or role counts as dispatchable.
		return !order.getIsDaojia() && (order.getDeliverUser() == null || order.getDeliverUser().getRole() == null || order.getDeliverUser().getRole().byteValue() != 4);
	}
	
	public static boolean isSelfDelivered(Order order) {
		// True only when a deliver user with role 4 is set.
		return order.getDeliverUser() != null && order.getDeliverUser().getRole() != null && order.getDeliverUser().getRole().byteValue() == 4;
	}
	
	

	public static boolean isValidPhone(String phoneNo) {
		if (TextUtils.isEmpty(phoneNo)) {
			return false;
		}
		// matches needs the whole string: exactly 11 digits starting with 1. "13800000000" passes,
		// while "+8613800000000" and "1380000000" fail.
		return phoneNo.matches("[1]\\d{10}");
	}

    public static void openOrderConfirm(Order order, Activity activity, String productPrefix) {
        reorderAndConfirm(order, activity, productPrefix, false);
    }

    /**
     * Mutates the passed order in place, clearing ids, customer data, location and comment so the
     * confirm screen treats it as new. The order needs at least one item, or get(0) throws.
     */
    public static void reorderAndConfirm(Order order, Activity activity, String productPrefix, boolean retainPhotoUrls) {
        order.setId(null);
        order.setPhotoUrl(null);
        order.setCustomerId(null);
        order.getSuiyigouOrderItems().get(0).setOrderId(null);
        order.getSuiyigouOrderItems().get(0).setId(null);
        if (!retainPhotoUrls) {
            order.getSuiyigouOrderItems().get(0).setPhotoUrls(null);
        }
        order.setCustomerAddress(null);
        order.setCustomerName(null);
        order.setLatitude(null);
        order.setLongitude(null);
        order.setComment(null);
        order.setDestPayway((byte) 2);

        // The prefix and existing name are joined with exactly one comma. "tea" or "tea," plus
        // "milk" both give "tea,milk", and an empty name gives the prefix alone.
        if (!TextUtils.isEmpty(productPrefix)) {
            String necessity = order.getSuiyigouOrderItems().get(0).getProductName();
            if (!TextUtils.isEmpty(necessity)) {
                if (productPrefix.substring(productPrefix.length() - 1, productPrefix.length()).equals(",")) {
                    order.getSuiyigouOrderItems().get(0).setProductName(productPrefix + necessity);
                } else {
                    order.getSuiyigouOrderItems().get(0).setProductName(productPrefix + "," + necessity);
                }

            } else {
                order.getSuiyigouOrderItems().get(0).setProductName(productPrefix);
            }
        }

        Intent intent = new Intent(activity, SuiYiGouOrderConfirmActivity.class);
        intent.putExtra("order", order);
        activity.startActivity(intent);
    }

	public static void openHome(Activity activity) {
		// With a user present, the next screen is the main screen or, without an address, the
		// community search; the current activity finishes in both cases.
		if (getCurrentUser() != null) {

			if (UserManager.getCurrentAddress() != null) {
				Intent intent = new Intent(activity, MainActivity.class);
				activity.startActivity(intent);
				activity.finish();
			} else {
				CommunitySearchActivity.startFromContext(activity,true);
				activity.finish();
			}

		} else {
			// Without a session user, register parameters are built and handed to LoginTask, and
			// the current activity stays open.
			HashMap<String, Object> params = new HashMap<String, Object>();
			User user = new User();
			user.setDeviceId(AppSession.getInstance().getActionType());
			if (getSession().clientId != null) {
				user.setClientId(getSession().clientId);
			}
			params.put("USER", user);
			params.put("USER_ACTION", UserTask.registerAction);
			try {
				PackageManager pm = activity.getPackageManager();
				// Copies the "UMENG_CHANNEL" manifest meta-data into PARA_FIRMWARE; missing
				// meta-data just leaves that key out.
				ApplicationInfo mApplicationInfo = pm.getApplicationInfo(
						activity.getPackageName(), PackageManager.GET_META_DATA);
				if (mApplicationInfo != null
						&& mApplicationInfo.metaData != null) {
					String isCourierApp = mApplicationInfo.metaData
							.getString("UMENG_CHANNEL");
					params.put("PARA_FIRMWARE", isCourierApp);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			LoginTask loadTask = new LoginTask(activity);
			loadTask.execute(params);
		}
	}

	public static boolean isDaojia(Order order) {
		// Unboxes the Boolean from getIsDaojia directly.
		return order.getIsDaojia();
	}

	public static String fullAddress(UserAddress address) {
		if (address == null)
			return "";
		// Only the community-and-door part is trimmed. Street "A", community null, door "3" gives
		// "A 3", while a null street gives a leading space, e.g. " B 3".
		return emptyIfNull(address.getStreet()) + " " + (emptyIfNull(address.getCommunityName()) + " " + emptyIfNull(address.getDoorNumber())).trim();
	}

	public static String shortAddress(UserAddress address) {
		if (address == null)
			return "";
		// Trims the whole result, so a missing part leaves no stray space.
		return (emptyIfNull(address.getStreet()) + " " + emptyIfNull(address.getCommunityName())).trim();
	}

	public static int dpToPx(Context context, float dp) {
	    float density = context.getResources().getDisplayMetrics().density;
	    // Adding 0.5 before truncating rounds to nearest for positive values: 10dp at density 2.75
	    // gives 27.5 + 0.5, so 28.
	    return (int)(dp * density + 0.5f);
	}
	
	public static int pxToSp(Context context, float pixel) {
	    // scaledDensity includes the user's font scale; 42px at 3.0 gives 14.
	    float density = context.getResources().getDisplayMetrics().scaledDensity;
	    return (int)(pixel / density + 0.5f);
	}
	
	/**
	 * Same rounding as dpToPx, but it needs no Context because it reads the application's display
	 * metrics.
	 */
	public static int dpToPixels(float dp) {
		DisplayMetrics displayMetrics = getSession().getApplication().getResources()
				.getDisplayMetrics();
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				displayMetrics) + 0.5f);
	}

    /**
     * Returns a new User carrying only the current user's id, or null without a user.
     */
    public static User cloneUserWithId() {
        User user = getCurrentUser();
        User ret = null;
        if (user != null) {
            ret = new User();
            ret.setId(user.getId());
        }
        return ret;

    }

	public static double degreesToRadians(double angle) {
		return Math.PI * angle / 180.0;
	}

	/**
	 * Haversine distance on a sphere of radius 6378.137 km; one degree of latitude at equal
	 * longitude gives about 111.32 km.
	 */
	public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
		double radLat1 = degreesToRadians(lat1);
		double radLat2 = degreesToRadians(lat2);
		double a = radLat1 - radLat2;
		double b = degreesToRadians(lng1) - degreesToRadians(lng2);
		double Sjl = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2)
				* Math.pow(Math.sin(b / 2), 2)));
		Sjl = Sjl * 6378.137;
		return Sjl;
	}

    public static void loadDefaultImage(String photoUrl, ImageView holder) {
        ImageLoader.getInstance().displayImage(photoUrl, holder, defaultOptions);
    }

    public static String getResourceString(int resId) {
        return getSession().getApplication().getString(resId);
    }

    /**
     * Scans every 300 ms in bd09ll coordinates, and detailed adds the POI list and place
     * description. The client is registered and configured but not started here.
     */
    public static LocationClient createDetailedLocationClient(BDLocationListener locationListener, boolean detailed) {
		LocationClient locationClient = new LocationClient(getSession().getApplication());
		locationClient.registerLocationListener(locationListener);

		LocationClientOption locationClientOption = new LocationClientOption();
		// 打开gps
		locationClientOption.setOpenGps(true);
		locationClientOption.setAddrType("all");
		// 设置坐标类型
		locationClientOption.setCoorType("bd09ll");
		locationClientOption.setIsNeedLocationPoiList(detailed);
		locationClientOption.setIsNeedLocationDescribe(detailed);
		locationClientOption.setIsNeedAddress(true);
		locationClientOption.setScanSpan(300);
		locationClient.setLocOption(locationClientOption);
		return locationClient;
	}

    public static LocationClient createLocationClient(BDLocationListener locationListener) {
        return createDetailedLocationClient(locationListener, false);
    }

    public static String getCurrentCity() {
        // Returns "" when there is no address or no city.
        if (getCurrentAddress() == null || TextUtils.isEmpty(getCurrentAddress().getCity())) {
            return "";
        } else {
            return getCurrentAddress().getCity();
        }
    }


    public static Long getUserId() {
        if (UserManager.getCurrentUser() != null) {
            return UserManager.getCurrentUser().getId();
        }
        return null;
    }
    /**
     * Returns ANDROID_ID unless it is null or equals one fixed value. In that case it returns a
     * name-based UUID of the telephony device id, which is the same on every call for the same id,
     * or a random UUID that differs on each call.
     */
    public static String getDeviceId2(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		try {
			if ("9774d56d682e549c".equals(androidId) || androidId == null) {
				String deviceId = ((TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE))
						.getDeviceId();
				if (deviceId != null) {
					return UUID.nameUUIDFromBytes(
							deviceId.getBytes("utf8")).toString();
				} else {
					return UUID.randomUUID().toString();
				}
			} else {
				return androidId;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// On the encoding failure the ANDROID_ID is returned, cut to 20 characters when
			// longer.
			if (androidId.length() >= 20) {
				androidId = androidId.substring(0, 20);
			}
			return androidId;
		}
	}

	/**
	 * Copies in 8192-byte chunks until read returns -1. Any exception ends the copy silently, so a
	 * partial copy looks the same as a full one. Neither stream is closed here.
	 */
	public static void copyStream(InputStream is, OutputStream os)
	{
		final int buffer_size=8192;
		try
		{
			byte[] bytes=new byte[buffer_size];
			while (true)
			{
				int count=is.read(bytes, 0, buffer_size);
				if (count==-1)
					break;
				os.write(bytes, 0, count);
			}
		}
		catch(Exception ex){}
	}
	
	/**
	 * Set once by the static block below and shared by every load*Image call.
	 */
	public static DisplayImageOptions defaultOptions;
	public static DisplayImageOptions plainOptions;

	public static DisplayImageOptions thumbOptions;
	public static DisplayImageOptions fadeInOptions;

	public static NumberFormat numberFormat;

	static {

		// Uses the default locale with at most one fraction digit, e.g. 3.14 becomes "3.1".
		numberFormat = NumberFormat.getInstance();
		numberFormat.setMaximumFractionDigits(1);

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.drawable.loading);
		builder.showImageForEmptyUri(R.drawable.loading);
		builder.showImageOnFail(R.drawable.loading);
		builder.resetViewBeforeLoading(false);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.imageScaleType(ImageScaleType.EXACTLY);
		// Only this preset uses ARGB_8888; the others use RGB_565 at half the bytes per pixel.
		builder.bitmapConfig(android.graphics.Bitmap.Config.ARGB_8888);
		defaultOptions = builder.build();

		// The thumb preset sets no empty-URI image, unlike the other three.
		builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.drawable.birds);
		builder.showImageOnFail(R.drawable.birds);
		builder.resetViewBeforeLoading(false);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.imageScaleType(ImageScaleType.EXACTLY);
		builder.bitmapConfig(android.graphics.Bitmap.Config.RGB_565);
		thumbOptions = builder.build();

		builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.drawable.fadeinloading);
		builder.showImageForEmptyUri(R.drawable.fadeinloading);
		builder.showImageOnFail(R.drawable.fadeinloading);
		builder.resetViewBeforeLoading(false);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.imageScaleType(ImageScaleType.EXACTLY);
		builder.bitmapConfig(android.graphics.Bitmap.Config.RGB_565);
		// Fades each loaded bitmap in over 1000 ms.
		builder.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(1000));
		fadeInOptions = builder.build();

		// Same settings as fadeInOptions but without the fade displayer.
		builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.drawable.fadeinloading);
		builder.showImageForEmptyUri(R.drawable.fadeinloading);
		builder.showImageOnFail(R.drawable.fadeinloading);
		builder.resetViewBeforeLoading(false);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.imageScaleType(ImageScaleType.EXACTLY);
		builder.bitmapConfig(android.graphics.Bitmap.Config.RGB_565);
		plainOptions = builder.build();
	}
	
	public static String getTopActivityName(Context context) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks only for the top task; newer platform versions limit this list to the caller's own
		// tasks.
		List<ActivityManager.RunningTaskInfo> list = manager.getRunningTasks(1);
		if (list != null && list.size() > 0
				&& list.get(0).topActivity != null) {
			return list.get(0).topActivity.toString();
		} else {
			return null;
		}
	}

	public static void loadFadeImage(String photoUrl, ImageView holder) {
		ImageLoader.getInstance().displayImage(photoUrl, holder, fadeInOptions);
	}

    public static void loadPlainImage(String photoUrl, ImageView holder) {
        ImageLoader.getInstance().displayImage(photoUrl, holder, plainOptions);
    }

	public static void loadThumbImage(String userAvatar, ImageView holder) {
		ImageLoader.getInstance().displayImage(userAvatar, holder, thumbOptions);
	}

	public static String formatDecimal(double d) {
		return numberFormat.format(d);
	}

	public static String formatPrice(Double price) {
		if(price==null){
			price=0d;
		}
		// "#.##" keeps up to two decimals and drops trailing zeros: 3.456 gives "3.46", 2.0 gives
		// "2" and null gives "0".
		DecimalFormat df = new DecimalFormat("#.##");
		return df.format(price);
	}

	/**
	 * 获取 app 的version name
	 */
	public static String getAppVersionName(Context context) {
		// Stays "" when the package lookup fails.
		String versionName = "";
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}

	public static String emptyIfNull(String str) {
		if (str == null) {
			return "";
		}
		return str;
	}

	public static boolean isLogined(Activity activity, int requestCode) {
		// Same result as requireLoginForResult: true when logged in, otherwise the bind screen is
		// started for a result.
		return requireLoginForResult(activity, requestCode);
	}

	public static void loadImage(String photoUrl, ImageView holder) {
		loadDefaultImage(photoUrl, holder);
	}

	public static String getPreference(String key) {
		return PrefsUtils.getStringPreference(key);
	}

	public static void savePreference(String key, String value) {
		PrefsUtils.setStringPreference(key, value);
	}

	public static void showToast(String message) {
		// Uses the application context, so the toast does not depend on any activity being alive.
		Toast.makeText(getSession().getApplication(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Brings an activity already in the stack back to the front; with clearTop the screens above
	 * it are finished.
	 */
	public static void backToActivity(Class<?> activityClass, boolean clearTop) {
		Intent intent = new Intent(getSession().getApplication(), activityClass);
		// FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context,
		// not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (clearTop) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		getSession().getApplication().startActivity(intent);
	}
}
