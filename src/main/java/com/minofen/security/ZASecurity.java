package com.minofen.security;

import android.content.Context;
import android.provider.Settings;

public class ZASecurity {

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
