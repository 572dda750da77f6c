package com.taltalor.swipeback;

import android.app.Activity;

public class SwipeBackUtils {

    /**
     * Lets the activity below show through while this one's content slides away.
     */
    public static void convertActivityToTranslucent(Activity activity) {
        activity.setTranslucent(true);
    }
}
