// Stand-in for the Hyphenate chat SDK's EMClient (not served by Maven Central): login succeeds for any non-empty user and password, and chat stays in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient instance = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(202, "invalid user or password");
            return;
        }
        currentUser = username;
        callback.onSuccess();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
