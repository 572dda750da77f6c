/*
 * Receives WeChat payment results and turns them into follow-up actions chosen by the static
 * payType. onCreate and onNewIntent hand the intent to the WeChat API, which calls onResp. For
 * orders, recharges, tips and extra payments, a success starts PayStatusQueryTask to confirm the
 * trade with the server by outTradeNo, and the dialog shown afterwards depends on the server's
 * status. Reward and web-page payments skip the query and report through event buses. The static
 * fields describe the payment in flight and must be set before WeChat returns here, since both
 * onResp and the task read them.
 */
package com.fennetor.fruit.wxapi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.solreza.core.eventbus.EventBus;
import com.fennetor.activity.BaseActionBarActivity;
import com.fennetor.activity.OrderDetailActivity;
import com.fennetor.customer.activity.AccountRechargeActivity;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.customer.activity.RechargeCardActivity;
import com.fennetor.fruit.R;
import com.fennetor.protocol.CsWXPayResultQueryRequest.Type;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.cache.LongValue;
import app.base.event.RewardPaidEvent;
import app.action.ActionRegistry;
import app.fragments.WebViewFragment2;


import java.util.HashMap;
import java.util.Map;

public class WXPayEntryActivity extends BaseActionBarActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so a result delivered to an already running
     * instance is still dispatched.
     */
    public IWXAPI wxApi;
    /**
     * Trade number sent to the server status query to say which payment should be confirmed.
     */
    public static String outTradeNo;
    /**
     * Selects the follow-up in onResp and again in PayStatusQueryTask.onPostExecute: 0 order, 1
     * recharge, 2 tip, 3 extra payment, 4 web-page payment, 5 reward. Any other value leaves the
     * activity open with no action.
     */
    public static byte payType;
    /**
     * Posted as a LongValue on a successful response and put into ORDER_ID by the check-order
     * buttons. For payType 0, a null or zero value removes the check-order button from the success
     * dialog.
     */
    public static Long orderId;

    /**
     * Payload sent to WebViewFragment2 when a web-page payment fails.
     */
    public static String failPayload;
    /**
     * Payload sent to WebViewFragment2 when a web-page payment succeeds.
     */
    public static String successPayload;


    /**
     * Delegates to postRechargeEvents. PayStatusQueryTask calls it once the server confirms a
     * recharge.
     */
    public static void notifyRechargeFinished() {
        postRechargeEvents();
    }

    /**
     * Sends event 1 with no payload to both AccountRechargeActivity and RechargeCardActivity, so
     * each recharge screen receives the completion.
     */
    public static void postRechargeEvents() {
        EventBus.createtInstance().sendEvent(AccountRechargeActivity.class, 1, null);
        EventBus.createtInstance().sendEvent(RechargeCardActivity.class, 1, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(getString(R.string.paying));
        // The layout is set through init before the WeChat API is created below.
        init(R.layout.wxapi);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Dispatches the payment result carried by the launching intent to onReq or onResp on this
        // activity.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent, and its result is then
        // dispatched the same way as the first one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are only logged, and the activity stays open.
        Log.e("WXPayEntryActivity", "onPayStart, errCode = " + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
        Log.e("WXPayEntryActivity", "onPayFinish, payType = " + payType);
        try {
            // An errCode of 0 is WeChat's ERR_OK. On success the order id is posted on the
            // greenrobot EventBus before any dialog appears. An exception while posting is printed
            // and does not stop the payType handling below.
            if (resp.errCode == 0) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new LongValue(orderId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cases 0 to 3 confirm a success with the server before telling the user, and show a
        // failure dialog at once otherwise. Cases 4 and 5 finish immediately and report the raw
        // result.
        switch (payType) {
            case 0:
                if (resp.errCode == 0) {
                    Log.d("WXPayEntryActivity", "onResp TYPE_ORDER suc");
                    // A client-side success is not treated as final: the task queries the trade
                    // status for outTradeNo and picks the dialog from the server's answer.
                    new PayStatusQueryTask(this, outTradeNo,
                            Type.Order).execute();
                } else {
                    Log.d("WXPayEntryActivity", "onResp TYPE_ORDER Fail");
                    // The button brings MainActivity to the front with
                    // FLAG_ACTIVITY_REORDER_TO_FRONT, reusing an existing instance instead of
                    // stacking a new one. This activity is not finished here.
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.pay_failure)
                            .setPositiveButton(R.string.back_to_home, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(WXPayEntryActivity.this, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    startActivity(intent);
                                }
                            }).create().show();
                }
                break;
            case 1:
                if (resp.errCode == 0) {
                    // Recharges are confirmed with the Recharge trade type. On failure, the dialog
                    // below closes this screen when confirmed.
                    new PayStatusQueryTask(this, outTradeNo,
                            Type.Recharge).execute();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("充值支付失败!")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).create().show();
                }
                break;
            case 2:
                if (resp.errCode == 0) {
                    // Tips follow the recharge pattern, using the TipFee trade type and a retry
                    // message on failure.
                    new PayStatusQueryTask(this, outTradeNo,
                            Type.TipFee).execute();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("提交小费失败，请重试")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).create().show();
                }
                break;

            case 3:
                if (resp.errCode == 0) {
                    // Extra payments follow the same pattern with the ExtraOutcome trade type.
                    new PayStatusQueryTask(this, outTradeNo,
                            Type.ExtraOutcome).execute();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("提交追加补款失败，请重试")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).create().show();
                }
                break;
            case 5:
                // 打赏
                finish();
                // Because the activity finishes first, no dialog appears. Success is reported as a
                // RewardPaidEvent on the greenrobot EventBus, and failure only as a toast.
                if (resp.errCode == 0) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RewardPaidEvent());
                } else {
                    Toast.makeText(this, "打赏失败，请重试", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                // 网页支付
                finish();
                // The web page receives event 1 through the solreza EventBus, carrying
                // successPayload or failPayload depending on errCode.
                if (resp.errCode == 0) {
                    EventBus.createtInstance().sendEvent(WebViewFragment2.class, 1, successPayload);
                } else {
                    EventBus.createtInstance().sendEvent(WebViewFragment2.class, 1, failPayload);
                }
                break;
        }

    }

    /**
     * Confirms a WeChat trade with the server off the main thread. onPreExecute shows a progress
     * dialog on the owning activity, doInBackground runs the registered pay-result action, and
     * onPostExecute hides the dialog and shows the outcome for the current payType.
     */
    public static class PayStatusQueryTask extends AsyncTask<Void, Void, Map<String, Object>> {
        public BaseActionBarActivity activity;
        public String outTradeNo;
        /**
         * Sent to the server as TRADE_TYPE. The result dialog, however, is chosen from the static
         * payType rather than from this field.
         */
        public Type tradeType;

        public PayStatusQueryTask(BaseActionBarActivity activity,
                                  String outTradeNo, Type tradeType) {
            super();
            this.activity = activity;
            this.outTradeNo = outTradeNo;
            this.tradeType = tradeType;
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before the query starts, so the progress dialog is visible
            // for the whole network call.
            activity.showProgressDialog("", false);
        }

        @Override
        public Map<String, Object> doInBackground(Void... params) {
            // Builds the two query parameters and runs the action synchronously on the background
            // thread; the map it returns is handed to onPostExecute.
            Map<String, Object> valueMap = new HashMap<String, Object>();
            valueMap.put("OUT_TRADE_NO", outTradeNo);
            valueMap.put("TRADE_TYPE", tradeType);
            return ActionRegistry.getWxPayResultTask().execute(valueMap);
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            // The progress dialog is hidden before any result dialog, on every path.
            activity.hideProgressDialog();
            // The result must hold an Integer under STATUS, since unboxing a missing entry or a
            // null map throws. 0 means the server confirmed payment; any other value takes the
            // failure dialogs.
            int STATUS = (Integer) result.get("STATUS");
            if (STATUS == 0) {
                // The dialog is picked from the static payType as it stands when the result
                // arrives.
                switch (payType) {
                    case 1:
                        // 充值成功

                        WXPayEntryActivity.notifyRechargeFinished();
                        // Confirming closes the activity; the recharge screens have already been
                        // notified by the call above.
                        new AlertDialog.Builder(activity)
                                .setTitle("充值成功!")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getActivity(PayStatusQueryTask.this).finish();
                                    }
                                }).create().show();
                        break;
                    case 0:
                        // With a usable order id the dialog offers both check-order and back-home.
                        // For example, orderId 42 shows both buttons, while null or 0 leads to the
                        // home-only dialog below. Building this dialog is wrapped so that an
                        // exception is printed rather than thrown.
                        if (orderId != null && orderId != 0) {
                            try {
                                new AlertDialog.Builder(activity)
                                        .setTitle(R.string.order_pay_success)
                                        .setPositiveButton(R.string.check_order, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Check-order opens OrderDetailActivity with
                                                // ORDER_ID and NEED_GO_HOME set to true, then
                                                // finishes this activity.
                                                Intent intent = new Intent(
                                                        getActivity(PayStatusQueryTask.this),
                                                        OrderDetailActivity.class);
                                                intent.putExtra("ORDER_ID", orderId);
                                                intent.putExtra("NEED_GO_HOME", true);
                                                getActivity(PayStatusQueryTask.this).startActivity(intent);
                                                getActivity(PayStatusQueryTask.this).finish();
                                            }
                                        }).setNegativeButton(R.string.back_to_home, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(
                                                getActivity(PayStatusQueryTask.this),
                                                MainActivity.class);
                                        // Back-home brings an existing MainActivity forward and
                                        // leaves this activity open.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                        getActivity(PayStatusQueryTask.this).startActivity(intent);
                                    }
                                }).create().show();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        } else {
                            new AlertDialog.Builder(activity)
                                    .setTitle(R.string.order_pay_success)
                                    .setNegativeButton(R.string.back_to_home, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(
                                                    getActivity(PayStatusQueryTask.this),
                                                    MainActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                            getActivity(PayStatusQueryTask.this).startActivity(intent);
                                        }
                                    }).create().show();
                        }
                        break;
                    case 2:
                        // A confirmed tip offers only check-order, opening the current orderId.
                        new AlertDialog.Builder(activity)
                                .setTitle("友情提醒")
                                .setMessage("小费已加好，请等待配送员接单。")
                                .setPositiveButton(R.string.check_order, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(
                                                getActivity(PayStatusQueryTask.this),
                                                OrderDetailActivity.class);
                                        intent.putExtra("ORDER_ID", orderId);
                                        intent.putExtra("NEED_GO_HOME", true);
                                        getActivity(PayStatusQueryTask.this).startActivity(intent);
                                        getActivity(PayStatusQueryTask.this).finish();
                                    }
                                }).create().show();
                        break;
                    case 3:
                        // A confirmed extra payment mirrors the tip case, with its own message.
                        new AlertDialog.Builder(activity)
                                .setTitle("友情提醒")
                                .setMessage("追加付款完成")
                                .setPositiveButton(R.string.check_order, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(
                                                getActivity(PayStatusQueryTask.this),
                                                OrderDetailActivity.class);
                                        intent.putExtra("ORDER_ID", orderId);
                                        intent.putExtra("NEED_GO_HOME", true);
                                        getActivity(PayStatusQueryTask.this).startActivity(intent);
                                        getActivity(PayStatusQueryTask.this).finish();
                                    }
                                }).create().show();
                        break;
                }
            } else {
                // When the server does not confirm payment, each payType shows its own dialog.
                // Recharge, tip and extra payment close the activity on confirm, while the order
                // case returns to MainActivity.
                switch (payType) {
                    case 1:
                        new AlertDialog.Builder(activity)
                                .setTitle("充值支付失败!")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getActivity(PayStatusQueryTask.this).finish();
                                    }
                                }).create().show();
                        break;
                    case 0:
                        new AlertDialog.Builder(activity)
                                .setTitle(R.string.pay_failure)
                                .setPositiveButton(R.string.back_to_home, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(
                                                getActivity(PayStatusQueryTask.this),
                                                MainActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                        getActivity(PayStatusQueryTask.this).startActivity(intent);
                                    }
                                }).create().show();
                        break;
                    case 2:
                        new AlertDialog.Builder(activity)
                                .setTitle("提交小费失败，请重试")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getActivity(PayStatusQueryTask.this).finish();
                                    }
                                }).create().show();
                        break;
                    case 3:
                        new AlertDialog.Builder(activity)
                                .setTitle("追加付款失败，请重试")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getActivity(PayStatusQueryTask.this).finish();
                                    }
                                }).create().show();
                        break;

                }
            }

        }


        /**
         * Returns the activity the task was created with. The dialog listeners use it to start and
         * finish screens.
         */
        public static BaseActionBarActivity getActivity(PayStatusQueryTask object) {
            return object.activity;
        }
    }
}
