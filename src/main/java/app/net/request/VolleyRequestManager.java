/*
 * A process-wide instance of VolleyRequestHelper. getInstance creates it under double-checked
 * locking, and send forwards to it. send returns null until getInstance has run at least once.
 * Every request uses the static appContext, not a context passed per call.
 */
package app.net.request;

import android.content.Context;

import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

/**
 * @Title: VolleyRequestManager
 * @Description: 通过双检锁 懒加载的单例模式
 */
public class VolleyRequestManager extends VolleyRequestHelper {

    /**
     * Volatile so that a thread seeing a non-null instance in the unlocked check also sees it
     * fully constructed.
     */
    public static volatile VolleyRequestManager instance;
    public static Context appContext;

    public static JsonRequest<JSONObject> send(RequestParams params) {
        if (null != instance) {
            return instance.buildRequest(params);
        }
        return null;
    }

    public JsonRequest<JSONObject> buildRequest(RequestParams params) {
        return createJsonRequest(appContext, params);
    }

    /**
     * A zero-length array used only as the monitor for creating the instance.
     */
    public static byte[] lock = new byte[0];

    public static VolleyRequestManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new VolleyRequestManager(context);
                }
            }
        }
        // appContext is replaced only while it is null, so the first non-null context passed in is
        // kept. Creating the instance with a null context leaves a later call free to supply one.
        if (context != null) {
            if (appContext == null) {
                instance.setContext(context);
            }
        }

        return instance;
    }

    public VolleyRequestManager(Context context) {
        setContext(context);
    }

    public final void setContext(Context context) {
        appContext = context;
    }
}
