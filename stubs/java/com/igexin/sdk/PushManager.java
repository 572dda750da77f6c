// Stand-in for the Getui push SDK's PushManager (not served by Maven Central): initialize() makes a client id in memory (once), and once an intent service is registered it receives that id after every initialize() (onReceiveClientId) on the main looper; deliverMessage is Getui's server passing a payload through to this device, which the SDK hands on by starting the registered intent service and by its broadcast "com.igexin.sdk.action.<PUSH_APPID>" (extras "action" 10001, "payload").
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushManager {

    public static final int GET_MSG_DATA = 10001;
    public static final int GET_CLIENTID = 10002;

    private static final PushManager instance = new PushManager();
    private String clientId;
    private Context context;
    private Class<? extends GTIntentService> intentService;
    private boolean delivered;

    public static PushManager getInstance() {
        return instance;
    }

    public synchronized void initialize(Context context, Class<?> pushService) {
        this.context = context.getApplicationContext();
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        // each start of the push connection reports the client id again
        delivered = false;
        deliverClientId();
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        this.context = context.getApplicationContext();
        if (service != intentService) {
            intentService = service;
            delivered = false;
        }
        deliverClientId();
    }

    public synchronized String getClientid(Context context) {
        return clientId;
    }

    public synchronized void deliverMessage(byte[] payload) {
        if (context == null) {
            return;
        }
        if (intentService != null) {
            context.startService(new Intent(context, intentService).putExtra("action", GET_MSG_DATA).putExtra("payload", payload));
        }
        String appId = "";
        try {
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get("PUSH_APPID");
            appId = value == null ? "" : value.toString();
        } catch (Exception e) {
            // no PUSH_APPID meta-data
        }
        context.sendBroadcast(new Intent("com.igexin.sdk.action." + appId).setPackage(context.getPackageName())
                .putExtra("action", GET_MSG_DATA).putExtra("payload", payload));
    }

    private void deliverClientId() {
        if (clientId == null || intentService == null || delivered) {
            return;
        }
        delivered = true;
        final Class<? extends GTIntentService> service = intentService;
        final Context appContext = context;
        final String id = clientId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    service.getDeclaredConstructor().newInstance().onReceiveClientId(appContext, id);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
