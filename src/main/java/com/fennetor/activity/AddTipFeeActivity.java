/*
 * Lets the user add a tip to an existing order and pay it. A seek bar or a custom-amount dialog
 * sets the tip, and onPayOptionChanged splits it into a balance offset and a remaining amount to
 * pay. Pay-type rows come from a CsPayResponse in setupResponse, and a row tap records the chosen
 * pay way. The pay button runs SubmitTipFeeTask, whose result starts Alipay, WeChat, a bank-card
 * web view or UnionPay, or shows the accepted dialog when nothing is left to charge. UserInfoTask
 * refreshes the balance in the background and re-runs the same summary calculation.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fennetor.customer.activity.MainActivity;
import com.fennetor.fruit.wxapi.WXPayEntryActivity;
import com.fennetor.protocol.CsPayRequest;
import com.fennetor.protocol.CsPayResponse;
import com.fennetor.protocol.CsPayType;
import com.fennetor.protocol.CsUnionPayResultQueryRequest;
import com.welrotra.datatype.User;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;

import app.pay.AlipayHelper;
import app.pay.PayResultParser;
import app.pay.wx.WeChatPay;
import app.action.AddTipFeeAction;
import app.action.ActionRegistry;
import app.action.ProtocolAction;
import app.common.DialogUtils;
import app.common.PriceFormatter;
import app.common.PrefsUtils;
import app.common.UserManager;
import app.stats.EventLogger;
import app.core2.ServerConfig;
import app.util.cache.SePayInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小费界面
 */
public class AddTipFeeActivity extends AbstractPurchaseConfirmActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Views and payment state used by both the UI callbacks and the two AsyncTasks; tipFee and
     * offsetMoney are recomputed by onPayOptionChanged and read again by SubmitTipFeeTask on its
     * worker thread.
     */
    public TextView offsetText;
    public SeekBar tipSeekBar;
    public TextView tipAmountText;
    public TextView payAmountText;
    public Long orderId;
    public double tipFee;
    public double offsetMoney;
    public View payButton;
    public TextView useBalanceIcon;
    public RelativeLayout balanceRow;
    public TextView balanceText;
    public LinearLayout payTypeContainer;
    public View expandButton;
    /**
     * When true, the balance is applied against the tip; the balance row toggles it.
     */
    public boolean useBalance = true;
    public boolean fromChat = false;
    /**
     * Pay way actually sent with the tip: 1 goes to Alipay, 2 to WeChat, 3 and 0 are settled by
     * the server, 5 opens the bank-card web view, 7 goes to UnionPay, and the SePayInfo code goes
     * to SE pay. The click handler may overwrite it with 3 even when another row is chosen.
     */
    public Byte payWay = (byte) 2;
    /**
     * The pay way the user last chose in the list, kept apart from payWay so a balance-only
     * override for one payment does not replace the user's choice.
     */
    private Byte chosenPayWay = (byte) 2;

    /**
     * Receives the Alipay result posted by AlipayHelper.payTipFee, with the raw result string in
     * msg.obj. The pay button is re-enabled before the switch, so it is unlocked for any message
     * code, even ones the switch ignores.
     */
    public Handler payHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String resultJson = (String) msg.obj;
            PayResultParser parser = new PayResultParser(resultJson);
            payButton.setEnabled(true);
            payButton.setBackgroundResource(R.drawable.btn_selector);
            switch (msg.what) {
                case 1:
                case 2: {
                    String info = parser.getResultMessage();
                    if (!TextUtils.isEmpty(info)) {
                        Toast.makeText(AddTipFeeActivity.this, info,
                                Toast.LENGTH_SHORT).show();
                    }
                    // Success is decided from the raw result string, not from the parsed message
                    // shown in the toast above.
                    if (AlipayHelper.isPaySuccess(resultJson)) {
                        // The dialog is made non-cancelable so the user must answer it, and it is
                        // only shown while the activity is still alive, so a result that arrives
                        // late cannot attach a window to a finishing activity.
                        Dialog dialog = AlipayHelper.showTipAcceptedDialog(
                                AddTipFeeActivity.this, orderId, fromChat);
                        dialog.setCancelable(false);
                        if (!isFinishing()) {
                            dialog.show();
                        }
                    } else {
                        Dialog dialog = AlipayHelper
                                .showTipFailedDialog(AddTipFeeActivity.this);
                        dialog.setCancelable(false);
                        if (!isFinishing()) {
                            dialog.show();
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("加小费");
        init(R.layout.activity_add_tip_fee);
        // Passed on to the accepted-tip dialog so it can tell whether the user came from a chat.
        fromChat = getIntent().getBooleanExtra("fromChat", false);
        // Starts the balance refresh early; until it finishes, the summary uses whatever money
        // value the superclass already holds.
        new UserInfoTask().execute();
        orderId = order.getId();

        // Pay ways offered by default: WeChat first, then Alipay.
        payWays = new byte[]{
                2, 1
        };
        // The shared pay-type row from the purchase layout is hidden; on this screen pay ways are
        // listed in payTypeContainer instead.
        RelativeLayout payTypeRow = (RelativeLayout) findViewById(R.id.pay_type_row);
        payTypeRow.setVisibility(View.GONE);
        findViewById(R.id.pay_type_row_text);

        offsetText = (TextView) findViewById(R.id.offset_text);
        payAmountText = (TextView) findViewById(R.id.pay_amount_text);
        TextView tipFeeRemark = (TextView) findViewById(R.id.tip_fee_remark);
        balanceText = (TextView) findViewById(R.id.balance);
        payButton = findViewById(R.id.pay_btn);
        tipAmountText = (TextView) findViewById(R.id.tip_amount);
        balanceRow = (RelativeLayout) findViewById(R.id.balance_row);
        useBalanceIcon = (TextView) findViewById(R.id.use_balance_icon);
        // Toggling the balance swaps the check icon and recomputes the offset. For example, with a
        // balance of 5 and a tip of 3, the offset drops from 3 to 0 and the amount to pay rises
        // from 0 to 3.
        balanceRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddTipFeeActivity.this.useBalance = !AddTipFeeActivity.this.useBalance;
                AddTipFeeActivity.this.useBalanceIcon.setBackgroundResource(useBalance ? R.drawable.pay_icon_selected : R.drawable.pay_icon);
                onPayOptionChanged();
            }
        });

        bindCheckBoxListeners();
        // Fills the offset, amount-to-pay and balance texts before the seek bar is set up.
        onPurchaseInfoLoaded(false);
        payButton.setEnabled(true);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEvent(AddTipFeeActivity.this, "pay_pay");
                // The button is locked at once so a second tap cannot submit the tip twice; a
                // failure dialog, the Alipay handler or onResume unlocks it again.
                payButton.setEnabled(false);
                payButton.setBackgroundColor(Color.parseColor("#D3D3D3"));
                // Starts from the user's list choice each time, so a balance override from an
                // earlier tap does not carry over.
                AddTipFeeActivity.this.payWay = AddTipFeeActivity.this.chosenPayWay;
                // Saved before the balance check below, so the stored preference is always a list
                // choice and never the balance-only way 3.
                PrefsUtils.setIntPreference("hisPay_", AddTipFeeActivity.this.payWay.byteValue());
                AddTipFeeActivity.this.tipFee = Double.parseDouble(tipAmountText.getText().toString());
                // pay entirely from the balance when it covers the tip
                if (AddTipFeeActivity.this.useBalance && UserManager.getCurrentUser().getMoney() >= AddTipFeeActivity.this.tipFee) {
                    AddTipFeeActivity.this.payWay = (byte) 3;
                }
                new SubmitTipFeeTask(AddTipFeeActivity.this).execute();
            }
        });
        tipSeekBar = (SeekBar) findViewById(R.id.tip_seekbar);
        tipSeekBar.setOnSeekBarChangeListener(AddTipFeeActivity.this);
        // A default tip of 3; moving away from the bar's starting value fires onProgressChanged,
        // which sets the tip text, enables the button and recomputes the summary.
        tipSeekBar.setProgress(3);

        findViewById(R.id.custom_amount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomAmountDialog();
            }
        });
        initPayTypeViews();
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PurchaseConfirmActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (ServerConfig.debugMode) {
            tipAmountText.setText(progress * 1.0 / 100 + "");
        } else {
            tipAmountText.setText(progress + "");
        }
        EventLogger.logEvent(AddTipFeeActivity.this, "pay_tip_drag");
        if (progress > 0) {
            payButton.setEnabled(true);
            payButton.setBackgroundResource(R.drawable.btn_selector);
        } else {
            payButton.setEnabled(false);
            payButton.setBackgroundColor(Color.parseColor("#D3D3D3"));
        }
        onPayOptionChanged();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onTipFeeResult(boolean isSuccess) {
        if (isSuccess) {
            Dialog dialog = AlipayHelper.showTipAcceptedDialog(this, orderId, fromChat);
            dialog.setCancelable(false);
            if (!isFinishing()) {
                dialog.show();
            }
        } else {
            payButton.setEnabled(true);
            payButton.setBackgroundResource(R.drawable.btn_selector);
            Dialog dialog = AlipayHelper.showTipFailedDialog(this);
            dialog.setCancelable(false);
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onPayOptionChanged() {
        tipFee = Double.parseDouble(tipAmountText.getText().toString());
        offsetMoney = Math.min(useBalance ? money : 0, tipFee);
        offsetText.setText(PriceFormatter.format(offsetMoney));
        payAmountText.setText(PriceFormatter.format(tipFee - offsetMoney));
        balanceText.setText("可用余额 ¥" + PriceFormatter.format(money));
    }


    @Override
    public void onPurchaseInfoLoaded(boolean fromHisOrder) {
        if (order.getPayWay() != null && order.getPayWay() != 0) {
            byte payWay = order.getPayWay();
        }
        onPayOptionChanged();
    }


    /**
     * Reloads the current user's profile off the UI thread so the balance shown and used for the
     * offset is current.
     */
    public class UserInfoTask extends AsyncTask<Void, Void, Map<String, Object>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Map<String, Object> doInBackground(Void... params) {
            Map<String, Object> inputParams = new HashMap<String, Object>();
            ProtocolAction action = ActionRegistry.getUserProfileTask();
            inputParams.put("USER_ID", UserManager.getCurrentUser().getId());
            Map<String, Object> retValue = action.execute(inputParams);
            return retValue;
        }

        @Override
        protected void onPostExecute(Map<String, Object> retParams) {
            // Only a STATUS of 0 with a non-null user changes anything. The user is stored in the
            // session and saved, then money and the summary are updated; any other result keeps
            // the old balance.
            if ((Integer) retParams.get("STATUS") == 0) {
                User user = (User) retParams.get("USER");
                if (user != null) {
                    UserManager.getSession().setUser(user);
                    PrefsUtils.saveUser();
                    money = user.getMoney();
                    onPayOptionChanged();
                }
            }


        }
    }

    /**
     * Sends the tip to the server with the amounts and pay way fixed at click time, then starts
     * the matching payment flow based on payWay.
     */
    public class SubmitTipFeeTask extends AsyncTask<Void, Void, Map<String, Object>> {
        public SubmitTipFeeTask(Activity activity) {
        }

        @Override
        protected void onPreExecute() {
            // A blocking progress dialog covers the screen while the request runs.
            showProgress(getString(R.string.hold_on_please), false);
            super.onPreExecute();
        }

        @Override
        protected Map<String, Object> doInBackground(Void... params) {
            // Sends the full tip and the balance offset separately; the server gets the gross tip
            // and the part already covered by the balance.
            Map<String, Object> inputParams = new HashMap();
            inputParams.put("ORDER_ID", orderId);
            inputParams.put("TIPFEE", tipFee);
            inputParams.put("OFFSET_MONEY", offsetMoney);
            inputParams.put("USER_ID", UserManager.getCurrentUser().getId());
            inputParams.put("PAYWAY", payWay);
            // WeChat needs its payment parameters sent up front, built from the amount left after
            // the offset; for example, tip 5 and offset 2 builds them for 3.
            if (payWay == 2) {
                String wxPayParams = WeChatPay.buildTipFeeParams(null,
                        (tipFee - offsetMoney));
                inputParams.put("WX_PAY", wxPayParams);
                android.util.Log.d("AddTipFee", "send wxPackage=" + wxPayParams);
            }
            return AddTipFeeAction.getInstance().execute(inputParams);
        }

        @Override
        protected void onPostExecute(Map<String, Object> retParams) {
            dismissProgress();
            int status = (Integer) retParams.get("STATUS");
            if (status == 0) {
                // Ways 0 and 3 have nothing left to charge externally once the server accepts, so
                // the accepted dialog is shown at once.
                if (payWay == 0 || payWay == 3) {
                    Dialog dialog = AlipayHelper.showTipAcceptedDialog(AddTipFeeActivity.this, orderId, fromChat);
                    dialog.setCancelable(false);
                    if (!isFinishing()) {
                        dialog.show();
                    }
                } else if (payWay == 1) {
                    // The server returns an ADD_TIP_ID that Alipay uses to identify the charge;
                    // its result comes back through payHandler2.
                    Integer addTipId = (Integer) retParams.get("ADD_TIP_ID");
                    Log.e("TAG", "PAY_ALI tipfee = " + (tipFee - offsetMoney));

                    AlipayHelper.payTipFee(AddTipFeeActivity.this, payHandler2, addTipId,
                            (tipFee - offsetMoney));
                } else if (payWay == 2) {
                    // Records on WXPayEntryActivity's static fields that this is a tip (type 2)
                    // for this order, then hands off to WeChat with the server-signed prepay data.
                    // A false return shows a notice that WeChat is not installed, and confirming
                    // it closes this screen.
                    WXPayEntryActivity.payType = 2;
                    WXPayEntryActivity.orderId = orderId;
                    String nonceStr = (String) retParams.get("WX_NONCE_STR");
                    String partnerId = (String) retParams.get("WX_PARTNER_ID");
                    String prepayId = (String) retParams.get("WX_PREPAY_ID");
                    String timeStamp = (String) retParams.get("WX_TIMESTAMP");
                    String sign = (String) retParams.get("WX_SIGN");
                    String outTradeNum = (String) retParams.get("WX_OUT_TRADE_NUM");
                    if (!WeChatPay.payWithWeChat(AddTipFeeActivity.this, outTradeNum,
                            partnerId, prepayId, nonceStr, timeStamp, sign)) {
                        DialogUtils.showMessageDialog(AddTipFeeActivity.this,
                                "微信未安装,请安装微信或选择其他支付方式支付。", "确定",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        finish();
                                    }
                                });
                    }
                } else if (payWay == 5) {
                    // The bank-card flow runs in a web view at the server-given URL; when the user
                    // returns, onResume brings MainActivity to the front.
                    String paraCMBPayUrl = (String) retParams
                            .get("PARA_CMB_PAY_URL");
                    Intent intent = new Intent(AddTipFeeActivity.this,
                            CMBPayWebViewActivity.class);
                    intent.putExtra("WEB_URL", paraCMBPayUrl);
                    intent.putExtra("TITLE", "银行卡支付");
                    intent.putExtra("FLAG", false);
                    startActivity(intent);
                } else if (payWay == 7) {
                    // The trade number, package and request type are kept in fields so the
                    // UnionPay result can later be queried as a tip payment. An empty trade number
                    // means no payment can start, so a retry dialog is shown instead, and it
                    // unlocks the pay button.
                    unionPayTradeNumber = (String) retParams.get("PARA_UNION_PAY_TRADENUMBER");
                    unionPayPackage = (String) retParams.get("PARA_UNION_PAY_PACKAGE");
                    requestType = CsUnionPayResultQueryRequest.Type.TipFee;
                    if (!TextUtils.isEmpty(unionPayTradeNumber)) {
                        UPPayAssistEx.startPay(AddTipFeeActivity.this, null, null, unionPayTradeNumber, "00");
                    } else {
                        String errorMessage = (String) retParams.get("ERROR_MESSAGE");
                        if (errorMessage == null) {
                            errorMessage = "加小费失败";
                        }
                        AlertDialog dialog = new AlertDialog.Builder(AddTipFeeActivity.this).setTitle("小费提交失败，请重试").setMessage(errorMessage).setPositiveButton(R.string
                                .ok, new DialogInterface
                                .OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                payButton.setEnabled(true);
                                payButton.setBackgroundResource(R.drawable.btn_selector);
                                dialog.dismiss();
                            }
                        }).create();
                        if (!AddTipFeeActivity.this.isFinishing()) {
                            dialog.show();
                        }
                    }
                } else if (payWay == SePayInfo.getInstance(AddTipFeeActivity.this).getCode()) {
                    unionPayTradeNumber = (String) retParams.get("PARA_UNION_PAY_TRADENUMBER");
                    unionPayPackage = (String) retParams.get("PARA_UNION_PAY_PACKAGE");
                    requestType = CsUnionPayResultQueryRequest.Type.TipFee;
                    if (!TextUtils.isEmpty(unionPayTradeNumber) && !TextUtils.isEmpty(SePayInfo.getInstance(AddTipFeeActivity.this).getPayType())) {
                        UPPayAssistEx.startSEPay(AddTipFeeActivity.this, null, null, unionPayTradeNumber, "00", SePayInfo.getInstance(AddTipFeeActivity.this).getPayType());
                    } else {
                        String errorMessage = (String) retParams.get("ERROR_MESSAGE");
                        if (errorMessage == null) {
                            errorMessage = "加小费失败";
                        }
                        AlertDialog dialog = new AlertDialog.Builder(AddTipFeeActivity.this).setTitle("小费提交失败，请重试").setMessage(errorMessage).setPositiveButton(R.string
                                .ok, new DialogInterface
                                .OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                payButton.setEnabled(true);
                                payButton.setBackgroundResource(R.drawable.btn_selector);
                                dialog.dismiss();
                            }
                        }).create();
                        if (!AddTipFeeActivity.this.isFinishing()) {
                            dialog.show();
                        }
                    }
                }

            } else {
                // A non-zero STATUS shows the server's error message, or a generic one if it sent
                // none, and unlocks the pay button when the dialog is confirmed.
                String errorMessage = (String) retParams.get("ERROR_MESSAGE");
                if (errorMessage == null) {
                    errorMessage = "加小费失败";
                }
                AlertDialog dialog = new AlertDialog.Builder(AddTipFeeActivity.this)
                        .setTitle("小费提交失败，请重试").setMessage(errorMessage)
                        .setPositiveButton(R.string.ok, new DialogInterface
                                .OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                payButton.setEnabled(true);
                                payButton.setBackgroundResource(R.drawable.btn_selector);
                                dialog.dismiss();
                            }
                        }).create();
                if (!AddTipFeeActivity.this.isFinishing()) {
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlocks the pay button whenever the tip is above zero, which recovers from a payment
        // flow left without a callback. The null checks cover an early call before the views are
        // bound.
        if (payButton != null && tipSeekBar != null && tipSeekBar.getProgress() > 0) {
            payButton.setEnabled(true);
            payButton.setBackgroundResource(R.drawable.btn_selector);
        }
        MobclickAgent.onPageStart("PurchaseConfirmActivity");
        MobclickAgent.onResume(this);
        // Returning here after the bank-card web view (way 5) moves MainActivity to the front,
        // reordering it instead of creating a new one.
        if (payWay != null && payWay == 5) {
            Intent intent = new Intent(AddTipFeeActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
    }

    @Override
    public void setupResponse(int transactionId, int status, HashMap retValue) {
        super.setupResponse(transactionId, status, retValue);
        // Transaction 13 carries a CsPayResponse, and one row is inflated per pay type. A null
        // list leaves the container empty.
        if (transactionId == 13) {
            CsPayResponse resp = (CsPayResponse) retValue
                    .get("responseObj");
            double money = resp.getMoney();
            List<CsPayType> payTypes = resp.getPayTypes();
            if (payTypes == null) {
                return;
            }
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            boolean chosen = false;
            for (int i = 0; i < payTypes.size(); i++) {
                View view = inflater.inflate(R.layout.item_pay_type, null);
                ImageView iconView = (ImageView) view.findViewById(R.id.pay_type_icon);
                ImageView othericonView = (ImageView) view.findViewById(R.id.pay_type_icon2);
                TextView textView = (TextView) view.findViewById(R.id.pay_type_text);
                View selectedIcon = view.findViewById(R.id.pay_type_icon_selected);
                TextView text = (TextView) view.findViewById(R.id.pay_type_tip);
                CsPayType payType = payTypes.get(i);
                // A hidden row is still added and can still become the default choice; the expand
                // button shows it later.
                if (payType.getIsVisible()) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                byte payWay = payType.getPayWay();
                // Until a default is picked, the selected marker is shown; the UnionPay and SE
                // rows hide it again and show a second icon instead.
                if (!chosen) {
                    selectedIcon.setVisibility(View.VISIBLE);
                }
                if (payWay == 1) {
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.pay_type_balance));
                } else if (payWay == 2) {
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.pay_type_wechat));
                } else if (payWay == 5) {
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.pay_type_cmb));
                } else if (payWay == 7) {
                    iconView.setImageDrawable(getResources().getDrawable(R.drawable.pay_type_union));
                    othericonView.setVisibility(View.VISIBLE);
                    selectedIcon.setVisibility(View.GONE);
                } else if (payWay == 9) {
                    // An SE row appears only when its status is 1 and its info and pay type are
                    // both set. It then takes the SePayInfo title and code, so a tap sends that
                    // code rather than 9. Otherwise the row is skipped entirely: it is not added
                    // and cannot be the default.
                    SePayInfo sePayInfo = SePayInfo.getInstance(this);
                    // only shown when the SE pay option is enabled and fully configured
                    if (sePayInfo.getStatus() == 1 && !TextUtils.isEmpty(sePayInfo.getPayInfo()) && !TextUtils.isEmpty(sePayInfo.getPayType())) {
                        iconView.setImageDrawable(getResources().getDrawable(sePayInfo.getIconId()));
                        payType.setTitle(sePayInfo.getPayInfo());
                        payType.setPayWay(sePayInfo.getCode());
                        payWay = sePayInfo.getCode();
                        othericonView.setVisibility(View.VISIBLE);
                        selectedIcon.setVisibility(View.GONE);
                    } else {
                        continue;
                    }
                }
                // The first row that is not skipped becomes the checked default and sets both
                // payWay and chosenPayWay, so the pay button works even if the user never taps a
                // row.
                if (!chosen) {
                    view.findViewById(R.id.pay_type_checkbox).setBackgroundResource(R.drawable.pay_icon_selected);
                    this.payWay = payWay;
                    this.chosenPayWay = payWay;
                    chosen = true;
                }
                String tipText = payType.getDescription();
                if (!TextUtils.isEmpty(tipText)) {
                    text.setText(tipText);
                    text.setVisibility(View.VISIBLE);
                    String textColor = payType.getTextColor();
                    if (!TextUtils.isEmpty(textColor)) {
                        text.setTextColor(Color.parseColor(textColor));
                    }
                } else {
                    text.setVisibility(View.GONE);
                }
                textView.setText(payType.getTitle());
                // Copied into a final local so each row's click listener keeps its own pay way;
                // tapping a row unchecks every row in the container, then checks this one.
                final byte selectedPayWay = payWay;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AddTipFeeActivity.this.payWay = selectedPayWay;
                        AddTipFeeActivity.this.chosenPayWay = selectedPayWay;
                        for (int i = 0; i < payTypeContainer.getChildCount(); i++) {
                            payTypeContainer.getChildAt(i).findViewById(R.id.pay_type_checkbox).setBackgroundResource(R.drawable.pay_icon);
                        }
                        view.findViewById(R.id.pay_type_checkbox).setBackgroundResource(R.drawable.pay_icon_selected);
                    }
                });
                payTypeContainer.addView(view);
            }
        }
    }

    /**
     * Must run after the layout is set, since it binds the container that setupResponse fills. The
     * expand button makes every row visible, including ones the server marked hidden, and then
     * removes itself.
     */
    public final void initPayTypeViews() {
        payTypeContainer = (LinearLayout) findViewById(R.id.pay_type_container);
        expandButton = findViewById(R.id.more_payway);
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < payTypeContainer.getChildCount(); i++) {
                    payTypeContainer.getChildAt(i).setVisibility(View.VISIBLE);
                }
                expandButton.setVisibility(View.GONE);
            }
        });
        loadPayTypes();
    }

    /**
     * Asks for the pay ways allowed for a tip on this order, using the account id narrowed to int
     * and widened again to Long. The list is built once setupResponse receives transaction 13.
     */
    public final void loadPayTypes() {
        Long userId = new Long(UserManager.getSession().getUser().getAccountId()
                .intValue());
        permissionHelper.commercePay(userId, order.getId(), CsPayRequest.Type.TipFee);
    }


    /**
     * Accepts a whole-number tip from 1 to 100; empty input, "0" and values above 100 show an
     * error and change nothing.
     */
    public final void showCustomAmountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_recharge, null);
        builder.setView(dialogView);
        builder.setTitle("请输入小费金额");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String amount = ((EditText) dialogView.findViewById(R.id.amount)).getText().toString();
                if (TextUtils.isEmpty(amount) || amount.equals("0")
                        || Integer.valueOf(amount) > 100) {
                    uiHelper.showMsg("请输入正确的金额");
                } else {
                    // Moving the seek bar fires onProgressChanged, which recomputes the summary,
                    // but that text uses the debug scaling in debug mode, so the entered amount is
                    // written again afterwards. Above 20 the summary is also recomputed directly
                    // after the entered text is set.
                    if (Integer.valueOf(amount) <= 20) {
                        tipSeekBar.setProgress(Integer.valueOf(amount));
                        tipAmountText.setText(amount);
                    } else {
                        tipSeekBar.setProgress(Integer.valueOf(amount));
                        tipAmountText.setText(amount);
                        onPayOptionChanged();
                    }
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
