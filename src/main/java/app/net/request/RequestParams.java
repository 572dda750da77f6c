/*
 * Describes one request: its HTTP method, command code, base URL, JSON parameters, result callback
 * and a retry flag. For POST the parameters are sent as the JSON body and the URL is used
 * unchanged. For other methods they are turned into a query string with the keys in alphabetical
 * order. VolleyRequestHelper reads the request through getUrl, getBodyJson, getHeaders,
 * getCallback and isRetry.
 */
package app.net.request;

import com.android.volley.Request;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * @Title: RequestParams
 * @Description: Json数据封装类
 */
public class RequestParams {
    public int method;
    public JSONObject params = new JSONObject();
    public ResponseCallback callback;
    public int code;
    public String url;
    public boolean retry;

    public RequestParams(int method, int cmd, String url, ResponseCallback callback) {
        this.code = cmd;
        this.url = url;
        this.callback = callback;
        this.method = method;
    }

    /**
     * After clear, the callback is gone, so no result is delivered for this request, and a
     * non-POST URL has nothing after its '?'.
     */
    public void clear() {
        callback = null;
        params = null;
    }

    public String getUrl() {
        // A '?' is appended even with no parameters. Example: url "/a", GET, params {b:2, a:1}
        // gives "/a?a=1&b=2".
        String url = Request.Method.POST == method ? getBaseUrl() : getBaseUrl() + '?' + encodeParams();
        return url;
    }

    public String encodeParams() {
        List<BasicNameValuePair> pairs = buildPairs();
        return URLEncodedUtils.format(pairs, "UTF-8");
    }

    public List<BasicNameValuePair> buildPairs() {
        List<BasicNameValuePair> pairs = new LinkedList<BasicNameValuePair>();
        if (params != null) {
            @SuppressWarnings("unchecked")
            Iterator<String> it = params.keys();
            // optString turns each value into its string form. The TreeMap sorts the keys, so
            // {"z":1,"a":2} is encoded as a=2&z=1.
            Map<String, String> map = new TreeMap<>(); //用于按照字母排序
            while (it.hasNext()) {
                String key = it.next();
                map.put(key, params.optString(key));
            }
            Set<Map.Entry<String, String>> set = map.entrySet();
            for (Map.Entry<String, String> entry : set) {
                pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
        }
        return pairs;
    }

    /**
     * Non-POST requests get null here, so Volley sends them without a body.
     */
    public String getBodyJson() {
        if (Request.Method.POST == method
                && params != null) {
            String strEntity = params.toString();
            return strEntity;
        }
        return null;
    }

    /**
     * Null makes the request fall back to Volley's default headers; a subclass can override this
     * to send its own.
     */
    public Map<String, String> getHeaders() {
        return null;
    }

    public ResponseCallback getCallback() {
        return callback;
    }

    public int getMethod() {
        return method;
    }

    public int getCode() {
        return code;
    }

    public String getBaseUrl() {
        return url;
    }

    /**
     * When true, VolleyRequestHelper uses a 60 s timeout with no retry instead of 10 s with one
     * retry.
     */
    public boolean isRetry() {
        return retry;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }
}
