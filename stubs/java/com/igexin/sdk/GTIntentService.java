// Stand-in for the Getui push SDK's GTIntentService (not served by Maven Central): the app's subclass receives the client id and push messages from the intents the SDK starts it with (extra "action": 10001 message with "payload", 10002 client id with "clientid").
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            switch (intent.getIntExtra("action", 0)) {
                case PushManager.GET_MSG_DATA:
                    GTTransmitMessage message = new GTTransmitMessage();
                    message.setPayload(intent.getByteArrayExtra("payload"));
                    onReceiveMessageData(this, message);
                    break;
                case PushManager.GET_CLIENTID:
                    onReceiveClientId(this, intent.getStringExtra("clientid"));
                    break;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
