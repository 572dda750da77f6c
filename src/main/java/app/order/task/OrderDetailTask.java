/*
 * Loads one order's details for the customer view while a progress dialog is on screen.
 * onPreExecute shows the dialog. doInBackground sends ORDER_ID and a Customer detail type through
 * the protocol action. onPostExecute then hides the dialog and passes the order, or null, to the
 * callback.
 */
package app.order.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.action.ProtocolAction;

import com.fennetor.protocol.CsGetOrderDetailRequest;
import com.welrotra.datatype.commerce.Order;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailTask extends AsyncTask<Void, Void, Map<String, Object>> {

    public Long orderId = null;
    public Callback callback;
    public Activity activity;
    public ProgressDialog progressDialog;

    public OrderDetailTask(Long orderId, Activity activity, Callback callback) {
        this.orderId = orderId;
        this.callback = callback;
        this.activity = activity;
    }

    public static interface Callback {
        public void onResult(Order order);
    }

    @Override
    public Map<String, Object> doInBackground(Void... params) {
        Map<String, Object> inputParas = new HashMap<String, Object>();
        ProtocolAction pa = app.action.OrderDetailTask.getLongitude();
        inputParas.put("ORDER_ID", orderId);
        inputParas.put("SEARCH_DETAIL_TYPE", CsGetOrderDetailRequest.Type.Customer);
        Map<String, Object> result = pa.execute(inputParas);
        return result;
    }

    @Override
    public void onPostExecute(Map<String, Object> result) {

        dismissProgress();
        // A STATUS of 0 marks success; any other value yields a null order, so the callback sees a
        // failed load as null.
        int status1 = (Integer) result.get("STATUS");
        Order order = status1 == 0 ? (Order) result.get("ORDER") : null;
        if (callback != null) {
            callback.onResult(order);
            // Clearing the callback means this task invokes it at most once.
            callback = null;
        }
    }

    @Override
    public void onPreExecute() {

        super.onPreExecute();
        showProgress("加载中...");
    }

    /**
     * If showProgress never created the dialog, progressDialog is null, and the exception from
     * dismiss is caught and printed instead of escaping onPostExecute.
     */
    public final void dismissProgress() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showProgress(String msg) {
        // The first call creates the dialog on activity. Later calls reuse it and only change the
        // message and show it again.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(activity, "", msg);
            progressDialog.setCancelable(true);
        } else {
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }
}
