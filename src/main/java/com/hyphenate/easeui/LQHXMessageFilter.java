package com.hyphenate.easeui;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.WeiChat;

import org.json.JSONObject;

/**
 * Reads and writes the "weichat" control attribute of customer-service messages. mWeiChat is the
 * rating the user gave last.
 */
public class LQHXMessageFilter {

    public static WeiChat mWeiChat;

    /**
     * The message's "weichat" attribute, or null when it has none.
     */
    public static WeiChat getWeiChatFromMessage(EMMessage message) {
        try {
            JSONObject weichat = message.getJSONObjectAttribute("weichat");
            return weichat == null ? null : new Gson().fromJson(weichat.toString(), WeiChat.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(WeiChat weiChat) {
        return new Gson().toJson(weiChat);
    }
}
