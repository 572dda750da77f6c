package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.common.utils.utilcode.util.ActivityUtils;
import com.fennetor.activity.chat.ChatGroupActivity;
import com.fennetor.push.HXMessageNumController;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.ChatJumpObj;
import com.welrotra.datatype.DeliverUser;
import com.welrotra.datatype.User;

import app.core2.ServerConfig;

import java.util.List;

/**
 * Chat launcher: logs the current user in to the chat service and opens the chat screen with a
 * deliverer, with customer service, or for a pushed chat message. applyServer picks the chat app
 * key and the customer-service account of the chosen server row.
 */
public class ServiceManager {

    public static final String EXTRA_CHAT = "chatJumpObj";
    // ChatJumpObj.linquChatType values
    public static final byte CHAT_DELIVER = 1;
    public static final byte CHAT_DAOJIA = 2;
    public static final byte CHAT_SERVICE = 3;

    private static ServiceManager instance;

    public String imChannel = ServerConfig.imChannels[0];
    public String supportChannel = ServerConfig.supportChannels[0];

    public static synchronized ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    public void applyServer(Context context, int serverIndex) {
        imChannel = ServerConfig.imChannels[serverIndex];
        supportChannel = ServerConfig.supportChannels[serverIndex];
    }

    /**
     * Counts each chat message that arrives as unread from its sender (the badge on the main screen),
     * except one from the peer of the chat open on top, which shows there and is read.
     */
    public EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            Activity top = ActivityUtils.getTopActivity();
            ChatJumpObj open = top instanceof ChatGroupActivity ? ((ChatGroupActivity) top).chat : null;
            for (EMMessage message : messages) {
                if (open == null || !message.getFrom().equals(open.getToUserId())) {
                    HXMessageNumController.getInstance().addMessage(0, message.getFrom());
                }
            }
        }
    };

    public void loginHx(Context context) {
        User user = UserManager.getSession() != null ? UserManager.getSession().getUser() : null;
        if (user == null) {
            return;
        }
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().login(user.getHxUserId(), user.getHxPassword(), new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d("ServiceManager", "chat login ok");
            }

            @Override
            public void onError(int code, String error) {
                Log.e("ServiceManager", "chat login failed: " + code + " " + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    public void startChat(Context context, Long orderId, DeliverUser deliverUser) {
        openChat(context, orderId, deliverUser, CHAT_DELIVER);
    }

    public void startDaojiaChat(Context context, Long orderId, DeliverUser deliverUser) {
        openChat(context, orderId, deliverUser, CHAT_DAOJIA);
    }

    public void startCustomerService(Context context) {
        ChatJumpObj chat = createChat(CHAT_SERVICE);
        chat.setToUserId(supportChannel);
        chat.setToNickName("客服");
        startChatActivity(context, chat, 0);
    }

    public void startOnlineService(Context context) {
        startCustomerService(context);
    }

    /**
     * Opens the chat of a chat message (a tapped notification). flags are intent flags, -1 for
     * none.
     */
    public void handleHxMessage(Context context, EMMessage message, int flags) {
        boolean service = supportChannel.equals(message.getFrom());
        ChatJumpObj chat = createChat(service ? CHAT_SERVICE : CHAT_DELIVER);
        chat.setToUserId(message.getFrom());
        startChatActivity(context, chat, flags == -1 ? 0 : flags);
    }

    /**
     * Received chat messages from hxUserId that have not been read yet.
     */
    public int getUnreadCount(String hxUserId) {
        EMConversation conversation = hxUserId == null ? null : EMClient.getInstance().chatManager().getConversation(hxUserId);
        int count = 0;
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                if (message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked()) {
                    count++;
                }
            }
        }
        return count;
    }

    public void openChat(Context context, Long orderId, DeliverUser deliverUser, byte chatType) {
        ChatJumpObj chat = createChat(chatType);
        if (orderId != null) {
            chat.setOrderId(orderId);
        }
        if (deliverUser != null) {
            chat.setToUserId(deliverUser.getHxUserId());
            chat.setToUserPhone(deliverUser.getLoginName());
            chat.setToNickName(deliverUser.getName());
            chat.setToUserPhoto(deliverUser.getSmallPhotoUrl());
        }
        startChatActivity(context, chat, 0);
    }

    public ChatJumpObj createChat(byte chatType) {
        ChatJumpObj chat = new ChatJumpObj();
        chat.setLinquChatType(chatType);
        User user = UserManager.getCurrentUser();
        if (user != null) {
            chat.setFromUserId(user.getHxUserId());
            chat.setFromUserPassword(user.getHxPassword());
            chat.setFromUserPhone(user.getAccountPhoneNumber());
            chat.setFromNickName(user.getNickName());
            chat.setFromUserPhoto(user.getPhotoUrl());
        }
        return chat;
    }

    public void startChatActivity(Context context, ChatJumpObj chat, int flags) {
        Intent intent = new Intent(context, ChatGroupActivity.class);
        intent.putExtra("orderId", chat.getOrderId());
        intent.putExtra(EXTRA_CHAT, chat);
        if (flags != 0) {
            intent.setFlags(flags);
        }
        context.startActivity(intent);
    }
}
