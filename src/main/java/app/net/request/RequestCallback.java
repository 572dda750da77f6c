/*
 * Reports the outcome for a command: success, failure with response data, or error with no
 * response.
 */
package app.net.request;

/**
 * @Title: RequestCallback
 * @Description: 请求结果回调
 */
public interface RequestCallback {

    void onSuccess(int cmd, ResponseData response, Object tag);

    void onFailed2(int cmd, ResponseData response, Object tag);

    void onError(int cmd, Object tag);
}
