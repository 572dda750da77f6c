/*
 * Converts dates to epoch milliseconds and gives the difference of two dates in whole seconds.
 */
package app.util.misc;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	
	static {
		System.currentTimeMillis();
	}

	public static long diffSeconds(Date date1, Date date2) {
		// Division truncates toward zero, so 2500 ms gives 2 and -2500 ms gives -2.
		return (int)((toMillis(date1) - toMillis(date2)) / 1000);
	}

	public static long toMillis(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.getTimeInMillis();
	}
}
