/*
 * Shows an order's cancellation tip with two buttons whose labels and actions depend on the
 * order's type and status. For type 2 with a status set that is neither 0 nor 3, the left button
 * opens the reason screen, or at status 5 contacts customer service. In that case the right button
 * either urges the order through UrgeOrderTask or finishes. In every other case the roles swap:
 * the left button finishes and the right one opens the reason screen. The reason screen is started
 * with request code 12345, and an OK result from it closes this screen too.
 */
package com.fennetor.customer.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fennetor.activity.BaseActionBarActivity;
import com.welrotra.datatype.commerce.Order;

import app.action.CommerceOrderUpdateAction;
import app.common.OrderNavigator;

import java.util.HashMap;
import java.util.Map;

public class CancleOrderNewActivity extends BaseActionBarActivity {
    public Order order;
    public TextView leftButton;
    public TextView reminderButton;

    /**
     * Wraps the order under "order", the key CancelReasonInputActivity reads from its parameter
     * map. REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one.
     */
    public final void startCancelReasonActivity() {
        HashMap<String, Object> tmpParam = new HashMap<String, Object>();
        tmpParam.put("order", order);

        Intent intent = new Intent(CancleOrderNewActivity.this, CancelReasonInputActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("serialize_param", tmpParam);
        startActivityForResult(intent, 12345);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the reason screen closes this one; backing out of it leaves this
        // screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12345) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_cancle_order_new);
        setTitleText("取消订单");
    }

    @Override
    public void setupData() {
        super.setupData();
        // A missing or wrongly typed parameter map is only logged, and the null check below then
        // closes the screen.
        try {
            HashMap<String, Object> params = (HashMap<String, Object>) uiHelper.getSerializeParam();
            order = (Order) params.get("order");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (order == null) {
            uiHelper.showMsg("取消订单错误");
            finish();
            return;
        }
        tipText.setText(order.getCancelOrderTipText());
        // Uses the same condition as both click listeners, so the labels match what the buttons
        // do.
        if (order.getStatus() != null && order.getStatus().byteValue() != 0 && order.getStatus().byteValue() != 3
                && order.getType().byteValue() == 2) {
            String leftText = "取消订单";
            if (order.getStatus().byteValue() == 5) {
                leftText = "联系客服";
            }
            String right = "继续配送";
            // The right button reads as urge only when needReminder is true; null counts as false.
            if (order.getNeedReminder() != null
                    && order.getNeedReminder()) {
                right = "催 单";
            }
            leftButton.setText(leftText);
            reminderButton.setText(right);
        } else {
            leftButton.setText(R.string.orderdetail_callcenter_telnumber);
            reminderButton.setText(R.string.continue_cancel_order);
        }
    }

    public TextView tipText;

    @Override
    public void setupView() {
        super.setupView();
        tipText = (TextView) findViewById(R.id.cancle_order_text);
        leftButton = (TextView) findViewById(R.id.btn_left);
        reminderButton = (TextView) findViewById(R.id.urge_order);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order == null) {
                    return;
                }
                if (order.getStatus() != null && order.getStatus().byteValue() != 0 && order.getStatus().byteValue() != 3
                        && order.getType().byteValue() == 2) {
                    // Status 5 goes to customer service instead of the reason screen, which
                    // matches the "联系客服" label set in setupData.
                    if (order.getStatus().byteValue() == 5) {
                        OrderNavigator.getInstance().contactCustomerService(CancleOrderNewActivity.this);
                    } else {
                        startCancelReasonActivity();
                    }

                } else {
                    finish();
                }
            }
        });

        reminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order == null) {
                    return;
                }
                if (order.getStatus() != null && order.getStatus().byteValue() != 0 && order.getStatus().byteValue() != 3
                        && order.getType().byteValue() == 2) {
                    if (order.getNeedReminder() != null
                            && order.getNeedReminder()) {
                        new UrgeOrderTask().execute();
                    } else {
                        finish();
                    }
                } else {
                    // In this branch the right button carries the continue-cancel label and leads
                    // to the reason screen.
                    startCancelReasonActivity();
                }
            }
        });
    }

    /**
     * Sends the reminder off the main thread. onPreExecute shows the progress dialog,
     * doInBackground runs the update action with the order id, and onPostExecute hides the dialog
     * and reads the result map.
     */
    public class UrgeOrderTask extends AsyncTask<Void, Void, Map<String, Object>> {
        @Override
        public Map<String, Object> doInBackground(Void... params) {
            Map<String, Object> params1 = new HashMap<>();
            params1.put("COMMERCE_ORDER_ID", order.getId());
            // operation 11: remind the deliverer
            params1.put("COMMERCE_ORDER_OPERATION", (byte) 11);
            return CommerceOrderUpdateAction.getInstance().execute(params1);
        }

        @Override
        public void onPostExecute(Map<String, Object> map) {
            dismissProgressDialog();
            // STATUS 0 counts as success and closes the screen. Any other value shows
            // STATUS_MESSAGE and keeps the screen open.
            if (((Integer) map.get("STATUS")).intValue() == 0) {
                uiHelper.showMsg("催单成功！");
                finish();
            } else {
                // The try covers only the cast and the message display; a failure is logged.
                try {
                    String message = (String) map.get("STATUS_MESSAGE");
                    uiHelper.showMsg(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }
    }
}
