/*
 * Records analytics events through MobclickAgent. When the static debugMode flag is on, it also
 * shows the event on screen as a toast.
 */
package app.stats;

import android.content.Context;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class EventLogger {

    public static boolean debugMode;

    public static void logEvent(Context context, String eventId) {
        if (debugMode) {
            Toast.makeText(context, eventId, 3000).show();
        }
        MobclickAgent.onEvent(context, eventId);
    }

    public static void logEventWithLabel(Context context, String eventId, String label) {
        if (debugMode) {
            // The toast joins the event id and label with "--"; for example, event "share" and
            // label "wx" show "share--wx".
            Toast.makeText(context, eventId + "--" + label, 3000).show();
        }
        MobclickAgent.onEvent(context, eventId, label);
    }
}
