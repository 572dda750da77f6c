package com.common.utils.utilcode.util;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * True while at least one activity of the app is started.
     */
    public static boolean isAppForeground() {
        return Utils.startedCount > 0;
    }
}
