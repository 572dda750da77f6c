// Stand-in for the Umeng analytics SDK's MobclickAgent (not served by Maven Central): statistics are not sent anywhere, so every call does nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void openActivityDurationTrack(boolean enabled) {
    }
}
