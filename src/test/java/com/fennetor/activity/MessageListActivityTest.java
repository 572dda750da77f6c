package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common.PrefsUtils;
import app.testing.Host;
import com.fennetor.push.LinquMessageReceiveService;
import com.igexin.sdk.PushManager;

/** Message list: pushed messages are stored and listed, a tap opens the message's link, clear all. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Test
    public void listsPushedMessagesOpensTheirLinkAndClearsThem() {
        Host.firstRun();
        push("{\"tp\":1,\"m\":\"新活动上线\",\"tl\":\"活动\",\"link\":\"https://pages.example/new\"}");
        push("{\"tp\":1,\"m\":\"优惠券到账\",\"tl\":\"券\",\"link\":\"\"}");

        MessageListActivity list = (MessageListActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class));
        Host.await(() -> list.adapter.getCount() == 2);
        // newest first
        assertTrue(Host.texts(list.listView).indexOf("优惠券到账") < Host.texts(list.listView).indexOf("新活动上线"));
        list.listView.performItemClick(list.listView.getChildAt(1), 1, 0);
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://pages.example/new", web.getStringExtra("WEB_URL"));

        Host.click(list.getWindow().getDecorView(), "清空");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.await(list::isFinishing);
        assertEquals(0, PrefsUtils.getMessages().size());
    }

    /** The Getui stand-in hands a payload to the app's push service, as the SDK does. */
    private static void push(String payload) {
        PushManager.getInstance().deliverMessage(payload.getBytes(StandardCharsets.UTF_8));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(LinquMessageReceiveService.class, started).create().startCommand(0, 1);
    }
}
