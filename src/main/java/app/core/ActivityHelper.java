/*
 * Gives activities and adapters shared helpers around one Context and one ResponseHandler. It
 * provides a Handler that routes posted messages to the response handler, and Intent launching
 * with serializable or string extras under fixed keys. It also sets text on TextViews, reads and
 * writes string preferences in the "sp_base" file, shows toasts, and wraps list elements in maps.
 * A message with what == 0 carries a response string in obj and two ints in arg1 and arg2, which
 * go to preprocResponse; any other what goes to doError. The finish-after-start and
 * setActivityText paths cast the context to Activity, so they need an Activity context.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.common.widget.CustomToast;
import com.framework.core.base.ConstantStore;
import com.framework.core.base.ResponseHandler;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityHelper {

    public ResponseHandler responseHandler;
    public Context           context;
    public Handler           handler;

    public ActivityHelper(Context mcontext, ResponseHandler mresponseHandler) {
        // 将结果分发给 ResponseHandler
        this.handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // what 0 marks a response; obj must be non-null because toString is called on
                    // it, and an empty string is silently dropped.
                    if(msg.what == 0) {
                        String actionResponse = msg.obj.toString();
                        if (!TextUtils.isEmpty(actionResponse)) {
                            // Outside debug mode, exceptions from preprocResponse are printed and
                            // swallowed; in debug mode they propagate out of handleMessage.
                            if (!ConstantStore.getInstance().isDebugMode()) {
                                try {
                                    getResponseHandler(ActivityHelper.this).preprocResponse(msg.arg1,msg.arg2,actionResponse);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                getResponseHandler(ActivityHelper.this).preprocResponse(msg.arg1,msg.arg2,actionResponse);
                            }

                        }
                    }
                    else{
                        // Any nonzero what is treated as an error code and passed unchanged to
                        // doError, with obj ignored.
                        getResponseHandler(ActivityHelper.this).doError(msg.what);
                    }
                }
            };
        this.responseHandler = mresponseHandler;
        this.context = mcontext;
    }

    /**
     * Reads the field at call time, so reassigning responseHandler redirects later messages to the
     * new handler.
     */
    public static ResponseHandler getResponseHandler(ActivityHelper helper) {
        return helper.responseHandler;
    }

    public void startActivityWithParams(Class<?> activity, Serializable param, Serializable wparam,
                                        Serializable dwparam, boolean cleantop) {
        Intent i = new Intent(context, activity);
        // REORDER_TO_FRONT brings an existing instance of the target activity to the front instead
        // of stacking a new one; every launcher here sets it.
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The receiving activity must read these exact keys: serialize_param, serialize_wparam and
        // serialize_dwparam.
        i.putExtra("serialize_param", param);
        i.putExtra("serialize_wparam", wparam);
        i.putExtra("serialize_dwparam", dwparam);
        context.startActivity(i);
        // cleantop finishes the calling activity after the launch; a non-Activity context throws
        // ClassCastException here.
        if (cleantop) {
            ((Activity) context).finish();
        }
    }

    public void startActivityWithTwoParams(Class<?> activity, Serializable param, Serializable wparam,
                                           boolean cleantop) {
        Intent i = new Intent(context, activity);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("serialize_param", param);
        i.putExtra("serialize_wparam", wparam);
        context.startActivity(i);
        if (cleantop) {
            ((Activity) context).finish();
        }
    }

    public void startActivityWithStringParam(Class<?> activity, Serializable param, String wparam,
                                             boolean cleantop) {
        Intent i = new Intent(context, activity);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("serialize_param", param);
        // The string goes under string_wparam, not serialize_wparam, so the receiver must read it
        // as a string extra.
        i.putExtra("string_wparam", wparam);
        context.startActivity(i);
        if (cleantop) {
            ((Activity) context).finish();
        }
    }

    public void startActivityWithParam(Class<?> activity, Serializable param, boolean cleantop) {
        Intent i = new Intent(context, activity);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("serialize_param", param);
        context.startActivity(i);
        if (cleantop) {
            ((Activity) context).finish();
        }
    }

    public void startActivityWithString(Class<?> activity, String param, boolean cleantop) {
        Intent i = new Intent(context, activity);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // A lone string uses the key string_param, separate from serialize_param.
        i.putExtra("string_param", param);
        context.startActivity(i);
        if (cleantop) {
            ((Activity) context).finish();
        }
    }

    public void startActivity(Class<?> activity, boolean cleantop) {
        Intent i = new Intent(context, activity);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(i);
        if (cleantop) {
            ((Activity) context).finish();
        }
    }

    /**
     * Looks the view up in the activity's current layout; an id that is not present gives null and
     * a NullPointerException, and a non-TextView fails the cast.
     */
    public void setActivityText(int id, String value) {
        ((TextView) ((Activity) context).findViewById(id)).setText(value);
    }

    public void setViewText(View view, int id, String value) {
        ((TextView) view.findViewById(id)).setText(value);
    }

    /**
     * Returns an empty string when the tag has never been saved.
     */
    public String getPref(String tag) {
        String value =
                context.getSharedPreferences("sp_base",
                        Context.MODE_PRIVATE).getString(tag, "");
        return value;
    }

    /**
     * Expects the result under the key "responseObj"; an absent key yields null.
     */
    public Object getResponseObject(HashMap hm) {
        return hm.get("responseObj");
    }

    public void savePref(String tag, String value) {
        SharedPreferences spf =
                context.getSharedPreferences("sp_base",
                        Context.MODE_PRIVATE);
        // commit writes synchronously, so the caller blocks until the value is on disk.
        spf.edit().putString(tag, value).commit();
    }

    public void showToast(int id) {
        CustomToast.show(context, id, Toast.LENGTH_LONG);
    }

    public void showToastText(String text){
        CustomToast.show(context,text,Toast.LENGTH_LONG);
    }

    /**
     * Wraps each element in its own single-entry map under "oriObj", keeping list order; an empty
     * list gives an empty result and a null list throws.
     */
    public ArrayList<Map<String, Object>> toObjectMaps(List list){
        ArrayList<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        for(Object obj : list){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("oriObj", obj);
            result.add(map);
        }
        return result;
    }
}
