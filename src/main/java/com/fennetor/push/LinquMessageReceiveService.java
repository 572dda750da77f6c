package com.fennetor.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.common.utils.utilcode.util.ActivityUtils;
import com.common.utils.utilcode.util.AppUtils;
import com.common.utils.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.fennetor.activity.PicDiaActivity;
import com.fennetor.activity.chat.ChatGroupMessageNumController;
import com.fennetor.activity.chat.ChatMsgNoticeActivity;
import com.fennetor.entity.Message;
import com.fennetor.protocol.CsOrderConsult;
import com.welrotra.datatype.User;

import app.common.UserManager;
import app.core.common.MessageNotifier;
import app.common.PrefsUtils;
import app.task.UserInfoSyncTask;
import app.util.cache.BooleanFlag;
import app.util.cache.ChatGroupNewMessage;
import app.util.cache.LongValue;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;
import org.json.JSONTokener;

public class LinquMessageReceiveService extends GTIntentService {
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("LqPushService", "onReceiveClientId -> " + "clientid = " + clientid);
        if (TextUtils.isEmpty(clientid)) {
            return;
        }
        PrefsUtils.setStringPreference("pushClientId", clientid);
        UserManager.getSession().clientId = clientid;
        User appUser = UserManager.getCurrentUser();
        if (appUser != null) {
            if (appUser.getClientId() == null || !appUser.getClientId().equals(clientid)) {
                User user = UserManager.cloneUserWithId();
                if (user != null) {
                    user.setClientId(clientid);
                    new UserInfoSyncTask().execute(user);
                }
            }
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Log.d("LqPushService", "ReceiveData");
        // 透传消息的处理
        byte[] payload = msg.getPayload();
        if (payload != null) {
            String data = new String(payload);
            Log.d("LqPushService", "Got Payload:" + data);

            try {
                JSONObject josn = (JSONObject) new JSONTokener(data).nextValue();
                int type = josn.getInt("tp");
                String msg_content = josn.getString("m");
                String title, link, imageUrl;
                title = josn.has("tl") ? josn.getString("tl") : "";
                link = josn.has("link") ? josn.getString("link") : "";
                imageUrl = "";
                if (type == 5 || type == 9 || type == 12) {
                    //订单发生状态变化，广播，通知订单详情界面
                    Long orderId = josn.has("oid") ? josn.getLong("oid") : null;
                    //广播通知
                    EventBus.getDefault().post(new LongValue(orderId));
                    final String topActivityName = UserManager.getTopActivityName(UserManager.getSession().getApplication());
                    if (topActivityName != null && topActivityName.contains("OrderDetailActivity")) {
                        Intent i = new Intent("ORDER_UPDATE");
                        i.putExtra("ORDER_ID", orderId);
                        i.putExtra("TYPE", type);
                        i.putExtra("MESSAGE", msg_content);
                        i.putExtra("TITLE", title);
                        i.putExtra("INTENT_KEY_LINK", link);
                        context.sendBroadcast(i);
                    } else {
                        MessageNotifier.notifyOrderChange(title, msg_content, orderId);
                        //如果是在主届面，则加载下订单
                        if (topActivityName != null && topActivityName.contains("MainActivity")) {
                            Intent i = new Intent("ORDER_UPDATE");
                            i.putExtra("ORDER_ID", orderId);
                            context.sendBroadcast(i);
                        }
                    }
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("KEY_ORDER_CHANGED", true);
                    editor.commit();
                } else if (type == 24) {
                    // 消息聊天
                    Long orderId = josn.has("oid") ? josn.getLong("oid") : null;

                    boolean allowNotify = true;
                    boolean allowShow = true;

                    if (ScreenUtils.isScreenLock() || !AppUtils.isAppForeground()) {
                        // 在应用关闭，或者手机屏幕锁定的情况下，一定会消息通知
                        allowNotify = true;
                        allowShow = false;
                    } else {
                        Activity topActivity = ActivityUtils.getTopActivity();
                        boolean isInChatGroup = topActivity != null && topActivity.getClass().getSimpleName().equals("ChatGroupActivity");
                        if (isInChatGroup && orderId != null && orderId.equals(PrefsUtils.getLongPreference("CHAT_GROUP_ORDERID_KEY"))) {
                            // 在应用开启，手机屏幕未锁定的状态下
                            // 若在当前订单的群聊天中，则不推送通知，只广播给群聊界面
                            allowNotify = false;
                            allowShow = true;
                            EventBus.getDefault().post(new ChatGroupNewMessage(orderId));
                        } else {
                            // 不在当前订单的聊天界面的时候不推送通知，改为打开ChatMsgNoticeActivity
                            allowNotify = false;
                            allowShow = false;
                            boolean isInChatMsgNotice = topActivity != null && topActivity.getClass().getSimpleName().equals("ChatMsgNoticeActivity");
                            if (isInChatMsgNotice) {
                                try {
                                    topActivity.finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // 然后再尝试打开新的界面
                            Intent intent = new Intent(getBaseContext(), ChatMsgNoticeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("orderConsultLink", link);
                            getApplication().startActivity(intent);
                        }
                    }

                    // 不在当前订单的群聊界面时，累加群聊消息数
                    if (!allowShow) {
                        ChatGroupMessageNumController.getInstance().increment(null == orderId ? -1 : orderId);
                    }

                    if (allowNotify) {
                        CsOrderConsult mOrderConsult = null;
                        try {
                            Gson gson = new Gson();
                            mOrderConsult = gson.fromJson(link, CsOrderConsult.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        MessageNotifier.notifyConsult(mOrderConsult);
                    }

                } else if (type == 56) {
                    // 应用在前台且未锁屏时，弹出图片对话框

                    imageUrl = josn.has("imageurl") ? josn.getString("imageurl") : "";

                    if (!TextUtils.isEmpty(imageUrl) && !ScreenUtils.isScreenLock() && AppUtils.isAppForeground()) {
                        Intent intent = new Intent(getBaseContext(), PicDiaActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("link", link);
                        intent.putExtra("imageUrl", imageUrl);
                        getApplication().startActivity(intent);

                    }
                } else {
                    // 其它消息弹出框
                    MessageNotifier.notifyMessage(title, msg_content, link);
                }

                if (msg_content != null && msg_content.length() > 0 && type != 24) {
                    Message message = new Message();
                    message.setTitle(title);
                    message.setUrl(link);
                    message.setContent(msg_content);
                    message.setTimestamp(System.currentTimeMillis());
                    PrefsUtils.saveMessage(message);
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("KEY_HAS_NEW_MESSAGE", true);
                    EventBus.getDefault().post(new BooleanFlag(true));
                    editor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent messageUpdate = new Intent();
            messageUpdate.setAction("linqu.message.update");
            context.sendBroadcast(messageUpdate);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean isOnline) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {
    }
}
