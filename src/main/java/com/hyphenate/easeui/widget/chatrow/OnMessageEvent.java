/*
 * Callback that the evaluation row fires after sending a rating message.
 */
package com.hyphenate.easeui.widget.chatrow;

public interface OnMessageEvent {
     void onMessageSendOver();
}
