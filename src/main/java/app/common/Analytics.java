package app.common;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Usage events, reported to Umeng analytics; a label is sent as the event's label.
 */
public class Analytics {

	public static void onEvent(Context context, String eventId) {
		MobclickAgent.onEvent(context, eventId);
	}

	public static void logEvent(Context context, String eventId) {
		onEvent(context, eventId);
	}

	public static void logEvent(Context context, String eventId, String label) {
		MobclickAgent.onEvent(context, eventId, label);
	}

	public static void trackEvent(Context context, String eventId) {
		onEvent(context, eventId);
	}

	public static void track(Context context, String eventId) {
		onEvent(context, eventId);
	}

	public static void track(Context context, String eventId, String label) {
		MobclickAgent.onEvent(context, eventId, label);
	}

	public static void trackEventWithLabel(Context context, String eventId, String label) {
		MobclickAgent.onEvent(context, eventId, label);
	}
}
