package com.common.utils.utilcode.util;

import android.app.Activity;
import android.content.Intent;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Activity activity, Class<? extends Activity> clz) {
        activity.startActivity(new Intent(activity, clz));
    }

    /**
     * The most recently resumed activity still alive, or null.
     */
    public static Activity getTopActivity() {
        return Utils.ACTIVITY_LIST.isEmpty() ? null : Utils.ACTIVITY_LIST.getLast();
    }
}
