/*
 * Sends one kind of protocol action per instance and turns replies into callbacks on a
 * RequestCallback. send cancels any running request, post wraps the request object in a CsRequest
 * envelope with the session's mandatory fields, and VolleyRequestManager sends the stored
 * RequestParams, which name this object as the response callback. Replies arrive in onSuccess or
 * onError and go through dispatchResult to resultView, set by setResultView or onViewCreated.
 * onDestroy cancels the request and drops the view so late replies go nowhere.
 */
package app.request;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solreza.core.log.ILogger;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.AbstractActionResponse;
import com.fennetor.protocol.CsMandatoryRequest;
import com.fennetor.protocol.CsMandatoryResponse;
import com.fennetor.protocol.CsRequest;
import com.fennetor.protocol.CsResponse;

import app.common.AppSession;
import app.net.request.LifecycleCallback;
import app.net.request.RequestCallback;
import app.net.request.RequestParams;
import app.net.request.ResponseCallback;
import app.net.request.ResponseData;
import app.net.request.VolleyRequestManager;

import org.json.JSONObject;

public class CsRequestManager implements ResponseCallback, LifecycleCallback {

    public RequestParams request;
    public ResponseData result;
    public JsonRequest<JSONObject> volleyRequest;
    public LQRequestAction action;
    public Object extra;
    public RequestCallback resultView;

    public CsRequestManager(LQRequestAction action) {
        this.action = action;
    }

    @Override
    public void onSuccess(int type, JSONObject response, Object param) {

        // The result starts as a failure and is marked successful only once the envelope status is
        // SUCCESSFUL and the inner payload is parsed; a JsonSyntaxException leaves it failed.
        result = new ResponseData(type, response, extra);
        result.setSuccess(false);

        try {
            Gson gson = new Gson();
            CsResponse csResp = gson.fromJson(response.toString(), CsResponse.class);
            CsMandatoryResponse rsp = csResp.getMandatoryResponse();
            if (rsp.getStatus() == CsMandatoryResponse.Status.SUCCESSFUL) {
                // The inner response is a JSON string that is parsed a second time with the
                // action's own response class.
                Object lqResp = gson.fromJson(csResp.getResponse(), action.getResponseClass());
                result.setSuccess(true);
                result.setData(lqResp);
            } else {
                //  先读 rsp.message
                if (!TextUtils.isEmpty(rsp.getMessage())) {
                    result.setMessage(rsp.getMessage());
                } else if (!TextUtils.isEmpty(csResp.getResponse())){
                    //  再读 appResp.message
                    Gson appGson = new Gson();
                    // The cast requires the action's response class to extend
                    // AbstractActionResponse.
                    AbstractActionResponse appResp = (AbstractActionResponse) appGson.fromJson(csResp.getResponse(), action.getResponseClass());
                    if (appResp != null && !TextUtils.isEmpty(appResp.getErrorMessage())) {
                        result.setMessage(appResp.getErrorMessage());
                    }
                }
            }
        } catch (JsonSyntaxException jsonError) {
            jsonError.printStackTrace();
        }

        if (ILogger.logFlag) {
            String rst = "请求" + (result.isSuccess() ? "成功：" : "失败：") + type;
            Log.v("linqu-debug", rst);
        }

        dispatchResult(result, extra);
    }

    @Override
    public void onError(int type, int errorCode, RequestParams param) {
        if (ILogger.logFlag) {
            String errmsg = "请求错误：" + type;
            Log.v("linqu-debug", errmsg);
        }
        // The error code is not passed on; only the request type, boxed as an Integer, reaches
        // dispatchResult, which routes it to the view's onError.
        dispatchResult(type, extra);
    }


    public void send(Object request) {

        // Cancelling first means only the latest send's reply reaches the callbacks.
        cancelRequest();
        post(request);
        // post sets request to null when building the body fails, so nothing is sent in that case.
        if (this.request != null) {
            this.volleyRequest = VolleyRequestManager.send(this.request);
        }
    }


    public final void post(Object requestObj) {

        // The RequestParams, including a URL whose host part comes from the session token, are
        // built once and reused by later sends, which only replace the params body.
        if (request == null) {
            String api = "http://" + AppSession.getInstance().getSessionToken() + "/cserver/protocol";
            request = new RequestParams(action.getVersion(), action.getCode(), api, this);
        }

        try {
            if (request != null) {
                Gson gson = new Gson();
                // The caller's object is serialized with the action's request class and carried as
                // a string inside the envelope, so the body holds JSON nested as text.
                String jsonStr = gson.toJson(requestObj, action.getRequestClass());
                CsMandatoryRequest rg = new CsMandatoryRequest();


                rg.setApp(AppSession.getInstance().getClientId());
                rg.setDeviceId(AppSession.getInstance().getActionType());
                String accessToken = AppSession.getInstance().getAddress();
                rg.setAccessToken(accessToken);
                rg.setAppVersion(AppSession.getInstance().getPhone());
                rg.setDeviceName(AppSession.getInstance().getChannel());
                rg.setPlatform(AppSession.getInstance().getApiVersion());
                rg.setProtocolVersion(60);
                rg.setUserId(AppSession.getInstance().getUserId());//userid
                rg.setLatitude(AppSession.getInstance().getLatitude());
                rg.setLongitude(AppSession.getInstance().getLongitude());

                CsRequest req = new CsRequest();
                req.setMandatoryRequest(rg);
                req.setAction(action.getActionType());
                req.setRequest(jsonStr);
                jsonStr = gson.toJson(req, CsRequest.class);
                if (ILogger.logFlag) {
                    // 日志中隐藏 accessToken
                    String logInfo = "请求参数：" + (TextUtils.isEmpty(accessToken) ? jsonStr : jsonStr.replace(accessToken, "***"));
                    Log.v("Fennetor-Debug", logInfo);

                }
                JSONObject jsonRequest = new JSONObject(jsonStr);
                request.setParams(jsonRequest);
            }
        } catch (Exception exp) {
            exp.printStackTrace();
            // Any failure while building the body is reported as an error for this action's code,
            // and the params are dropped so the next post rebuilds them.
            this.onError(request.getCode(), -1, request);
            request = null;
        }
    }

    public void cancelRequest() {
        if (volleyRequest != null) {
            volleyRequest.cancel();
            volleyRequest = null;
        }
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setResultView(RequestCallback resultView) {
        this.resultView = resultView;
    }

    public final void dispatchResult(Object obj, Object extra) {
        RequestCallback view = resultView;
        // Nothing is delivered when no view is attached, as after onDestroy.
        if (obj == null || view == null) {
            return;
        }

        if (obj instanceof Integer) {
            view.onError((int) obj, extra);
        } else if (obj instanceof ResponseData) {
            ResponseData res = (ResponseData) obj;
            if (res.isSuccess()) {
                // A successful reply goes to onSuccess and a failed one to onFailed2; both receive
                // the result's payload.
                view.onSuccess(res.getType(), res, res.getPayload());
            } else {
                view.onFailed2(res.getType(), res, res.getPayload());
            }
        }
    }

    @Override
    public void onViewCreated(RequestCallback activity, Bundle state) {
        this.resultView = activity;
    }

    @Override
    public void onResume(RequestCallback activity) {
    }

    @Override
    public void onDestroy() {
        cancelRequest();
        if (request != null) {
            request.clear();
        }
        if (result != null) {
            result.reset();
            result = null;
        }
        // Detaching the view last means a reply still in flight returns early in dispatchResult.
        this.resultView = null;
    }
}
