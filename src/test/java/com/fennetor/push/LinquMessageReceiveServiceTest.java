package com.fennetor.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.PrefsUtils;
import app.testing.Host;
import com.fennetor.activity.CouponListActivity;
import com.fennetor.activity.OrderDetailActivity;
import com.fennetor.activity.PicDiaActivity;
import com.fennetor.activity.chat.ChatGroupActivity;
import com.fennetor.activity.chat.ChatMsgNoticeActivity;
import com.igexin.sdk.PushManager;

/** Push: Getui hands the client id and pass-through payloads to the app's push service and receiver. */
@RunWith(RobolectricTestRunner.class)
public class LinquMessageReceiveServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Getui passes the payload through; the system starts the push service the SDK asked for. */
    private void push(String payload) {
        PushManager.getInstance().deliverMessage(payload.getBytes());
        Robolectric.buildService(LinquMessageReceiveService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    private int stored() {
        return PrefsUtils.getMessages() == null ? 0 : PrefsUtils.getMessages().size();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void payloadsDoWhatTheirTypeSays() {
        Activity main = Host.firstRun();
        assertEquals(PushManager.getInstance().getClientid(main), PrefsUtils.getStringPreference("pushClientId"));

        int before = notifications().size();
        push("{\"tp\":5,\"m\":\"快递员已接单\",\"tl\":\"订单状态\",\"oid\":123}");
        assertEquals(1, stored());
        // one notification for the order's change, no second, generic one
        assertEquals(before + 1, notifications().size());
        assertEquals("快递员已接单", PrefsUtils.getMessages().get(0).getContent());
        Intent order = null;
        for (Notification shown : notifications()) {
            Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
            order = OrderDetailActivity.class.getName().equals(tap.getComponent().getClassName()) ? tap : order;
        }
        assertEquals(123L, order.getLongExtra("ORDER_ID", 0));

        // the SDK's broadcast of the same payload reaches the older receiver too
        Intent broadcast = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            broadcast = sent.getAction().startsWith("com.igexin.sdk.action.") ? sent : broadcast;
        }
        new PushMessageReceiver().onReceive(app, broadcast);
        assertEquals(2, stored());

        push("not json");
        push("{\"m\":\"没有类型\"}");
        assertEquals(2, stored());

        push("{\"tp\":56,\"m\":\"领券\",\"imageurl\":\"http://app.example/img/b1.png\",\"link\":\"linqu://customer/coupons\"}");
        PicDiaActivity picture = (PicDiaActivity) Host.next(main);
        picture.diaView.performClick();
        assertTrue(picture.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertEquals(CouponListActivity.class, Host.next(main).getClass());

        push("{\"tp\":24,\"m\":\"新消息\",\"oid\":123,\"link\":\"{\\\"userName\\\":\\\"张师傅\\\",\\\"comment\\\":\\\"到楼下了\\\",\\\"orderId\\\":123}\"}");
        ChatMsgNoticeActivity notice = (ChatMsgNoticeActivity) Host.next(main);
        assertTrue(Host.texts(notice.getWindow().getDecorView()).containsAll(List.of("张师傅", "到楼下了")));
    }

    @Test
    public void chatNotificationOnALockedScreenOpensTheOrdersChat() throws Exception {
        Activity main = Host.firstRun();
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        push("{\"tp\":24,\"m\":\"新消息\",\"oid\":77,\"link\":\"{\\\"userName\\\":\\\"张师傅\\\",\\\"comment\\\":\\\"到了\\\",\\\"orderId\\\":77}\"}");
        Notification note = notifications().get(notifications().size() - 1);
        assertEquals("到了", shadowOf(note).getContentText().toString());

        note.contentIntent.send();
        Intent[] chat = new Intent[1];
        Host.await(() -> (chat[0] = shadowOf(app).getNextStartedActivity()) != null && chat[0].getComponent() != null);
        assertEquals(ChatGroupActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals(77L, chat[0].getLongExtra("orderId", 0));
    }
}
