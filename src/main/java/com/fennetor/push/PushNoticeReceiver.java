package com.fennetor.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMMessage;
import com.fennetor.activity.SplashActivity;
import com.fennetor.activity.chat.ChatGroupActivity;
import com.welrotra.FenneTorApp;
import com.taltalor.base.Controller;

import app.common.OrderNavigator;

import java.util.ArrayList;

public class PushNoticeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean appLeaving = true;
        ArrayList<Context> context_list = Controller.getInstance().getCxtList();
        if (context_list != null && context_list.size() > 0) {
            for (Context activity : context_list) {
                if ("MainActivity".equals(activity.getClass().getSimpleName())) {
                    appLeaving = false;
                    break;
                }
            }
        }
        if (intent.getBooleanExtra("isGroup", false)) {
            long orderId = intent.getLongExtra("orderId", 0);
            if (appLeaving) {
                FenneTorApp.getInstance().setLastUpdateTime(orderId);
                intent = new Intent(context, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                intent = new Intent(context, ChatGroupActivity.class);
                intent.putExtra("orderId", orderId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        } else {
            // 消息通知栏取到的意图信息
            EMMessage message = intent.getParcelableExtra("message");
            if (message != null) {
                if (appLeaving) {
                    FenneTorApp.getInstance().setMessage(message);
                    intent = new Intent(context, SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    OrderNavigator.getInstance().navigateToMessage(context, message, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            }
        }
    }

}
