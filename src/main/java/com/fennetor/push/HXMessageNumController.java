package com.fennetor.push;

import android.text.TextUtils;

import app.common.PrefsUtils;
import app.util.cache.TimedTag;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天消息总数计数器，以 orderId 以及备选的 hxUserId 为标识。
 */
public class HXMessageNumController {
    public static HXMessageNumController instance;

    public static HXMessageNumController getInstance() {
        if (instance == null) {
            synchronized (HXMessageNumController.class) {
                if (instance == null) {
                    instance = new HXMessageNumController();
                }
            }
        }
        return instance;
    }

    public void addMessage(long orderID, String hxUserId) {
        if (orderID > 0) {
            PrefsUtils.setIntPreference("chat_msg_order_" + orderID, PrefsUtils.getIntPreferenceOrDefault("chat_msg_order_" + orderID, 0) + 1);
        } else {
            PrefsUtils.setIntPreference("chat_msg_user_" + hxUserId, PrefsUtils.getIntPreferenceOrDefault("chat_msg_user_" + hxUserId, 0) + 1);
        }
        adjustTotalNum(1);
        // 广播本次添加行为
        EventBus.getDefault().post(new TimedTag(orderID, hxUserId));
    }

    /**
     * 调整总消息数，结果不小于0
     */
    public void adjustTotalNum(int num) {
        int preNum = PrefsUtils.getIntPreferenceOrDefault("chat_msg_num_all", 0);
        int curNum = preNum + num;
        PrefsUtils.setIntPreference("chat_msg_num_all", curNum > 0 ? curNum : 0);
    }

    /**
     * 获取本地存储的消息数量
     */
    public int getMessageNum(long orderId, String hxUserId) {
        int userNum = 0, orderNum = 0;
        if (!TextUtils.isEmpty(hxUserId)) {
            userNum = PrefsUtils.getIntPreferenceOrDefault("chat_msg_user_" + hxUserId, 0);
        }
        if (orderId > 0) {
            orderNum = PrefsUtils.getIntPreferenceOrDefault("chat_msg_order_" + orderId, 0);
        }
        return userNum + orderNum;
    }

    public int getTotalNum() {
        return PrefsUtils.getIntPreferenceOrDefault("chat_msg_num_all", 0);
    }


    /**
     * 清除信箱，使得消息数目为0
     */
    public void clearMessageNum(long orderId, String hxUserId) {
        //首先都先获取当前消息数目
        int num = getMessageNum(orderId, hxUserId);
        //然后更新总消息数量
        adjustTotalNum(num * -1);
        if (!TextUtils.isEmpty(hxUserId)) {
            PrefsUtils.setIntPreference("chat_msg_user_" + hxUserId, 0);
        }
        if (orderId > 0) {
            PrefsUtils.setIntPreference("chat_msg_order_" + orderId, 0);
        }
        //广播本次清空行为
        EventBus.getDefault().post(new TimedTag(orderId, hxUserId));
    }
}
