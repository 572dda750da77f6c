package app.core.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.fennetor.activity.OrderDetailActivity;
import com.fennetor.activity.WebViewActivity;
import com.fennetor.protocol.CsOrderConsult;
import com.fennetor.push.PushNoticeReceiver;
import com.welrotra.FenneTorApp;

/**
 * Shows push messages as system notifications: an order change opens the order, a message with a
 * link opens the link, a consultation opens its order's chat.
 */
public class MessageNotifier {

    public static final String CHANNEL_ID = "messages";

    /**
     * Notification ids come from the clock; two notifications in the same millisecond (an order
     * change is also shown as a message) get consecutive ids, so the second does not replace the first.
     */
    private static int lastId;

    private static synchronized int nextId() {
        lastId = Math.max(lastId + 1, (int) System.currentTimeMillis());
        return lastId;
    }

    public static void notifyOrderChange(String title, String content, Long orderId) {
        Context context = FenneTorApp.getInstance();
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        show(context, title, content, intent);
    }

    public static void notifyMessage(String title, String content, String link) {
        Context context = FenneTorApp.getInstance();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEB_URL", link);
        show(context, title, content, intent);
    }

    /**
     * A tap goes to PushNoticeReceiver, which opens the order's group chat or restarts the app.
     */
    public static void notifyConsult(CsOrderConsult consult) {
        Context context = FenneTorApp.getInstance();
        Intent intent = new Intent(context, PushNoticeReceiver.class);
        intent.putExtra("isGroup", true);
        intent.putExtra("orderId", consult.getOrderId() == null ? 0L : consult.getOrderId().longValue());
        int id = nextId();
        show(context, consult.getUserName(), consult.getComment(), id, PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private static void show(Context context, String title, String content, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = nextId();
        show(context, title, content, id, PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private static void show(Context context, String title, String content, int id, PendingIntent pending) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(id, builder.build());
    }
}
