package com.fennetor.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.AppSession;
import app.common.UrlRouter;
import app.testing.Host;
import app.testing.Orders;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.widget.pulltorefresh.LqRecycleView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.welrotra.datatype.commerce.Order;

/** Chat: with an order's deliverer and customer service over the chat stand-in, and the order's group chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupActivityTest {

    private static EaseChatFragment chatOf(ChatGroupActivity screen) {
        return (EaseChatFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void delivererReplyIsCountedOnTheMainBadgeUntilRead() {
        MainActivity main = (MainActivity) Host.firstRun();
        assertEquals(View.GONE, main.messageBadge.getVisibility());
        Order order = Orders.place((byte) 0);
        Orders.deliver(order.getId(), 0);
        UrlRouter.routeUrl(main, "linqu://customer/chat?orderId=" + order.getId(), "");
        ChatGroupActivity screen = (ChatGroupActivity) Host.next(main);
        assertEquals("d" + Orders.DELIVER, screen.chat.getToUserId());
        EaseChatFragment chat = chatOf(screen);
        int before = chat.adapter.getCount();

        chat.inputView.setText("   ");
        screen.findViewById(R.id.ease_send).performClick();
        assertEquals(before, chat.adapter.getCount());
        chat.inputView.setText("请放门口");
        screen.findViewById(R.id.ease_send).performClick();
        assertEquals(before + 1, chat.adapter.getCount());
        assertEquals("[请放门口]", Host.texts(chat.adapter.getView(before, null, chat.listView)).toString());

        EMClient.getInstance().chatManager().receiveText(screen.chat.getToUserId(), "好的，马上到");
        Host.await(() -> chat.adapter.getCount() == before + 2);
        assertEquals(View.GONE, main.messageBadge.getVisibility());

        // back on the main screen, a reply is counted until its chat is opened
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        EMClient.getInstance().chatManager().receiveText(screen.chat.getToUserId(), "到楼下了");
        Host.await(() -> main.messageBadge.getVisibility() == View.VISIBLE);
        ChatGroupActivity reopened = (ChatGroupActivity) Host.start(new Intent(screen.getIntent()));
        assertEquals(before + 3, chatOf(reopened).adapter.getCount());
        Host.await(() -> main.messageBadge.getVisibility() == View.GONE);
    }

    @Test
    public void groupChatListsWhatIsSentAndServiceNeedsAnAccount() {
        MainActivity main = (MainActivity) Host.firstRun();
        Order order = Orders.place((byte) 0);
        UrlRouter.routeUrl(main, "linqu://customer/consult?orderId=" + order.getId(), "");
        ChatGroupActivity group = (ChatGroupActivity) Host.next(main);
        Host.await(() -> group.quickReplies != null);
        group.inputView.setText("几点到？");
        group.findViewById(com.fennetor.fruit.R.id.chat_group_send).performClick();
        Host.await(() -> group.consults.size() == 1);
        assertTrue(Host.texts(group.getWindow().getDecorView()).contains("几点到？"));
        // pulled down while the server is out of reach, the list stops refreshing
        LqRecycleView list = group.loadMoreHelper.getRefreshView();
        String server = AppSession.getInstance().getSessionToken();
        AppSession.getInstance().setSessionToken("unreachable.invalid");
        int[] at = new int[2];
        list.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int dy = 0; dy <= 400; dy += 20) {
            int action = dy == 0 ? MotionEvent.ACTION_DOWN : dy == 400 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 50, at[1] + 10 + dy, 0));
        }
        assertTrue(list.isRefreshing());
        Host.await(() -> !list.isRefreshing());
        AppSession.getInstance().setSessionToken(server);

        UrlRouter.routeUrl(main, "linqu://customer/kefu", "");
        Host.logIn(Host.next(main));
        UrlRouter.routeUrl(main, "linqu://customer/kefu", "");
        ChatGroupActivity service = (ChatGroupActivity) Host.next(main);
        assertEquals("客服", service.chat.getToNickName());
    }
}
