// Stand-in for the EaseMob SDK's EMLog (not served by Maven Central): logs through android.util.Log.
package com.easemob.util;

import android.util.Log;

public class EMLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
