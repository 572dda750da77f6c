/*
 * Sends and receives JSON through Volley with both directions passed through GzipUtils. getBody
 * turns the stored body string into UTF-8 bytes and compresses them. parseNetworkResponse
 * decompresses the response bytes, decodes them with the charset named in the response headers and
 * parses the text into a JSONObject. Any failure while parsing is returned as a ParseError
 * response instead of being thrown, so it reaches the request's error listener.
 */
package app.net.request;

import android.util.Log;

import app.util.misc.GzipUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.solreza.core.log.ILogger;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: EncodedJsonRequest
 * @Description: 字符串转成Json
 */
public class EncodedJsonRequest extends JsonRequest<JSONObject> {
    /**
     * Kept alongside the copy given to the superclass so getBody can compress it; null means the
     * request is sent with no body.
     */
    public String body;

    public EncodedJsonRequest(int method, String url, String requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        this.body = requestBody;
    }

    /**
     * Returns the UTF-8 bytes of the JSON body, encoded with {@link GzipUtils#compress}.
     */
    @Override
    public byte[] getBody() {
        try {
            return body == null ? null : GzipUtils.compress(body.getBytes("UTF-8"));
        } catch (Exception uee) {
            // Any exception ends up here, including one thrown by compression, and the request
            // then goes out with no body.
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // When the Content-Type header names no charset, parseCharset falls back to Volley's
            // default charset.
            String bodyStr = new String(GzipUtils.decompress(response.data), HttpHeaderParser.parseCharset(response.headers));
            if (ILogger.logFlag) {
                Log.v("acme-debug", "请求返回数据：" + bodyStr);
            }
            // The cache entry is built from the response headers, so Volley's caching follows what
            // the server sends.
            return Response.success(new JSONObject(bodyStr),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        } catch (Throwable t) {
            // Catches decompression failures and any other error, so the listener never sees a raw
            // exception.
            return Response.error(new ParseError(t));
        }
    }
}
