package app.common;

import com.welrotra.datatype.UserAddress;

import java.text.DecimalFormat;

/**
 * Text for money amounts (at most two decimals, trailing zeros dropped: 12.50 gives "12.5"; a null
 * price gives "0") and distances in km (at most one decimal), and the great-circle distance in km
 * between two coordinates.
 */
public class PriceFormatter {

	public static String formatPrice(Number price) {
		return new DecimalFormat("#.##").format(price == null ? 0d : price.doubleValue());
	}

	public static String format(double price) {
		return formatPrice(price);
	}

	public static String formatDecimal(double price) {
		return formatPrice(price);
	}

	public static String formatMoney(double money) {
		return formatPrice(money);
	}

	public static String formatAmount(double amount) {
		return formatPrice(amount);
	}

	public static String formatDistance(double km) {
		return new DecimalFormat("0.#").format(km);
	}

	public static String formatDistance(double lat1, double lng1, double lat2, double lng2) {
		return formatDistance(getDistance(lat1, lng1, lat2, lng2));
	}

	/**
	 * Distance in km from the current address to the given point, as text.
	 */
	public static String getDistance(double lat, double lng) {
		UserAddress current = UserManager.getCurrentAddress();
		return formatDistance(current.getLatitude(), current.getLongitude(), lat, lng);
	}

	public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
		return UserManager.distanceKm(lat1, lng1, lat2, lng2);
	}

	public static double computeDistance(double lat1, double lng1, double lat2, double lng2) {
		return getDistance(lat1, lng1, lat2, lng2);
	}

	public static String calculateDistance(double lat1, double lng1, double lat2, double lng2) {
		return formatDistance(lat1, lng1, lat2, lng2);
	}
}
