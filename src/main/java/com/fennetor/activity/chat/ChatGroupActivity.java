package com.fennetor.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fennetor.activity.base.BaseLoadMoreActivity;
import com.fennetor.fruit.R;
import com.fennetor.protocol.CsGetOrderConsultResponse;
import com.fennetor.protocol.CsOrderConsult;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.hyphenate.easeui.domain.ChatJumpObj;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.welrotra.datatype.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.PrefsUtils;
import app.common.ServiceManager;
import app.common.UserManager;
import app.util.cache.ChatGroupNewMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Group chat of one order (user, deliverer and service): the "orderId" extra picks the order. Shows
 * the tip, the messages and the quick replies, and sends what the user types or taps. While it is
 * open, pushed messages of this order arrive as ChatGroupNewMessage and reload the list.
 * Started with a ChatJumpObj (ServiceManager.EXTRA_CHAT), it shows that one-to-one chat with a
 * deliverer or customer service in an EaseChatFragment instead.
 */
public class ChatGroupActivity extends BaseLoadMoreActivity {

    public static final int PAGE_SIZE = 20;
    /**
     * RequestSender ids of fetchOrderConsult and addOrderConsult.
     */
    public static final int REQUEST_FETCH = 29;
    public static final int REQUEST_ADD = 30;

    public long orderId;
    public int startIndex;
    public List<CsOrderConsult> consults = new ArrayList<>();
    public String tipMessage;
    public List<String> quickReplies;
    public EditText inputView;
    public ChatJumpObj chat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getLongExtra("orderId", 0);
        chat = (ChatJumpObj) getIntent().getSerializableExtra(ServiceManager.EXTRA_CHAT);
        if (chat != null) {
            init(R.layout.activity_frame);
            setActionBarTitle(TextUtils.isEmpty(chat.getToNickName()) ? "聊天" : chat.getToNickName());
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, EaseChatFragment.newInstance(chat)).commit();
            }
            return;
        }
        init(R.layout.activity_chat_group);
        setActionBarTitle("订单群聊");
        EventBus.getDefault().register(this);
    }

    @Override
    public void setupView() {
        if (chat != null) {
            return;
        }
        super.setupView();
        inputView = (EditText) findViewById(R.id.chat_group_input);
        findViewById(R.id.chat_group_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage(inputView.getText().toString().trim());
            }
        });
    }

    @Override
    public void sendRequest() {
        if (chat == null) {
            super.sendRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chat != null) {
            // The messages from this peer are being read now (ChatMsgNumReceiver clears their count).
            sendBroadcast(new Intent("com.linqu.fruit.chat.msgnum.change")
                    .putExtra("fromuser", chat.getToUserId()).putExtra("orderId", chat.getOrderId()));
            return;
        }
        // The push service checks this key to tell whether the open chat is the message's order.
        PrefsUtils.setLongPreference("CHAT_GROUP_ORDERID_KEY", orderId);
        // The messages of this order are being read now.
        ChatGroupMessageNumController.getInstance().unreadCounts.remove(orderId);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (chat == null) {
            // No group chat is open while this screen is away; onResume sets the key again.
            PrefsUtils.setLongPreference("CHAT_GROUP_ORDERID_KEY", 0L);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatGroupNewMessage(ChatGroupNewMessage event) {
        if (event.getOrderId() != null && event.getOrderId() == orderId) {
            onRefresh();
        }
    }

    @Override
    public void onLoadData(boolean refresh, int pageNo) {
        if (refresh) {
            startIndex = 0;
        }
        requestSender.fetchOrderConsult(orderId, PAGE_SIZE, startIndex);
    }

    public void sendMessage(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        showDefaultLoading();
        requestSender.addOrderConsult(orderId, text);
    }

    @Override
    public void setupResponse(int requestId, int errorCode, HashMap response) {
        super.setupResponse(requestId, errorCode, response);
        if (requestId == REQUEST_FETCH) {
            CsGetOrderConsultResponse result = (CsGetOrderConsultResponse) uiHelper.obtainResponse(response);
            if (result == null) {
                finishLoading();
                return;
            }
            if (startIndex == 0) {
                consults.clear();
            }
            if (result.getOrderConsults() != null) {
                consults.addAll(result.getOrderConsults());
            }
            if (!TextUtils.isEmpty(result.getTitle())) {
                setActionBarTitle(result.getTitle());
            }
            tipMessage = result.getTipMessage();
            quickReplies = result.getQuickReplyMessages();
            startIndex = result.getStartIndex() != null ? result.getStartIndex() : consults.size();
            showRows(result.getHasMore() != null && result.getHasMore());
        } else if (requestId == REQUEST_ADD) {
            hideLoading();
            inputView.setText("");
            onRefresh();
        }
    }

    /**
     * A failed load or send ends the pull-to-refresh header and the loading dialog.
     */
    @Override
    public void doError(int requestType, int errorCode, String errorMessage) {
        super.doError(requestType, errorCode, errorMessage);
        if (requestType == REQUEST_FETCH || requestType == REQUEST_ADD) {
            finishLoading();
        }
    }

    /**
     * Rows: the tip, then one row per message (system text, the user's own message or another
     * sender's), then the quick replies.
     */
    public void showRows(boolean hasMore) {
        List<Entry> rows = new ArrayList<>();
        if (!TextUtils.isEmpty(tipMessage)) {
            CsOrderConsult tip = new CsOrderConsult();
            tip.comment = tipMessage;
            rows.add(wrapEntry(tip, R.layout.item_chat_group_sys));
        }
        User user = UserManager.getCurrentUser();
        String myName = user != null ? user.getNickName() : null;
        for (CsOrderConsult consult : consults) {
            int layout;
            if (TextUtils.isEmpty(consult.getUserName()) && TextUtils.isEmpty(consult.getPhotoUrl())) {
                layout = R.layout.item_chat_group_sys;
            } else if (!TextUtils.isEmpty(myName) && myName.equals(consult.getUserName())) {
                layout = R.layout.item_chat_group_user;
            } else {
                layout = R.layout.item_chat_group_deliver;
            }
            rows.add(wrapEntry(consult, layout));
        }
        if (quickReplies != null && !quickReplies.isEmpty()) {
            rows.add(wrapEntry(quickReplies, R.layout.item_chat_group_quick_reply));
        }
        setData(rows, hasMore);
    }

    @Override
    public void onItemClick(Entry entry, boolean selected) {
        if (entry != null && entry.getIntent() != null
                && "com.chat.group.quick.reply.item.click".equals(entry.getIntent().getAction())) {
            sendMessage((String) ((WrapperObj) entry).getData());
        }
    }
}
