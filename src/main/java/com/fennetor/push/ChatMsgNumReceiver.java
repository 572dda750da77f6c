package com.fennetor.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 清除聊天消息数目的广播接收者
 */
public class ChatMsgNumReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String fromtUserId = intent.getStringExtra("fromuser");
        long orderId = intent.getLongExtra("orderId", 0);
        HXMessageNumController.getInstance().clearMessageNum(orderId, fromtUserId);
    }

}
