package com.fennetor.customer.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the delayed message that MainActivityOld posts on the first back press; when it
 * arrives the exit is no longer pending, so the next back press only warns again.
 */
public class MainTabHandler extends Handler {

    public final MainActivityOld activity;

    public MainTabHandler(MainActivityOld activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.exitPending = false;
    }
}
