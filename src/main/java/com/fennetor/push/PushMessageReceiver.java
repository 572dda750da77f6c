package com.fennetor.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.fennetor.entity.Message;
import com.welrotra.datatype.User;

import app.common.UserManager;
import app.core.common.MessageNotifier;
import app.common.PrefsUtils;
import app.task.UserInfoSyncTask;
import app.util.cache.LongValue;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;
import org.json.JSONTokener;

public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("PushMessageReceiver", "onReceive() action=" + bundle.getInt("action"));
        String appid = "";
        String taskid = "";
        String actionid = "";
        String result = "";
        long timestamp = 0;
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取消息<透传数据>
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    int type = 0;
                    String msg_content = "";
                    String title = "";
                    String link = "";
                    String data = new String(payload);
                    Log.d("PushMessageReceiver", "Got Payload:" + data);

                    try {
                        JSONObject josn = (JSONObject) new JSONTokener(data).nextValue();
                        type = josn.getInt("tp");
                        msg_content = josn.getString("m");
                        title = "";
                        if (josn.has("tl")) {
                            title = josn.getString("tl");
                        }
                        if (josn.has("link")) {
                            link = josn.getString("link");
                        }
                        if (type == 5 || type == 9 || type == 12) {
                            //订单发生状态变化，广播，通知订单详情界面
                            Long orderId = null;
                            if (josn.has("oid")) {
                                orderId = josn.getLong("oid");
                            }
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
                        } else {
                            //其它消息弹出框
                            MessageNotifier.notifyMessage(title, msg_content, link);
                        }

                        if (msg_content != null && msg_content.length() > 0 && type != 24) {
                            Message msg = new Message();
                            msg.setTitle(title);
                            msg.setContent(msg_content);
                            msg.setTimestamp(System.currentTimeMillis());
                            PrefsUtils.saveMessage(msg);
                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putBoolean("KEY_HAS_NEW_MESSAGE", true);
                            editor.commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent messageUpdate = new Intent();
                    messageUpdate.setAction("linqu.message.update");
                    context.sendBroadcast(messageUpdate);
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                if (TextUtils.isEmpty(cid))
                    break;
                PrefsUtils.setStringPreference("pushClientId", cid);
                UserManager.getSession().clientId = cid;
                Log.d("PushMessageReceiver", "Got clientid:" + cid);
                User appUser = UserManager.getCurrentUser();
                if (appUser != null) {
                    if (appUser.getClientId() == null || !appUser.getClientId().equals(cid)) {
                        User user = UserManager.cloneUserWithId();
                        if (user != null) {
                            user.setClientId(cid);
                            new UserInfoSyncTask().execute(user);
                        }
                    }
                }
                break;

            case 10006:
                // 获取透传(payload)结果上报
                appid = bundle.getString("appid");
                taskid = bundle.getString("taskid");
                actionid = bundle.getString("actionid");
                result = bundle.getString("result");
                timestamp = bundle.getLong("timestamp");

                Log.d("PushMessageReceiver", "appid:" + appid);
                Log.d("PushMessageReceiver", "taskid:" + taskid);
                Log.d("PushMessageReceiver", "actionid:" + actionid);
                Log.d("PushMessageReceiver", "result:" + result);
                Log.d("PushMessageReceiver", "timestamp:" + timestamp);
                break;

            default:
                break;
        }

    }

}
