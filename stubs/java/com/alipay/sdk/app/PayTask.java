// Stand-in for the Alipay Android SDK's PayTask (not served by Maven Central): no payment is ever made; every pay answers "cancelled by the user" (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Blocks like the real call (must not run on the main thread) and answers
     * "resultStatus={6001};memo={...};result={}".
     */
    public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
