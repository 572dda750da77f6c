package app.net.request;

import org.json.JSONObject;

/**
 * @Title: ResponseCallback
 * @Description: the http response
 */
public interface ResponseCallback {
    /**
     * VolleyRequestHelper passes the request's code and an empty string as tag; on error it passes
     * -1.
     */
    void onSuccess(int code, JSONObject response, Object tag);

    void onError(int code, int error, RequestParams params);
}
