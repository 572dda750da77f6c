/*
 * Runs an authorization check for the host app and reports it through an AuthCallback. start2
 * stores the activity and callback in instance fields that every later step reads, then picks a
 * path from two local stores: a device flag and a daily counter. The remote step posts app and
 * device details as JSON on a background thread. Its outcome flows through handleResponse and
 * postError back onto the UI thread, where deliverResult maps internal codes to the callback's
 * codes. A successful reply sets the device flag and a failed one clears it, which changes the
 * path the next start2 takes.
 */
package app.auth.net;

import android.app.Activity;
import android.util.Log;

import com.minofen.security.ZASecurity;

import app.auth.AuthLauncher;
import app.device.DeviceInfoUtil;
import app.device.SharedState;
import app.payload.RegisterResponse;
import app.payload.ReportPayload;
import app.storage.DailyCountStore;
import app.storage.DeviceFlagStore;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;

public class AuthClient {
    public static AuthClient instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards; because the
     * fields below belong to it, a later start2 replaces the activity and callback of an earlier
     * one.
     */
    public static AuthClient getInstance(){
        if(null == instance){
            synchronized (AuthClient.class){
                instance = new AuthClient();
            }
        }
        return instance;
    }

    public Activity activity;
    public AuthCallback callback;

    /**
     * If the device flag is set, or the daily counter's incrementAndCheck returns true, success is
     * reported at once and the server is contacted in the background. Otherwise only the remote
     * check runs, so the callback waits for the server. incrementAndCheck is reached only when the
     * flag is not set.
     */
    public void start2(Activity activity, AuthCallback callback){

        this.activity=activity;
        this.callback=callback;
        final DeviceFlagStore flagStore = DeviceFlagStore.getInstance(activity);
        if (flagStore.isEnabled()) {
            authenticate();
        } else if (DailyCountStore.getInstance(activity).incrementAndCheck()) {
            authenticate();
        } else {
            fallbackAuth();
        }
    }


    public final void authenticate() {
        // Success is reported before any network call, so the callback may get a second result
        // later from postError unless postError drops it. With no network the remote check is
        // skipped and "0" is the only result.
        callback.onGetCheckResult(String.valueOf(0), "");
        if (DeviceInfoUtil.isNetworkConnected(activity)) {
            fetchRemote();
        }
    }

    /**
     * Clears the device flag after a failed server reply, so the next start2 depends on the daily
     * counter again.
     */
    public final void checkDevice() {
        DeviceFlagStore.getInstance(activity).clear();
    }


    public final void fetchRemote() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedReader reader = null;
                try {
                    String url = "https://mobile.vendor.example/sdk/authorization";
                    String params = buildAuthParams();
                    // The body is the JSON from buildAuthParams, sent as UTF-8 bytes; only a 3000
                    // ms connect timeout is set, not a read timeout.
                    byte[] data = params.getBytes("UTF-8");
                    URL httpUrl = new URL(url);
                    HttpsURLConnection conn = (HttpsURLConnection) httpUrl.openConnection();

                    //设置请求方式为post
                    conn.setRequestMethod("POST");
                    //设置可以输出(写入参数)
                    conn.setDoOutput(true);
                    //设置可以读入(获取参数)
                    conn.setDoInput(true);
                    //设置请求超时
                    conn.setConnectTimeout(3000);
                    //设置header信息
                    conn.setRequestProperty("Content-Type", "application/Json; charset=" + "UTF-8");
                    //获取输出流
                    OutputStream os = conn.getOutputStream();
                    //将json数据写入请求中
                    os.write(data);
                    os.flush();
                    os.close();
                    //获取返回码
                    int responseCode = conn.getResponseCode();
                    Log.d("LivenessSDKRemotedata", "response code :" + responseCode);
                    RegisterResponse respObj = new RegisterResponse();
                    // Only a 200 body is read and parsed; for any other status the freshly created
                    // RegisterResponse goes to handleResponse unparsed.
                    if (responseCode == 200) {
                        reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        StringBuilder responseData = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            responseData.append(line);
                        }
                        reader.close();
                        Log.d("LivenessSDKRemotedata", "" + responseData);
                        respObj = respObj.parseResponse(responseData.toString());
                    }
                    handleResponse(respObj);
                } catch (UnknownHostException e) {
                    // An unresolved host maps to code 4 and any other failure to code 2;
                    // deliverResult later turns these into the default error code and "1".
                    postError(4, "网络连接错误");
                } catch (Exception e) {
                    postError(2, "SDK 内部错误");
                    Log.e(getClass().getName(), e.getMessage());
                } finally {
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (Exception e) {
                    }

                }
            }
        }).start();
    }

    /**
     * Assembles the request from the package name, the SDK version kept in SharedState, an SDK id
     * from DeviceInfoUtil, device details keyed by the security library's device id, and a visit
     * record; toJson runs twice, once for the log and once for the return value.
     */
    public final String buildAuthParams() {
        ReportPayload reportPayload = new ReportPayload();
        reportPayload.setAppId(DeviceInfoUtil.getPackageName(activity));
        reportPayload.setSdkVersion(SharedState.getSharedNumber());
        reportPayload.setSdkId(DeviceInfoUtil.getSharedText());
        reportPayload.setDeviceInfo(DeviceInfoUtil.collectDeviceInfo(activity, ZASecurity.getDeviceId(activity)));
        reportPayload.setVisitRecord(DeviceInfoUtil.buildVisitRecord(activity));
        Log.d("auth params:", reportPayload.toJson());
        return reportPayload.toJson();
    }

    /**
     * A null parse result counts as a network error (code 4). Otherwise, on the UI thread, a
     * success sets the device flag and a failure clears it, and then the server's own return code
     * and message go to postError.
     */
    public final void handleResponse(final RegisterResponse response) {
        if (null == response) {
            postError(4, "网络请求错误");
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (response.isSuccess()) {
                        release();
                    } else {
                        checkDevice();
                    }
                    postError(response.getReturnCode(), response.getReturnMsg());
                }
            });
        }
    }

    /**
     * Carries every result, including success code 0. The flag is read at delivery time, so a
     * success that has just set it is also checked. When the flag is set and the daily count is 3
     * or less, the result is dropped. For example, with the flag set and a count of 2, nothing
     * reaches the callback.
     */
    public final void postError(final int code, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (DeviceFlagStore.getInstance(activity).isEnabled()) {
                    if (DailyCountStore.getInstance(activity).getCount() <= 3) {
                        return;
                    }
                }
                deliverResult(code, message);
            }
        });
    }
    /**
     * Sets the device flag, so later start2 calls take the immediate-success path.
     */
    public final void release() {
        DeviceFlagStore deviceFlagStore = DeviceFlagStore.getInstance(activity);
        deviceFlagStore.enable();
    }

    /**
     * Code 0 stays "0" with the server's message, and codes 1 to 3 become "1". Anything else, such
     * as 4 or an unknown server code, becomes defaultErrorCode as text, with a fixed network-error
     * message replacing the one given.
     */
    public final void deliverResult(int code, String message) {
        switch (code) {
            case 0:
                callback.onGetCheckResult("0",message);
                break;
            case 1:
            case 2:
            case 3:
                callback.onGetCheckResult("1",message);
                break;
            default:
                callback.onGetCheckResult(String.valueOf(AuthLauncher.defaultErrorCode), "网络异常，请稍后再试");
                break;
        }
    }

    /**
     * Runs only the remote check, without the early success report that authenticate makes.
     */
    public final void fallbackAuth() {
        fetchRemote();
    }

}
