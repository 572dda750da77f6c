/*
 * Builds an EncodedJsonRequest from a RequestParams, sets its timeout and retry policy, and adds
 * it to a Volley queue that is created on first use and backed by OkHttp. On success the parsed
 * JSONObject goes to the params' callback with an empty-string tag. Any Volley error, or a missing
 * queue, is reported as error -1 through notifyFailure. The callback is read from params only when
 * the result arrives, so calling clear on the params before then means no result is delivered.
 */
package app.net.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.solreza.core.log.ILogger;

import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * @Title: VolleyRequestHelper
 * @Description: json格式数据请求
 */
public class VolleyRequestHelper {

    /**
     * Created once by getRequestQueue and reused for every later request.
     */
    public RequestQueue requestQueue;

    public JsonRequest<JSONObject> createJsonRequest(Context context, final RequestParams params) {
        String url = params.getUrl();
        if (ILogger.logFlag) {
            Log.d("acme-debug", "url:" + url);
            Log.d("acme-debug", "request:" + params.getBodyJson());
        }
        RequestQueue requestQueue = getRequestQueue(context);
        // When there is no queue, the failure is reported at once and null is returned, so callers
        // of createJsonRequest must handle a null request.
        if (requestQueue == null) {
            notifyFailure(params);
            return null;
        }
        final JsonRequest<JSONObject> jsonRequest = new EncodedJsonRequest(params.getMethod(), url, params.getBodyJson(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (ILogger.logFlag) {
                            Log.d("Globex-Debug", "response:" + response.toString());
                        }
                        ResponseCallback callback = params.getCallback();
                        if (null != callback) {
                            callback.onSuccess(params.getCode(), response, "");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 失败，收到系统默认返回码：-1
                handleFailure(VolleyRequestHelper.this, params);
                if (ILogger.logFlag) {
                    error.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The headers from params are used only when they are non-null and non-empty;
                // otherwise Volley's default headers apply.
                if (params != null) {
                    Map<String, String> headers = params.getHeaders();
                    if (headers != null && !headers.isEmpty()) {
                        return headers;
                    }
                }
                return super.getHeaders();
            }

            @Override
            public String getBodyContentType() {
                String bodyContentType = super.getBodyContentType();
                return bodyContentType;
            }
        };

        // In DefaultRetryPolicy the timeout grows by the multiplier on each retry. With 10000 ms,
        // one retry and a multiplier of 1.0, the first attempt waits 10 s and the retry waits 20
        // s. The retry branch makes a single 60 s attempt.
        if (params.isRetry()) {
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0f));
        } else {
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        requestQueue.add(jsonRequest);
        return jsonRequest;
    }

    public final RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // The queue keeps the context it was first created with; contexts passed on later
            // calls are ignored once it exists.
            requestQueue = Volley.newRequestQueue(context, new OkHttpStack(new OkHttpClient()));
        }
        return requestQueue;
    }

    public static void handleFailure(VolleyRequestHelper helper, RequestParams params) {
        helper.notifyFailure(params);
    }

    public final void notifyFailure(RequestParams params) {
        ResponseCallback callback = params.getCallback();
        if (null != callback) {
            // The VolleyError itself is not passed on; every failure reaches the callback as -1
            // together with the original params.
            callback.onError(params.getCode(), -1, params);
        }
    }
}
