/*
 * Fetches share information for an order on behalf of the current user, with a progress dialog
 * shown meanwhile. doInBackground builds the request map from the user id, a share type byte of 1
 * and the order id, then runs the registered share info action. onPostExecute hides the dialog and
 * hands the response, or null, to the callback.
 */
package app.order.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.action.ActionRegistry;
import app.action.ProtocolAction;
import app.common.UserManager;

import com.fennetor.protocol.CsGetShareInfoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取分享信息
 */
public class ShareInfoTask extends AsyncTask<Void, Void, Map<String, Object>> {

    public Long orderId = null;
    public Callback callback;
    public ProgressDialog progressDialog;
    public Activity activity;

    public ShareInfoTask(Long orderId, Activity activity, Callback callback) {
        this.orderId = orderId;
        this.callback = callback;
        this.activity = activity;
    }

    public static interface Callback {
        public void onLoaded(CsGetShareInfoResponse csGetShareInfoResponse);
    }

    @Override
    public Map<String, Object> doInBackground(Void... params) {
        ProtocolAction pa = ActionRegistry.getShareInfoTask();
        Map<String, Object> inputParas = new HashMap<String, Object>();
        inputParas.put("USER_ID", UserManager.getCurrentUser().getId());
        inputParas.put("SHARE_TYPE", (byte) 1);
        inputParas.put("ORDER_ID", orderId);
        return pa.execute(inputParas);
    }

    @Override
    public void onPostExecute(Map<String, Object> result) {

        dismissProgress();
        int status1 = (Integer) result.get("STATUS");
        // Only a STATUS of 0 exposes the PARA_RESPONSE entry; any other status passes null to
        // onLoaded.
        CsGetShareInfoResponse csGetShareInfoResponse = status1 == 0 ? (CsGetShareInfoResponse) result.get("PARA_RESPONSE") : null;
        if (callback != null) {
            callback.onLoaded(csGetShareInfoResponse);
            // Nulling the callback limits onLoaded to a single call per task.
            callback = null;
        }
    }

    @Override
    public void onPreExecute() {

        super.onPreExecute();
        showProgress("加载中...");
    }

    /**
     * A null progressDialog makes dismiss throw, and that exception is caught and printed here.
     */
    public final void dismissProgress() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showProgress(String msg) {
        // The first call creates the dialog and later calls reuse it with a new message. It is
        // user-cancelable, and dismissing it does not stop the background request.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(activity, "", msg);
            progressDialog.setCancelable(true);
        } else {
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }
}
