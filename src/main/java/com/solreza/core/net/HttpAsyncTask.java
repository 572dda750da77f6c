/*
 * Runs one HTTP GET or POST off the main thread and reports the outcome to the Handler in
 * HttpOptions, optionally backed by the tb_cache table. onPreExecute may send a cached body first,
 * doInBackground calls HttpConnection, and onPostExecute turns the returned string into a Message.
 * Successful bodies are stored through DBUtils under mPortal. Message what is 0 for data, 1 for an
 * empty result, 2 for a timeout and 3 for a host error; arg1 is requestId, and arg2 is 1 only for
 * cached data. isRequest, set in onPreExecute, tells the later steps to skip the network after a
 * fresh cache-by-update hit.
 */
package com.solreza.core.net;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.solreza.core.log.ILogger;

import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * http 网络请求异步类
 */
public class HttpAsyncTask extends AsyncTask {

    public ILogger logger = ILogger.getLogger("HttpAsyncTask");

    public Context mContext;
    public String mPortal;
    public String mUrl;
    public HttpOptions ops;
    public List<NameValuePair> mParams;
    public int requestId = -1;
    /**
     * Set by cancelTask. It does not stop the request; it only stops the handler messages and,
     * outside cache-priority mode, the cache write.
     */
    public boolean isCanceled = false;
    /**
     * Cleared only when a cache-by-update entry is still fresh, so doInBackground returns "" and
     * onPostExecute returns early.
     */
    public boolean isRequest = true;

    public HttpAsyncTask(Context context, String url, int requestId, HttpOptions options) {
        this.mContext = context;
        this.mUrl = url;
        this.ops = options;
        this.requestId = requestId;
        // Without params, the cache key is the bare URL.
        this.mPortal = url;
    }

    public HttpAsyncTask(Context context, String url, List<NameValuePair> params, int requestId, HttpOptions options) {
        this.mContext = context;
        this.mUrl = url;
        this.mParams = params;
        this.ops = options;
        this.requestId = requestId;

        //生成请求地址和参数组合的 key
        String p = "";
        // Example: pairs printing as a=1 and b=2 give &a=1&b=2. replaceFirst drops the leading &,
        // and mPortal becomes url?a=1&b=2. params must not be null here.
        for (NameValuePair item : params) {
            p += ("&" + item.toString());
        }

        p = p.replaceFirst("&", "");
        mPortal = mUrl + "?" + p;
    }

    /**
     * 取消任务
     */
    public void cancelTask() {
        isCanceled = true;
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);

        String r = (String) result;

        //根据配置信息判断是否继续往下执行
        if (ops.isCacheByUpdate() && !isRequest) {
            // A fresh cache-by-update entry was already delivered and nothing was requested.
            // Loading was never shown on that path, so dismissLoading is not needed.
            return;
        }

        logger.i("response data: " + r);

        //根据配置信息进行相应逻辑和操作
        if (ops.isCachePriority()) {
            // HttpConnection returns an empty string for a non-200 status or an unexpected error;
            // both become what=1.
            if (TextUtils.isEmpty(r) || r == null) {
                if (ops.isShowException()) {
                    Toast.makeText(mContext, "request error", Toast.LENGTH_SHORT).show();
                }
                if (ops.isReturnExceptionCode() && ops.getUiHandler() != null) {
                    Message msg = Message.obtain(ops.getUiHandler(), 1, requestId, 0, "");
                    msg.sendToTarget();
                }

            } else {
                if (HttpConnection.SOCKET_TIMEOUT_EXCEPTION.equals(r)) {
                    if (ops.isShowException()) {
                        Toast.makeText(mContext, "request timeout", Toast.LENGTH_SHORT).show();
                    }
                    if (ops.isReturnExceptionCode() && ops.getUiHandler() != null) {
                        Message msg = Message.obtain(ops.getUiHandler(), 2, requestId, 0, "");
                        msg.sendToTarget();
                    }

                } else if (HttpConnection.SOCKET_HOST_EXCEPTION.equals(r)) {
                    if (ops.isShowException()) {
                        Toast.makeText(mContext, "connect error", Toast.LENGTH_SHORT).show();
                    }
                    if (ops.isReturnExceptionCode() && ops.getUiHandler() != null) {
                        Message msg = Message.obtain(ops.getUiHandler(), 3, requestId, 0, "");
                        msg.sendToTarget();
                    }

                } else {
                    // The cached body already went out in onPreExecute with arg2=1. So the new
                    // body is sent only when no entry exists or the body differs; an identical
                    // body sends nothing.
                    HashMap<String, Object> d = DBUtils.getInstance(mContext).queryHttpCacheByPortal(mPortal);
                    if (d == null) {
                        if (ops.getUiHandler() != null && !isCanceled) {
                            Message msg = Message.obtain(ops.getUiHandler(), 0, requestId, 0, r);
                            msg.sendToTarget();
                        }
                    } else {
                        if (!d.get("data").equals(r)) {
                            if (ops.getUiHandler() != null && !isCanceled) {
                                Message msg = Message.obtain(ops.getUiHandler(), 0, requestId, 0, r);
                                msg.sendToTarget();
                            }
                        }
                    }

                    //更新本地缓存
                    ContentValues initialValues = new ContentValues();
                    initialValues.put("portal", mPortal);
                    initialValues.put("data", r);
                    initialValues.put("timeStamp", System.currentTimeMillis());
                    // Written even when canceled or without a handler, which refreshes timeStamp.
                    DBUtils.getInstance(mContext).saveOrupdateHttpCache(mPortal, initialValues);
                }
            }

        } else {
            if (TextUtils.isEmpty(r) || r == null) {
                if (ops.isShowException()) {
                    Toast.makeText(mContext, "request error", Toast.LENGTH_SHORT).show();
                }
                if (ops.isReturnExceptionCode() && ops.getUiHandler() != null) {
                    Message msg = Message.obtain(ops.getUiHandler(), 1, requestId, 0, "");
                    msg.sendToTarget();
                }

            } else {
                if (HttpConnection.SOCKET_TIMEOUT_EXCEPTION.equals(r)) {
                    if (ops.isShowException()) {
                        Toast.makeText(mContext, "request timeout", Toast.LENGTH_SHORT).show();
                    }
                    if (ops.isReturnExceptionCode() && ops.getUiHandler() != null) {
                        Message msg = Message.obtain(ops.getUiHandler(), 2, requestId, 0, "");
                        msg.sendToTarget();
                    }

                } else if (HttpConnection.SOCKET_HOST_EXCEPTION.equals(r)) {
                    if (ops.isShowException()) {
                        Toast.makeText(mContext, "connect error", Toast.LENGTH_SHORT).show();
                    }
                    if (ops.isReturnExceptionCode() && ops.getUiHandler() != null) {
                        Message msg = Message.obtain(ops.getUiHandler(), 3, requestId, 0, "");
                        msg.sendToTarget();
                    }

                } else {
                    // The cache is written only when the body was delivered; a stale
                    // cache-by-update entry is refreshed here.
                    if (ops.getUiHandler() != null && !isCanceled) {
                        Message msg = Message.obtain(ops.getUiHandler(), 0, requestId, 0, r);
                        msg.sendToTarget();

                        //更新本地缓存
                        ContentValues initialValues = new ContentValues();
                        initialValues.put("portal", mPortal);
                        initialValues.put("data", r);
                        initialValues.put("timeStamp", System.currentTimeMillis());
                        DBUtils.getInstance(mContext).saveOrupdateHttpCache(mPortal, initialValues);
                    }
                }
            }
        }

        // Reached by every path except the early return above.
        if (ops.isShowLoading()) {
            ops.getLoadingEntity().dismissLoading();
        }
    }

    @Override
    public void onPreExecute() {
        logger.w("request url: " + mPortal);

        //根据配置信息判断是否需要显示缓存数据
        if (ops.isCachePriority() || ops.isCacheByUpdate()) {
            // An entry with empty data counts as missing, so loading is shown and the request
            // runs.
            HashMap<String, Object> data = DBUtils.getInstance(mContext).queryHttpCacheByPortal(mPortal);

            if (data != null && !TextUtils.isEmpty((String) data.get("data"))) {

                // With no handler, or after cancel, a cached entry is neither sent nor followed by
                // loading, and the request still runs.
                if (ops.getUiHandler() != null && !isCanceled) {
                    //根据cache类型判断是否需要继续往下执行
                    if (ops.isCacheByUpdate()) {
                        long history = (Long) data.get("timeStamp");
                        long current = System.currentTimeMillis();

                        // cacheCycle is in milliseconds here. An entry stored 30000 ms ago with a
                        // cycle of 60000 gives 30000 < 60000, so the cache is served and no
                        // request runs. At 90000 ms the request proceeds with loading.
                        if (current - history < ops.getCacheCycle()) {
                            Message msgs = Message.obtain(ops.getUiHandler(), 0, requestId, 1, (String) data.get("data"));
                            msgs.sendToTarget();

                            isRequest = false;
                        } else {
                            if (ops.isShowLoading()) {
                                ops.getLoadingEntity().showLoading();
                                ops.getLoadingEntity().setTask(this);
                            }
                        }
                    } else {
                        // Cache-priority mode sends the cached body and still makes the request,
                        // without showing loading.
                        Message msgs = Message.obtain(ops.getUiHandler(), 0, requestId, 1, (String) data.get("data"));
                        msgs.sendToTarget();
                    }
                }

            } else {
                if (ops.isShowLoading()) {
                    ops.getLoadingEntity().showLoading();
                    ops.getLoadingEntity().setTask(this);
                }
            }
        } else {
            if (ops.isShowLoading()) {
                ops.getLoadingEntity().showLoading();
                ops.getLoadingEntity().setTask(this);
            }
        }

        super.onPreExecute();
    }

    @Override
    public String doInBackground(Object... params) {
        String data = "";

        //根据配置信息判断当前线程是否需要继续往下执行
        if (ops.isCacheByUpdate() && !isRequest) {
            // Skips the network; onPostExecute repeats this check and returns early.
            return "";
        }

        //执行耗时操作
        switch (ops.getMethod()) {
            // Other method values return "" and are reported as what=1. GET sends mUrl only, so
            // mParams reaches the server only through POST.
            case 0:

                data = HttpConnection.getInstance().doGet(mUrl);

                break;

            case 1:

                data = HttpConnection.getInstance().doPost(mUrl, mParams);

                break;
        }

        return data;
    }
}
