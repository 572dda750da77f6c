// Stand-in for the Hyphenate chat SDK's EMMessageListener (not served by Maven Central): told of chat messages that arrive for the logged-in user.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);
}
