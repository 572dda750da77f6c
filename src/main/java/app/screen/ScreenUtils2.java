/*
 * Reads the system screen brightness setting and caches it in a static field. If the setting is
 * missing, the stack trace is printed and the last cached value is returned, which is -1 before
 * any successful read.
 */
package app.screen;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

public class ScreenUtils2 {
    public static int screenBrightness = -1;

    public static int getScreenBrightness(Activity activity) {
        /*
         * 获得当前屏幕亮度的状态
         */
        try {
            screenBrightness = Settings.System.getInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS);
            Log.i("ScreenUtils", "screenBrightness = " + screenBrightness);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return screenBrightness;
    }

    public static void setBrightnessAuto(Activity activity, boolean status) {
        // No-op.
    }

}
