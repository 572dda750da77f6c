// Stand-in for the Hyphenate chat SDK's EMChatManager (not served by Maven Central): sent messages are kept in memory per conversation and count as delivered.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();

    EMChatManager() {
    }

    public synchronized void sendMessage(EMMessage message) {
        EMConversation conversation = conversations.get(message.to);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(message.to, conversation);
        }
        message.direct = EMMessage.Direct.SEND;
        message.status = EMMessage.Status.SUCCESS;
        conversation.messages.add(message);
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
