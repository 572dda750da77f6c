/*
 * Turns timestamps into display strings and parses date strings back into epoch seconds. The fixed
 * formatters are shared static instances built with the default time zone and locale.
 * formatTimeAgo chooses between a minutes label, an hours label or a full date depending on
 * elapsed time, and reads its suffix strings from the application's resources through AppContext.
 */
package app.common;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.core2.AppContext;
import com.fennetor.fruit.R;

public final class DateUtils {

	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public static SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");

	/**
	 * Returns epoch seconds as a string, or "" when the pattern or the text cannot be parsed.
	 */
	public static String parseTimestamp(String target, String inputFormat) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(inputFormat);
			Date date = sdf.parse(target);
			return String.valueOf(date.getTime() / 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}


	public static String formatTimeAgo(long createdAt) {
		return formatTimeAgo(createdAt, false);
	}

	public static String formatTimeAgo(long createdAt, boolean simpleFormatDate) {
		String timeDisplay = "";
		// Elapsed time goes from milliseconds to whole minutes; for example 5400000 ms gives 5400
		// s and then 90 minutes.
		long timeBetween = (System.currentTimeMillis() - createdAt) / 1000;
		timeBetween /= 60;
		// Ages under one minute, and timestamps in the future, are shown as 1 minute.
		if (timeBetween <= 0) {
			timeBetween = 1;
		}
		// string resources: minutes-ago and hours-ago suffixes
		if (timeBetween < 60) {
			timeDisplay = timeBetween + AppContext.getInstance().getApplication().getString(R.string.num_minutes_ago);
		} else if (timeBetween >= 60 && timeBetween < 60 * 24) {
			// Integer division drops the remainder, so 90 minutes shows as 1 hour and 1439 minutes
			// as 23 hours.
			int hours = (int) timeBetween / 60;
			timeDisplay = hours + AppContext.getInstance().getApplication().getString(R.string.n_hours_ago);
		} else if (timeBetween >= 60 * 24) {
			// From 1440 minutes (one day) onward the actual date is shown, without the year when
			// simpleFormatDate is true.
			timeDisplay = simpleFormatDate ?  shortDateTimeFormat.format(new Date(createdAt)) : dateTimeFormat.format(new Date(createdAt));
		}
		return timeDisplay;
	}

	public static String formatDotDate(long time) {
		return dotDateFormat.format(new Date(time));
	}

	public static String formatDate(long time) {
		return dateFormat.format(new Date(time));
	}

	public static String formatDateTime(long time) {
		return dateTimeFormat.format(new Date(time));
	}

	public static String formatDateWithPattern(long time, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(new Date(time));
	}

}
