/*
 * Base screen for confirming a purchase. PurchaseInfoTask fills the shared order from the current
 * user, calls the pre-purchase action and copies its result map into the public fields. It also
 * wires the delivery date and time pickers and then calls the subclass hook onPurchaseInfoLoaded.
 * SubmitOrderTask sends the order, replaces the field with the returned order and starts the
 * payment path that matches its pay way code. Payment outcomes come back through payHandler,
 * onActivityResult, setupResponse or doError. Each of these uses requestType to choose between the
 * tip-fee hook and the order result dialogs.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.framework.core.base.Controller;
import com.google.gson.Gson;
import com.fennetor.fruit.R;
import com.fennetor.fruit.wxapi.WXPayEntryActivity;
import com.fennetor.protocol.CsPrePurchaseResponse;
import com.fennetor.protocol.CsUnionPayResultQueryRequest;
import com.welrotra.FenneTorApp;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Coupon;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.Product;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;

import cart.Cart;
import app.util.cache.SePayInfo;
import app.pay.AlipayHelper;
import app.pay.PayResultParser;
import app.stats.EventLogger;
import app.pay.wx.WeChatPay;
import app.action.ActionRegistry;
import app.action.PurchaseAction;
import app.common.UserManager;
import app.common.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses must assign deliverTimeRow before a load succeeds, because onPostExecute sets its
 * listener unconditionally. They must also assign deliverDateView and deliverDateRow whenever the
 * first result carries date periods.
 */
public abstract class AbstractPurchaseConfirmActivity extends BaseActionBarActivity {
    /**
     * Read from the "ORDER" intent extra in onCreate and replaced by the server's order after
     * submission; both tasks and the time picker dereference it, so it must be non-null before
     * loading.
     */
    public Order order = null;
    public Double deliverDistance = null;
    public Integer distance = null;
    public String deliverNote = null;
    public double deliverMoney = 0;
    public int credit = 0;
    public double money = 0;
    public ArrayList<String> commentOptions = new ArrayList<String>();
    /**
     * Parallel to timePeriods: the entry at index i in timePeriods holds the time slots offered
     * for datePeriods[i].
     */
    public String[] datePeriods;
    public String[][] timePeriods;
    /**
     * Indexes both datePeriods and timePeriods; it only changes when the user picks a different
     * date in the date dialog.
     */
    public int selectedDateIndex = 0;
    /**
     * While true, the next successful load rebuilds timePeriods and binds the date row; afterwards
     * refreshes keep the arrays and the user's chosen date.
     */
    public boolean firstLoad = true;
    public Double premium = null;
    public Double destLatitude = null;
    public Double destLongitude = null;
    public ArrayList<Coupon> coupons;

    public Map<Long, Float> activityMoneys;
    public Map<Long, Product> activityProducts;
    public Double maxPurchaseDistance = 0.0;
    public String deliverFeeRateNote = null;
    public byte[] payWays;
    public TextView deliverTimeView;
    public TextView deliverDateView;
    public View deliverDateRow;
    public View deliverTimeRow;
    public String baskOrderHint;

    public CsPrePurchaseResponse prePurchaseResponse;
    public String unionPayTradeNumber;
    public String unionPayPackage;

    /**
     * Passed to AlipayHelper.payOrder in SubmitOrderTask; only messages with what 1 or 2 are acted
     * on, and the result text is parsed with PayResultParser for a toast.
     */
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String obj = (String) msg.obj;
            PayResultParser result = new PayResultParser(obj);

            switch (msg.what) {
                case 1:
                case 2:
                    // 支付宝返回码
                    String resultStatus = result.getMessage();
                    if (!TextUtils.isEmpty(resultStatus)) {
                        Toast.makeText(AbstractPurchaseConfirmActivity.this, resultStatus, Toast.LENGTH_SHORT).show();
                    }

                    if (AlipayHelper.isPaySuccess(obj)) {
                        // The tip flag passed to the order dialog is true only when the tip fee is
                        // present and above zero, e.g. 0.0 or null gives false.
                        boolean isTip = false;
                        if (order.getTipFee()!=null && order.getTipFee().doubleValue()>0.0) {
                            isTip = true;
                        }
                        Dialog payResultDialog = AlipayHelper.showOrderDialog(AbstractPurchaseConfirmActivity.this,
                                order.getId(),isTip);
                        payResultDialog.setCancelable(false);
                        // Skips showing the dialog when the activity is finishing, since showing a
                        // dialog on a finishing activity can throw.
                        if (!isFinishing())
                            payResultDialog.show();
                    }else{
                        Dialog payResultDialog = AlipayHelper.showGoHomeDialog(AbstractPurchaseConfirmActivity.this);
                        payResultDialog.setCancelable(false);
                        if (!isFinishing())
                            payResultDialog.show();

                    }

                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Sent with the union pay result query and read by doError, setupResponse and onActivityResult
     * to report through onTipFeeResult (TipFee) or the order dialogs (anything else).
     */
    public CsUnionPayResultQueryRequest.Type requestType = CsUnionPayResultQueryRequest.Type.Order;

    public CheckBox firstCheckBox;
    public CheckBox secondCheckBox;

    /**
     * Failure counterpart of setupResponse for request id 37: a TipFee request reports false to
     * the hook, any other shows the go-home dialog after the loading dialog is dismissed.
     */
    @Override
    public void doError(int reqId, int errorCode, String errorMsg) {

        super.doError(reqId, errorCode, errorMsg);
        if (reqId == 37) {
            dismissLoadingDialog();
            if (requestType==CsUnionPayResultQueryRequest.Type.TipFee){
                onTipFeeResult(false);
            }else{
                Dialog payResultDialog = AlipayHelper.showGoHomeDialog(this);
                payResultDialog.setCancelable(false);
                if (!isFinishing())
                    payResultDialog.show();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears any pay way carried in from the previous screen, so the order starts with no
        // payment choice until the subclass sets one.
        order = (Order) getIntent().getSerializableExtra("ORDER");
        if (order != null) {
            order.setPayWay(null);
        }

        setActionBarTitle(getString(R.string.ac_purchase_confirm_title));
        // Called before any submission; SubmitOrderTask later compares the pay way with
        // SePayInfo.getInstance(...).getCode() and reads its pay type.
        SePayInfo.getInstanceRefreshed(this);

    }

    /**
     * The reload flag is handed unchanged to onPurchaseInfoLoaded so the subclass can tell a
     * requested reload from the first load.
     */
    public void loadPurchaseInfo(boolean reload) {
        new PurchaseInfoTask(reload).execute();
    }

    /**
     * Uses reload false; called after the user picks a delivery time so fees are recomputed for
     * the new deliver time.
     */
    public void refreshPurchaseInfo() {
        new PurchaseInfoTask().execute();
    }

    /**
     * Runs on a background thread and writes the shared order there, so the order should not be
     * changed elsewhere while it runs.
     */
    public class PurchaseInfoTask extends AsyncTask<Void, Void, Map<String, Object>> {
        public boolean reload = false;

        public PurchaseInfoTask() {
        }

        public PurchaseInfoTask(boolean reload) {
            this.reload = reload;
        }

        @Override
        public void onPreExecute() {

            showCancelableLoadingDialog(getString(com.common.R.string.loading), false);

            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(Void... voids) {
            Map<String, Object> params = new HashMap<String, Object>();
            User currentUser = UserManager.getCurrentUser();
            UserAddress user = UserManager.getCurrentAddress();
            // A new order (no id yet) takes customer id, contact name, full address, phone and
            // coordinates from the current user and address; an existing order keeps its own.
            if (order.getId() == null) {
                order.setCustomerId(currentUser.getId());
                order.setCustomerName(user.getContactName());
                String address = UserManager.fullAddress(user);
                order.setCustomerAddress(address);
                order.setCustomerPhone(UserManager.emptyIfNull(user.getContactPhone()));
                order.setLatitude(user.getLatitude());
                order.setLongitude(user.getLongitude());
            }
            params.put("COMMERCE_ORDER", order);
            params.put("USER_ID", currentUser.getId());

            // The coordinates sent follow the same rule: the current address for a new order, the
            // order's stored latitude and longitude otherwise.
            if (order.getId() == null) {
                params.put("LATITUDE", user.getLatitude());
                params.put("LONGITUDE", user.getLongitude());
            } else {
                params.put("LATITUDE", order.getLatitude());
                params.put("LONGITUDE", order.getLongitude());
            }

            // The returned map's string keys are the ones read back one by one in onPostExecute.
            return ActionRegistry.getPrePurchaseAction().execute(params);
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {

            hideLoadingDialog();
            // STATUS is unboxed, so the map must contain it; 0 means success and any other value
            // goes to the error branch.
            int status = (Integer) result.get("STATUS");
            if (status == 0) {

                activityMoneys = (Map) result.get("ACTIVITY_MONEYS");
                activityProducts = (Map) result.get("ACTIVITY_PRODUCTS");
                premium = (Double) result.get("PARA_PREMIUM");
                deliverFeeRateNote = (String) result.get("DELIVER_FEE_RATE_NOTE");
                // DELIVER_MONEY, MONEY and CREDIT are unboxed into primitives, so a successful
                // result must carry all three.
                deliverMoney = (double) (Double) result.get("DELIVER_MONEY");
                deliverDistance = (Double) result.get("DELIVER_DISTANCE");
                maxPurchaseDistance = (Double) result.get("PARA_MAX_PURCHASE_DISTANCE");
                distance = (Integer) result.get("DISTANCE");
                deliverNote = (String) result.get("DELIVER_NOTE");

                payWays = (byte[]) result.get("PAY_WAYS");
                datePeriods = (String[]) result.get("DATE_PERIODS");
                String[] timePeiodsArray = (String[]) result.get("TIME_PERIODS");

                // Time slots arrive as one comma-separated string per date, e.g.
                // "09:00-10:00,10:00-11:00" becomes a two-element row.
                if (timePeiodsArray != null && firstLoad) {
                    timePeriods = new String[timePeiodsArray.length][];
                    for (int i = 0; i < timePeiodsArray.length; i++) {
                        String ytpl = timePeiodsArray[i];
                        // An empty string gets an empty row, because split would yield one empty
                        // element; showTimePicker then shows the "delivery ended" title for that
                        // date.
                        if (ytpl.length() == 0) {
                            timePeriods[i] = new String[0];
                        } else {
                            timePeriods[i] = ytpl.split(",");
                        }
                    }
                }
                money = (Double) result.get("MONEY");
                credit = (Integer) result.get("CREDIT");
                destLatitude = (Double) result.get("DEST_LATITUDE");
                destLongitude = (Double) result.get("DEST_LONGITUDE");

                coupons = (ArrayList<Coupon>) result.get("COUPONS");

                List<String> commentOptions1 = (List<String>) result.get("COMMENT_OPTIONS");
                commentOptions.clear();
                if (commentOptions1 != null) {
                    commentOptions.addAll(commentOptions1);
                }
                // A non-string hint raises a ClassCastException that is logged, leaving the
                // previous baskOrderHint in place.
                try {
                    baskOrderHint = (String) result.get("BASK_ORDER_HINT");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The raw JSON of the response is also parsed into prePurchaseResponse for
                // subclasses that need typed fields.
                String jsonResponse = (String) result.get("PARA_RESPONSE_JSON");
                prePurchaseResponse = new Gson().fromJson(jsonResponse, CsPrePurchaseResponse.class);

                // The date row is bound only on the first load; the label starts at the currently
                // selected index, which is 0 unless changed.
                if (datePeriods != null && firstLoad) {
                    deliverDateView.setText(datePeriods[selectedDateIndex]);
                    deliverDateRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(AbstractPurchaseConfirmActivity.this);
                            builder.setTitle("请选择配送日期");
                            builder.setItems(datePeriods, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deliverDateView.setText(datePeriods[which]);
                                    // Picking the same date keeps the chosen time; picking another
                                    // date stores the index and resets the time label to the hint.
                                    if (selectedDateIndex != which) {
                                        selectedDateIndex = which;

                                        // The order's deliver time is not cleared here; it only
                                        // changes when a new time is picked in showTimePicker.
                                        deliverTimeView.setText(getString(R.string.delivery_time_hint));
                                        deliverTimeRow.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showTimePicker();
                                            }
                                        });
                                    }
                                }
                            });
                            builder.create().show();
                        }
                    });
                }

                // Rebound on every successful load so the time row always opens the picker for the
                // current selectedDateIndex.
                deliverTimeRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePicker();
                    }
                });
                // Runs before firstLoad is cleared, so the subclass still sees firstLoad true
                // during the initial load.
                onPurchaseInfoLoaded(reload);

                firstLoad = false;
            } else {
                // With a message, a non-cancelable dialog finishes the activity on OK; with no
                // message nothing is shown and the screen stays open.
                String errorMessage = (String) result.get("ERROR_MESSAGE");
                if (errorMessage != null) {


                    new AlertDialog.Builder(AbstractPurchaseConfirmActivity.this).setTitle("提示")
                            .setMessage(errorMessage).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setCancelable(false).show();
                }
            }
        }

    }

    public abstract void onPurchaseInfoLoaded(boolean reload);

    /**
     * Both boxes call onPayOptionChanged on every check change; a box left null by the subclass is
     * skipped, so assign them before calling this.
     */
    public void bindCheckBoxListeners() {
        Byte payWay = order.getPayWay();
        if (payWay != null) {
            payWay.byteValue();
        }


        if (firstCheckBox != null) {
            firstCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onPayOptionChanged();
                }
            });
        }

        if (secondCheckBox != null) {
            secondCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onPayOptionChanged();
                }
            });
        }
    }

    public abstract void onPayOptionChanged();

    /**
     * Handles the "pay_result" extra: "success" calls onPaySuccess and then queries the server
     * with the saved package, trade number and requestType; "cancel" reports a failed tip fee or
     * shows the go-home dialog. Other values, a missing extra or missing extras return quietly. A
     * null data intent throws inside the try and is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Bundle extras = data.getExtras();
            if (null == extras) {
                return;
            }
            String result1 = extras.getString("pay_result");
            if (TextUtils.isEmpty(result1)) {
                return;
            }
            if (result1.equalsIgnoreCase("success")) {

                onPaySuccess();

                requestHelper.unionPayResultQuery(unionPayPackage, unionPayTradeNumber, requestType);
            } else if (result1.equalsIgnoreCase("cancel")) {
                if (requestType==CsUnionPayResultQueryRequest.Type.TipFee){
                    onTipFeeResult(false);
                }else{
                    Dialog payResultDialog = AlipayHelper.showGoHomeDialog(this);
                    payResultDialog.setCancelable(false);
                    if (!isFinishing())
                        payResultDialog.show();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Empty hook; subclasses using the TipFee request type override it to receive true from
     * setupResponse and false from doError or a cancel.
     */
    public void onTipFeeResult(boolean success){

    }

    /**
     * Shows the slots of the selected date; after a pick the order's deliver time becomes the two
     * labels joined by a space, e.g. "Today" and "10:00-11:00" give "Today 10:00-11:00". Purchase
     * info is then refreshed.
     */
    public void showTimePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AbstractPurchaseConfirmActivity.this);
        // Null timePeriods or an empty row for the date gives a dialog with only the "delivery
        // ended, pick another date" title and no items.
        if (timePeriods == null || timePeriods[selectedDateIndex].length == 0) {
            builder.setTitle("所选日期配送已结束，请选择其他日期");

        } else {
            builder.setTitle("请选择配送时间");
            builder.setItems(timePeriods[selectedDateIndex], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Records the analytics event before the order is updated, once for each time
                    // chosen.
                    EventLogger.logEvent(AbstractPurchaseConfirmActivity.this, "orderconfirm_time");
                    deliverTimeView.setText(timePeriods[selectedDateIndex][which]);
                    String date = deliverDateView.getText()
                            .toString();
                    String time = deliverTimeView.getText()
                            .toString();
                    order.setDeliverTime(date + " " + time);

                    refreshPurchaseInfo();
                }
            });
        }
        builder.create().show();
    }

    @Override
    public void onPause() {

        super.onPause();
        // Ends the analytics page named "PurchaseConfirmActivity" and pauses the session, matching
        // the page start done elsewhere.
        MobclickAgent.onPageEnd("PurchaseConfirmActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Success counterpart of doError for request id 37: a TipFee request reports true to the hook,
     * any other shows the non-cancelable order dialog with the tip flag.
     */
    @Override
    public void setupResponse(int requestId, int result, HashMap data) {
        super.setupResponse(requestId, result, data);
        if (requestId == 37) {
            dismissLoadingDialog();
            if (requestType==CsUnionPayResultQueryRequest.Type.TipFee){
                onTipFeeResult(true);
            }else{
                boolean isTip = false;
                if (order.getTipFee()!=null && order.getTipFee().doubleValue()>0.0) {
                    isTip = true;

                }

                Dialog payResultDialog = AlipayHelper.showOrderDialog(AbstractPurchaseConfirmActivity.this,
                        order.getId(),isTip);
                payResultDialog.setCancelable(false);
                if (!isFinishing())
                    payResultDialog.show();
            }

        }
    }

    /**
     * The constructor argument is not stored; the task uses the enclosing activity for dialogs and
     * intents.
     */
    public class SubmitOrderTask extends AsyncTask<Void, Void, Map<String, Object>> {

        public SubmitOrderTask(Activity activity) {

            super();
        }

        @Override
        public void onPreExecute() {
            showCancelableLoadingDialog(getString(R.string.ac_purchase_confirm_paying), false);

            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(Void... params) {

            Map<String, Object> result = new HashMap<String, Object>();
            result.put("ORDER", order);
            // Only for pay way 2 are WeChat parameters built from the order and sent under
            // "WX_PAY" with the submission.
            if (order.getPayWay() != null && order.getPayWay() == 2) {
                String wxParams = WeChatPay.buildOrderParams(order);
                result.put("WX_PAY", wxParams);
                Log.e("Purchase", "send wxPackage=" + wxParams);
            }
            // The request map is replaced by the action's result, which carries STATUS, the saved
            // ORDER and channel-specific fields.
            result = PurchaseAction.getInstance().execute(result);
            return result;
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {

            hideLoadingDialog();
            int status = (Integer) result.get("STATUS");
            // Default text kept for the failure branch when the result has no ERROR_MESSAGE.
            String errorMessage = "订购失败";
            if (status == 0) {
                Order order1 = (Order) result.get("ORDER");
                // The server's order replaces the field, so the tip check, the cart removal and
                // later result dialogs all use the saved order.
                order = order1;
                // Pay way 0 or a real amount of exactly 0.0 needs no external payment, so the
                // order dialog is shown at once; this check runs before all other pay way
                // branches.
                if (order1.getPayWay() == 0 || order1.getRealOrderMoney() == 0.0) {
                    boolean isTip = false;
                    if (order.getTipFee()!=null && order.getTipFee()>0.0) {
                        isTip = true;
                    }
                    Dialog payResultDialog = AlipayHelper.showOrderDialog(AbstractPurchaseConfirmActivity.this, order1.getId(),isTip);
                    payResultDialog.setCancelable(false);
                    if (!isFinishing())
                        payResultDialog.show();


                } else if (order1.getPayWay() == 1) {
                    // Without an id and order number nothing is launched and no dialog appears for
                    // this branch.
                    if (order1.getId() != null && order1.getOrderNumber() != null) {
                        AlipayHelper.payOrder(AbstractPurchaseConfirmActivity.this, payHandler, order1);
                    }
                } else if (order1.getPayWay() == 2) {
                    if (order1.getId() != null && order1.getOrderNumber() != null) {
                        // Static fields tell WXPayEntryActivity the pay type 0 and which order the
                        // WeChat callback belongs to.
                        WXPayEntryActivity.payType = 0;
                        WXPayEntryActivity.orderId = order1.getId();
                        Log.d("Purchase", "response wxPackage=" + (String) result.get("PACKAGE"));
                        String wxNonceStr = (String) result.get("WX_NONCE_STR");
                        String wxPartnerId = (String) result.get("WX_PARTNER_ID");
                        String wxPrepayId = (String) result.get("WX_PREPAY_ID");
                        String wxTimestamp = (String) result.get("WX_TIMESTAMP");
                        String wxSign = (String) result.get("WX_SIGN");
                        String tradeNumber = (String) result.get("WX_OUT_TRADE_NUM");
                        // A false return shows the not-installed message, and its button finishes
                        // the activity.
                        boolean success = WeChatPay.payWithWeChat(AbstractPurchaseConfirmActivity.this, tradeNumber, wxPartnerId, wxPrepayId, wxNonceStr, wxTimestamp, wxSign);
                        if (!success) {
                            DialogUtils.showMessageDialog(AbstractPurchaseConfirmActivity.this, "微信未安装,请安装微信或选择其他支付方式支付。", "确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    }
                            );
                        }
                    }
                } else if (order1.getPayWay() == 3) {
                    boolean isTip = false;
                    if (order.getTipFee()!=null && order.getTipFee()>0.0) {
                        isTip = true;

                    }
                    Dialog payResultDialog = AlipayHelper.showOrderDialog(AbstractPurchaseConfirmActivity.this, order1.getId(),isTip);
                    payResultDialog.setCancelable(false);
                    if (!isFinishing())
                        payResultDialog.show();

                } else if (order1.getPayWay() == 5) {
                    // Opens a web page with the URL from the result; FLAG is passed as false.
                    String payUrl = (String) result.get("PARA_CMB_PAY_URL");
                    Intent intent = new Intent(AbstractPurchaseConfirmActivity.this, CMBPayWebViewActivity.class);
                    intent.putExtra("WEB_URL", payUrl);
                    intent.putExtra("TITLE", "银行卡支付");
                    intent.putExtra("FLAG", false);
                    startActivity(intent);
                } else if (order1.getPayWay() == 7) {

                    // Trade number and package are kept in fields because onActivityResult sends
                    // them with the result query after the union pay screen returns.
                    unionPayTradeNumber = (String) result.get("PARA_UNION_PAY_TRADENUMBER");
                    unionPayPackage = (String) result.get("PARA_UNION_PAY_PACKAGE");
                    if (!TextUtils.isEmpty(unionPayTradeNumber)) {
                        UPPayAssistEx.startPay(AbstractPurchaseConfirmActivity.this, null, null, unionPayTradeNumber, "00");
                    } else {
                        // An empty trade number means no payment can start, so a failure dialog
                        // finishes the activity on OK.
                        AlertDialog.Builder builder = new AlertDialog.Builder(AbstractPurchaseConfirmActivity.this).setTitle(R.string.reminder).setMessage("订购失败")
                                .setPositiveButton(R.string.ok_action, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        if(!isFinishing())
                            alert.show();

                    }
                } else if (order1.getPayWay() == SePayInfo.getInstance(AbstractPurchaseConfirmActivity.this).getCode()) {

                    unionPayTradeNumber = (String) result.get("PARA_UNION_PAY_TRADENUMBER");
                    unionPayPackage = (String) result.get("PARA_UNION_PAY_PACKAGE");
                    // Both the trade number and SePayInfo's pay type must be non-empty; otherwise
                    // the same failure dialog as the previous branch is shown.
                    if (!TextUtils.isEmpty(unionPayTradeNumber) && !TextUtils.isEmpty(SePayInfo.getInstance(AbstractPurchaseConfirmActivity.this).getPayType())) {
                        UPPayAssistEx.startSEPay(AbstractPurchaseConfirmActivity.this, null, null, unionPayTradeNumber, "00", SePayInfo.getInstance(AbstractPurchaseConfirmActivity.this).getPayType());
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AbstractPurchaseConfirmActivity.this).setTitle(R.string.reminder).setMessage("订购失败")
                                .setPositiveButton(R.string.ok_action, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        if(!isFinishing())
                        alert.show();

                    }
                }
                // Orders of type 1 have their merchant items removed from the cart once submission
                // succeeds, whatever the later payment outcome.
                if (order.getType() == 1) {
                    Cart.getInstance().removeMerchantItems(order);
                }
            } else {
                // Falls back to the default text when the result carries no message.
                if ((errorMessage = (String) result.get("ERROR_MESSAGE")) == null) {
                    errorMessage = "订购失败";
                }


                AlertDialog.Builder builder = new AlertDialog.Builder(AbstractPurchaseConfirmActivity.this).setTitle(
                        R.string.reminder).setMessage(errorMessage).setPositiveButton(R.string.ok_action,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                AlertDialog alert = builder.create();
                if (!isFinishing())
                    alert.show();

            }

            // Runs after every submission, success or failure: the four purchase screens are
            // closed and the app counter reset.
            Controller.getInstance().finishActivity(FreePurchaseStepOneActivity.class);
            Controller.getInstance().finishActivity(FreePurchaseActivity.class);
            Controller.getInstance().finishActivity(ShipForMeStepOneActivity.class);
            Controller.getInstance().finishActivity(ShipForMeActivity.class);
            FenneTorApp.resetCounter();
        }
    }
}
