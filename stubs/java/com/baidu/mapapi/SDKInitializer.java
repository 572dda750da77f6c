// Stand-in for the Baidu Map SDK's SDKInitializer (not served by Maven Central): nothing native to load, so initialize does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
