// Stand-in for the Getui push SDK's PushManager (not served by Maven Central): initialize() makes a client id in memory, and once an intent service is registered it receives that id (onReceiveClientId) on the main looper.
package com.igexin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushManager {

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
