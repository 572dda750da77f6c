/*
 * Lets the user pay an extra amount on an existing order, passed in as the "order" intent extra.
 * initView wires the amount field, whose watcher caps the input at the order's extra limit, trims
 * it to two decimals and splits it into a part covered by balance and a part still to pay;
 * initPayViews then calls loadPayInfo. setupResponse fills balance and builds one selectable row
 * per supported pay type, storing the chosen code in payWay. Submitting runs SubmitExtraPayTask,
 * which sends the extra-outcome request and, when balance falls short, hands off to Alipay, WeChat
 * or a bank-card web page, with Alipay results coming back through resultHandler.
 */
package com.fennetor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennetor.fruit.R;
import com.fennetor.fruit.wxapi.WXPayEntryActivity;
import com.fennetor.protocol.CsAddExtraOutcomeRequest;
import com.fennetor.protocol.CsAddExtraOutcomeResponse;
import com.fennetor.protocol.CsPayRequest;
import com.fennetor.protocol.CsPayResponse;
import com.fennetor.protocol.CsPayType;
import com.welrotra.datatype.commerce.Order;
import com.umeng.analytics.MobclickAgent;

import app.action.AddExtraOutcomeAction;
import app.action.ProtocolAction;
import app.common.UserManager;
import app.common.DialogUtils;
import app.common.PriceFormatter;
import app.pay.AlipayHelper;
import app.pay.PayResultParser;
import app.pay.wx.WeChatPay;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 补款
 */
public class BuKuanActivity extends BaseActionBarActivity {

    // 可用余额
    public Double balance;
    /**
     * Read from the "order" intent extra in onCreate; supplies the id, deliverer, customer, extra
     * limit and limit description used across the screen.
     */
    public Order order;
    // 提交订单
    public TextView submitButton, orderIdText, deliverNameText;
    // 输入框（金额）
    public EditText amountEdit;
    public TextView limitDescText;
    // 使用余额、支付金额
    public TextView usedMoneyText, payMoneyText;
    // 支付方式
    public LinearLayout payTypeContainer;
    /**
     * Codes compared later: 1 goes to Alipay, 2 to WeChat and 5 to the bank-card web page;
     * clicking a pay-type row overwrites it.
     */
    public Byte payWay = (byte) 2; // 默认微信支付

    public View expandView;                // 展开View
    // 余额
    public View balanceRow;
    public View balanceDivider;
    public TextView balanceText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle("追加付款");
        order = (Order) getIntent().getSerializableExtra("order");
        // When the extra is missing, the method returns before the layout is set, so none of the
        // view fields are assigned and the screen closes.
        if (order == null) {
            Toast.makeText(this, "订单异常，请稍后再试", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        init(R.layout.api_e_bukuan);
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the call in onResume so the analytics agent can track time spent on this
        // screen.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Must run after init sets the layout, since every lookup depends on it; ends by calling
     * initPayViews, which starts the pay info request.
     */
    public final void initView() {
        submitButton = (TextView) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Validation is done here rather than in the watcher: empty text, a leading dot,
                // or a value equal to zero such as "0.00" stop the submit before the task starts.
                if (TextUtils.isEmpty(amountEdit.getText().toString())) {
                    Toast.makeText(BuKuanActivity.this, "请将信息填写完整", Toast.LENGTH_LONG).show();
                    return;
                }
                if (amountEdit.getText().toString().startsWith(".")
                        || new Double(amountEdit.getText().toString()) == 0) {
                    Toast.makeText(BuKuanActivity.this, "请输入正确的金额", Toast.LENGTH_LONG).show();
                    return;
                }

                // 提交
                new SubmitExtraPayTask().execute();
            }
        });

        // 订单编号
        orderIdText = (TextView) findViewById(R.id.tv_id);
        orderIdText.setText("订单编号：" + order.getId());

        // 配送人员
        deliverNameText = (TextView) findViewById(R.id.tv_deliver_name);
        deliverNameText.setText(order.getDeliverName());

        // 输入金额
        amountEdit = (EditText) findViewById(R.id.et_amount);
        amountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Reads the field itself rather than the callback arguments, so after a clamping
                // setText further down it works on the corrected text.
                String amount = amountEdit.getText().toString();

                if (TextUtils.isEmpty(amount)) {
                    usedMoneyText.setText("0.00");
                    payMoneyText.setText("0.00");
                }

                // Empty text falls through to the split below, which yields a single piece and
                // changes nothing; a leading dot zeroes both totals and stops.
                if (TextUtils.isEmpty(amount) || amount.startsWith(".")) {
                    if (amount.startsWith(".")) {
                        usedMoneyText.setText("0.00");
                        payMoneyText.setText("0.00");
                        return;
                    }
                } else {
                    Double currentAmount = Double.valueOf(amount);
                    // Over-limit input is replaced by the limit; setText fires this watcher again
                    // synchronously, so the nested call recomputes the totals for the new text
                    // before this one continues.
                    if (currentAmount > order.getLimitErtraMoney()) {
                        amountEdit.setText(String.valueOf(order.getLimitErtraMoney()));
                        amountEdit.setSelection(amountEdit.getText().toString().length());
                    }
                    // Re-read because the clamp above may have replaced the text.
                    amount = amountEdit.getText().toString();
                    // Before the pay info response arrives the balance is null and counts as 0.
                    double balance = BuKuanActivity.this.balance != null ? BuKuanActivity.this.balance : 0d;
                    // Used balance is the smaller of amount and balance: with balance 20, typing
                    // 15 shows 15.00 and typing 30 shows 20.00.
                    usedMoneyText.setText(formatMoney(((Double.valueOf(amount.equals("") ? "0" : amount) <= balance) ? Double.valueOf(amount
                            .equals("") ? "0" : amount)
                            : balance) + ""));
                    // The remainder is amount minus balance, or zero: 30 against balance 20 gives
                    // 10.00, while 15 gives 0.00. SubmitExtraPayTask later parses this text as the
                    // money to send.
                    payMoneyText.setText(formatMoney(((Double.valueOf(amount.equals("") ? "0" : amount) >= balance) ? Double.valueOf(amount
                            .equals("") ? "0" : amount) - balance
                            : 0.0) + ""));
                }

                // Cuts the decimals to two digits, so 12.345 becomes 12.34, and puts the cursor at
                // the end; the setText re-enters the watcher with the shorter text.
                String[] strs = amount.split("\\.");
                if (strs.length == 2) {
                    if (strs[1].length() > 2) {
                        amountEdit.setText(strs[0] + "." + strs[1].substring(0, 2));
                        amountEdit
                                .setSelection(amountEdit.getText().toString().length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        limitDescText = (TextView) findViewById(R.id.tv_limit_desc);
        // The limit description is shown only when the order carries one; setupResponse runs the
        // same check again.
        if (!TextUtils.isEmpty(order.getLimitErtraDesc())) {
            limitDescText.setText(order.getLimitErtraDesc());
            limitDescText.setVisibility(View.VISIBLE);
        } else {
            limitDescText.setVisibility(View.GONE);
        }

        // 使用余额
        usedMoneyText = (TextView) findViewById(R.id.tv_balance_usedmoney);
        // 支付金额
        payMoneyText = (TextView) findViewById(R.id.tv_pay_money);

        // 使用余额
        balanceRow = findViewById(R.id.balance_row);
        balanceDivider = findViewById(R.id.tv_balance_divider);
        balanceText = (TextView) findViewById(R.id.tv_balance);

        // Runs after the balance views are assigned, because setupResponse writes to them once the
        // pay info arrives.
        initPayViews();
    }

    /**
     * 初始化支付
     */
    public final void initPayViews() {
        payTypeContainer = (LinearLayout) findViewById(R.id.ll_paytype_container);
        // 展开
        expandView = findViewById(R.id.view_expand);
        expandView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Makes every row visible, including rows that setupResponse hid because their pay
                // type is marked invisible.
                for (int i = 0; i < payTypeContainer.getChildCount(); i++) {
                    payTypeContainer.getChildAt(i).setVisibility(View.VISIBLE);
                }

                expandView.setVisibility(View.GONE);
            }
        });

        // Pay-type rows are added to payTypeContainer by setupResponse, not here.
        loadPayInfo();
    }

    public final void loadPayInfo() {
        // The account id is narrowed with intValue and then boxed back into a Long for the
        // request.
        Long accountId = new Long(UserManager.getSession().getUser()
                .getAccountId().intValue());
        // Requests pay info of type ExtraMoney for this order; setupResponse handles the
        // CsPayResponse under task code 13.
        permissionHelper.commercePay(accountId, order.getId(),
                CsPayRequest.Type.ExtraMoney);
    }

    /**
     * 核对支付宝支付结果
     */
    public Handler resultHandler = new Handler() {
        // Receives the Alipay result string in msg.obj; message codes 1 and 2 are handled alike,
        // and any other code is ignored.
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            PayResultParser parser = new PayResultParser(result);

            switch (msg.what) {
                case 1:
                case 2:
                    String msgDesc = parser.getMessage();
                    if (!TextUtils.isEmpty(msgDesc))
                        Toast.makeText(BuKuanActivity.this,
                                msgDesc,
                                Toast.LENGTH_SHORT).show();

                    // On success a paid dialog for this order is shown, otherwise a check dialog;
                    // both are non-cancelable, and the isFinishing test keeps a dialog from being
                    // shown on a closing window.
                    if (AlipayHelper.isPaySuccess(result)) {
                        double tipFee = -1.0d;
                        if (order.getTipFee() != null) {
                            tipFee = order.getTipFee();
                        }
                        Dialog dialog = null;
                        if (tipFee > 0.0) {
                            dialog = AlipayHelper.createPaidDialog(
                                    BuKuanActivity.this,
                                    order.getId());
                        } else {
                            dialog = AlipayHelper.createPaidDialog(
                                    BuKuanActivity.this,
                                    order.getId());
                        }
                        dialog.setCancelable(false);
                        if (!isFinishing())
                            dialog.show();
                    } else {
                        Dialog dialog = AlipayHelper.createCheckDialog(BuKuanActivity.this);
                        dialog.setCancelable(false);
                        if (!isFinishing())
                            dialog.show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 提交追加付款
     */
    public class SubmitExtraPayTask extends AsyncTask<Void, Void, Map<String, Object>> {

        @Override
        public void onPreExecute() {
            // The loading dialog opened here is dismissed first thing in onPostExecute.
            showLoadingDialog();
            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(Void... params) {
            // Builds the request from the current text of amountEdit and payMoneyText, so both
            // reflect the last watcher pass.
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            CsAddExtraOutcomeRequest req = new CsAddExtraOutcomeRequest();

            int deliverUserId = order.getDeliverId().intValue();
            // money is the remainder still to pay, parsed back from the formatted payMoneyText,
            // for example 10.00, or 0.00 when balance covers everything.
            Double money = Double.valueOf(payMoneyText.getText()
                    .toString());
            Long orderId = order.getId();
            Byte payway = payWay;
            Long customerId = order.getCustomerId();
            req.setExtraOutcome(money);
            req.setOrderId(orderId);

            // When balance covers the whole amount, pay way 3 is sent instead of the selected one;
            // for example, balance 20 with amount 15 takes this branch.
            if (balance >= Double
                    .valueOf(amountEdit.getText()
                            .toString())) {
                req.setPayway((byte) 3);
            } else {
                req.setPayway(payway);
            }

            req.setUserId(customerId);
            req.setAccountId(UserManager.getCurrentUser().getAccountId().intValue());

            // 设置抵消金额
            double amount = Double
                    .valueOf(amountEdit.getText()
                            .toString());
            // The offset is the part covered by balance: amount 30 with balance 20 offsets 20, and
            // amount 15 offsets 15.
            req.setOffsetMoney(amount >= balance ? balance : Double
                    .valueOf(amountEdit.getText()
                            .toString()));

            // WeChat parameters are built whenever WeChat is selected, even when balance covers
            // the full amount.
            if (payWay.byteValue() == 2) {
                String wx = WeChatPay.buildExtraFeeParams(orderId, money);
                req.setWxPayParams(wx);
            }

            ProtocolAction action = AddExtraOutcomeAction
                    .getInstance();
            paramsMap.put("request", req);
            // The returned map is read in onPostExecute for the "status", "message", "response"
            // and "PACKAGE" keys.
            return action.execute(paramsMap);
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            dismissLoadingDialog();

            CsAddExtraOutcomeResponse response = (CsAddExtraOutcomeResponse) result
                    .get("response");

            // A missing status key is reported as a network problem; a present non-zero status
            // shows nothing.
            if (result.containsKey("status")) {

                int status = (Integer) result.get("status");
                String message = (String) result.get("message");

                if (status == 0) {
                    // 支付成功
                    if (Double.valueOf(amountEdit.getText()
                            .toString()) <= balance) {
                        // When balance covers the amount there is nothing left to pay through a
                        // channel, so the screen closes after the toast.
                        Toast.makeText(BuKuanActivity.this, "追加付款成功",
                                Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        // Otherwise the remainder goes to the selected channel; Alipay receives
                        // the response id as an int plus the payMoneyText amount, and reports back
                        // through resultHandler.
                        if (payWay == 1) {
                            if (!TextUtils.isEmpty(amountEdit.getText())) {
                                AlipayHelper.pay(
                                        BuKuanActivity.this,
                                        resultHandler,
                                        Integer.valueOf(response.getId()
                                                + ""),
                                        Double.valueOf(payMoneyText
                                                .getText().toString()));
                            } else {
                                Toast.makeText(BuKuanActivity.this, "付款失败",
                                        Toast.LENGTH_LONG).show();
                            }
                        } else if (payWay == 2) {
                            // Static fields on WXPayEntryActivity are set before the WeChat call;
                            // the signing values that follow all come from the response.
                            WXPayEntryActivity.payType = 3;
                            WXPayEntryActivity.orderId = order.getId();
                            String packageValue = (String) result.get("PACKAGE");
                            String nonceStr = response.getWxNoncestr();
                            String partnerId = response.getWxPartnerid();
                            String prepayId = response.getWxPrepayid();
                            String timestamp = response.getWxTimestamp();
                            String sign = response.getWxSign();
                            String orderNo = response.getWxOutTradeNumber();
                            // A false return from payWithWeChat brings up a prompt that WeChat is
                            // not installed, and confirming it closes this screen.
                            if (!WeChatPay.payWithWeChat(BuKuanActivity.this, orderNo, partnerId,
                                    prepayId, nonceStr, timestamp, sign)) {
                                // 无法使用微信,给出提示界面
                                DialogUtils.showMessageDialog(BuKuanActivity.this,
                                        "微信未安装,请安装微信或选择其他支付方式支付。", "确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                finish();
                                            }
                                        });
                            }
                        } else if (payWay == 5) {
                            // Bank-card payment opens CMBPayWebViewActivity on the URL returned in
                            // the response.
                            String orderHtml = response.getCmbPayUrl();
                            Intent intent = new Intent(BuKuanActivity.this,
                                    CMBPayWebViewActivity.class);
                            intent.putExtra("WEB_URL", orderHtml);
                            intent.putExtra("TITLE", "银行卡支付");
                            intent.putExtra("FLAG", false);
                            startActivity(intent);
                        } else {
                            // Any other pay way shows the server message.
                            Toast.makeText(BuKuanActivity.this, message,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else {
                uiHelper.showMsg("网络异常,请稍后再试");
            }
        }
    }

    // 处理返回结果
    @Override
    public void setupResponse(int taskCode, int status,
                              HashMap resultMap) {
        // Only task code 13 is handled here; it carries the CsPayResponse with the balance and the
        // pay types.
        if (taskCode == 13) {
            CsPayResponse response = (CsPayResponse) resultMap
                    .get("responseObj");
            if (response.getIsUseMoney() != null && response.getIsUseMoney()) {
                // From here balance is non-null: the returned money, or 0 when that is missing or
                // balance use is off, which leaves the whole amount to pay in later calculations.
                balance = response.getMoney() != null ? response.getMoney() : 0d;
                balanceRow.setVisibility(View.VISIBLE);
                balanceDivider.setVisibility(View.VISIBLE);
                balanceText.setText("可用余额 ¥"
                        + PriceFormatter.format(balance != null ? balance
                        : 0.00d));
            } else {
                balance = 0d;
                balanceRow.setVisibility(View.GONE);
                balanceDivider.setVisibility(View.GONE);
            }

            List<CsPayType> payTypes = response.getPayTypes();

            // 限额说明
            if (!TextUtils.isEmpty(order.getLimitErtraDesc())) {
                limitDescText.setText(order.getLimitErtraDesc());
                limitDescText.setVisibility(View.VISIBLE);
            } else {
                limitDescText.setVisibility(View.GONE);
            }

            // Without pay types no rows are built, and payWay keeps its default of 2.
            if (payTypes == null) {
                return;
            }
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < payTypes.size(); i++) {
                // Each row is inflated without a parent and is appended to payTypeContainer at the
                // end of its loop pass.
                View view = inflater.inflate(R.layout.pay_item, null);
                ImageView image = (ImageView) view.findViewById(R.id.iv_image);
                TextView title = (TextView) view.findViewById(R.id.btypestestsde);
                TextView desc = (TextView) view.findViewById(R.id.btypestestdes);
                // Rows marked invisible stay hidden until the expand view is tapped.
                if (payTypes.get(i).getIsVisible()) {
                    view.setVisibility(View.VISIBLE);

                } else {
                    view.setVisibility(View.GONE);
                }
                // a is final so that the click listener below can capture this row's code.
                final int a;
                if (payTypes.get(i).getPayWay() == 1) {
                    image.setImageDrawable(getResources()
                            .getDrawable(R.drawable.api_f_zhifubao_logo));
                    a = 1;

                } else if (payTypes.get(i).getPayWay() == 2) {
                    image.setImageDrawable(getResources().getDrawable(
                            R.drawable.api_f_weixin_logo));
                    // The WeChat row starts with the selected label background, matching payWay's
                    // default of 2.
                    desc.setVisibility(View.VISIBLE);

                    view.findViewById(R.id.tv_label)
                            .setBackgroundResource(R.drawable.api_d_bingpan4x);
                    a = 2;

                } else if (payTypes.get(i).getPayWay() == 5) {
                    image.setImageDrawable(getResources().getDrawable(
                            R.drawable.api_f_zhaoshang_logo));
                    a = 5;
                } else {
                    // Pay ways other than 1, 2 and 5 are skipped and get no row.
                    continue;
                }

                // 标题
                title.setText(payTypes.get(i).getTitle());

                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Selecting a row stores its code, resets every row's label to the
                        // unselected background, then marks the tapped row.
                        payWay = (byte) a;
                        for (int i = 0; i < payTypeContainer.getChildCount(); i++) {
                            payTypeContainer.getChildAt(i)
                                    .findViewById(R.id.tv_label)
                                    .setBackgroundResource(R.drawable.api_d_bingpan3x2x);
                        }
                        v.findViewById(R.id.tv_label).setBackgroundResource(
                                R.drawable.api_d_bingpan4x);
                    }
                });
                // 添加支付方式
                payTypeContainer.addView(view);
            }
        }
    }

    /**
     * Formats a numeric string to two decimals, so "5.5" gives "5.50" and "10.0" gives "10.00";
     * the watcher passes doubles joined with an empty string, and non-numeric text throws
     * NumberFormatException.
     */
    public static String formatMoney(String dPrice) {
        DecimalFormat format = new DecimalFormat("#0.00");
        double d = Double.valueOf(dPrice);
        return format.format(d);
    }
}
