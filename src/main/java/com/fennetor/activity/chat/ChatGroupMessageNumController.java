package com.fennetor.activity.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Unread group-chat message counts per order, kept while the process lives.
 */
public class ChatGroupMessageNumController {

    private static ChatGroupMessageNumController instance;

    public Map<Long, Integer> unreadCounts = new HashMap<Long, Integer>();

    public static synchronized ChatGroupMessageNumController getInstance() {
        if (instance == null) {
            instance = new ChatGroupMessageNumController();
        }
        return instance;
    }

    public synchronized void increment(long orderId) {
        unreadCounts.put(orderId, getUnreadCount(orderId) + 1);
    }

    public synchronized int getUnreadCount(Long orderId) {
        Integer count = unreadCounts.get(orderId);
        return count == null ? 0 : count;
    }
}
