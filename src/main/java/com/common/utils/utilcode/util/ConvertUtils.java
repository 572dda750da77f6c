package com.common.utils.utilcode.util;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The byte read as unsigned, e.g. as an array index.
     */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }
}
