// Stand-in for the Hyphenate chat SDK's EMChatManager (not served by Maven Central): sent messages are kept in memory per conversation and count as delivered; receiveText is the chat server handing the logged-in user a peer's text, which the message listeners are told of.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
    private final List<EMMessageListener> listeners = new ArrayList<EMMessageListener>();

    EMChatManager() {
    }

    public synchronized void sendMessage(EMMessage message) {
        message.direct = EMMessage.Direct.SEND;
        message.status = EMMessage.Status.SUCCESS;
        conversation(message.to).messages.add(message);
    }

    public void receiveText(String from, String content) {
        EMMessage message = new EMMessage();
        message.from = from;
        message.to = EMClient.getInstance().currentUser;
        message.status = EMMessage.Status.SUCCESS;
        message.body = new EMTextMessageBody(content);
        List<EMMessageListener> told;
        synchronized (this) {
            conversation(from).messages.add(message);
            told = new ArrayList<EMMessageListener>(listeners);
        }
        for (EMMessageListener listener : told) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
    }

    public synchronized void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    private EMConversation conversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public synchronized EMConversation getConversation(String username) {
        return conversations.get(username);
    }

    public synchronized void ackMessageRead(String to, String messageId) throws HyphenateException {
        if (EMClient.getInstance().currentUser == null) {
            throw new HyphenateException("not logged in");
        }
        EMConversation conversation = conversations.get(to);
        if (conversation != null) {
            for (EMMessage message : conversation.messages) {
                if (message.msgId.equals(messageId)) {
                    message.acked = true;
                }
            }
        }
    }
}
