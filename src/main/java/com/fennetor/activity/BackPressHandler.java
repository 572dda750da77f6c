package com.fennetor.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the delayed message that MainActivity posts on the first back press; when it arrives
 * the exit is no longer pending, so the next back press only warns again.
 */
public class BackPressHandler extends Handler {

    public final MainActivity activity;

    public BackPressHandler(MainActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.exitPending = false;
    }
}
