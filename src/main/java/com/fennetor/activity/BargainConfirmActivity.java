package com.fennetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fennetor.customer.model.BargainConfirmModel;
import com.fennetor.customer.model.base.JsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.fruit.wxapi.WXPayEntryActivity;
import com.fennetor.protocol.CsBuyBargainOrder;
import com.fennetor.protocol.CsPurchaseResponse;
import com.google.gson.Gson;

import app.common.UserManager;
import app.net.request.ResponseData;
import app.pay.wx.WeChatPay;

/**
 * Pays a seckill / bargain order handed over by the web page: "bargainOrder" is the order as JSON,
 * "payways" the offered pay-way codes as a JSON array and "account_money" the balance used. The
 * order goes to the server with the chosen pay way; WeChat and bank-card pay then continue in
 * their own screens.
 */
public class BargainConfirmActivity extends BaseActionBarActivity {

    public CsBuyBargainOrder bargainOrder;
    public Byte[] payWays;
    public double usingBalance;
    public Byte selectedPayWay;
    public Byte submittedPayWay;
    public View submitButton;

    @Override
    public JsonModel createModel() {
        return new BargainConfirmModel();
    }

    public BargainConfirmModel getBargainModel() {
        return (BargainConfirmModel) model;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_bargain_confirm);
        setActionBarTitle("支付");
        Gson gson = new Gson();
        bargainOrder = gson.fromJson(getIntent().getStringExtra("bargainOrder"), CsBuyBargainOrder.class);
        String payWaysJson = getIntent().getStringExtra("payways");
        payWays = TextUtils.isEmpty(payWaysJson) ? new Byte[0] : gson.fromJson(payWaysJson, Byte[].class);
        try {
            usingBalance = Double.parseDouble(getIntent().getStringExtra("account_money"));
        } catch (Exception e) {
            usingBalance = 0;
        }
        if (bargainOrder == null) {
            finish();
            return;
        }

        ((TextView) findViewById(R.id.bargain_product_name)).setText(UserManager.emptyIfNull(bargainOrder.getProductName())
                + (bargainOrder.getCount() != null ? " x" + bargainOrder.getCount() : ""));
        ((TextView) findViewById(R.id.bargain_address)).setText(UserManager.emptyIfNull(bargainOrder.getAddress()));
        ((TextView) findViewById(R.id.bargain_total)).setText("合计: ¥" + UserManager.formatPrice(bargainOrder.getTotalMoney()));
        TextView balanceView = (TextView) findViewById(R.id.bargain_balance);
        if (usingBalance > 0) {
            balanceView.setText("余额抵扣: ¥" + UserManager.formatPrice(usingBalance));
        } else {
            balanceView.setVisibility(View.GONE);
        }

        RadioGroup payWayGroup = (RadioGroup) findViewById(R.id.bargain_pay_ways);
        for (final Byte payWay : payWays) {
            if (payWay == null) {
                continue;
            }
            RadioButton button = new RadioButton(this);
            button.setText(getPayWayName(payWay));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPayWay = payWay;
                }
            });
            payWayGroup.addView(button);
        }

        submitButton = findViewById(R.id.bargain_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public static String getPayWayName(byte payWay) {
        switch (payWay) {
            case 1:
                return "支付宝";
            case 2:
                return "微信支付";
            case 3:
                return "余额支付";
            case 5:
                return "银行卡支付";
            case 7:
                return "银联支付";
            default:
                return "支付方式" + payWay;
        }
    }

    /**
     * An order the balance covers is paid by balance (pay way 3); otherwise a pay way must be
     * chosen.
     */
    public void submit() {
        double total = bargainOrder.getTotalMoney() == null ? 0 : bargainOrder.getTotalMoney();
        Byte payWay = selectedPayWay;
        if (total - usingBalance <= 0.001) {
            payWay = 3;
        } else if (payWay == null) {
            Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (usingBalance > 0) {
            bargainOrder.setOffsetMoney(usingBalance);
        }
        submittedPayWay = payWay;
        submitButton.setEnabled(false);
        showDefaultLoading();
        getBargainModel().submitOrder(bargainOrder, payWay);
    }

    @Override
    public void onSuccess(int action, ResponseData response, Object info) {
        super.onSuccess(action, response, info);
        if (action != LQRequestAction.SECKILL_PURCHASE.getCode()) {
            return;
        }
        stopPresenter();
        CsPurchaseResponse result = (CsPurchaseResponse) response.getTypedData();
        Long orderId = result != null && result.getOrder() != null ? result.getOrder().getId() : null;
        if (result != null && submittedPayWay == 2) {
            WXPayEntryActivity.payType = 0;
            WXPayEntryActivity.orderId = orderId;
            boolean sent = WeChatPay.payWithWeChat(this, result.getWxOutTradeNumber(), result.getWxPartnerid(),
                    result.getWxPrepayid(), result.getWxNoncestr(), result.getWxTimestamp(), result.getWxSign());
            if (!sent) {
                Toast.makeText(this, "微信未安装,请安装微信或选择其他支付方式支付。", Toast.LENGTH_LONG).show();
                submitButton.setEnabled(true);
                return;
            }
        } else if (result != null && !TextUtils.isEmpty(result.getCMBPayUrl())) {
            Intent intent = new Intent(this, CMBPayWebViewActivity.class);
            intent.putExtra("WEB_URL", result.getCMBPayUrl());
            intent.putExtra("TITLE", "银行卡支付");
            intent.putExtra("FLAG", false);
            startActivity(intent);
        } else if (orderId != null) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("ORDER_ID", orderId);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onFailed2(int action, ResponseData response, Object info) {
        super.onFailed2(action, response, info);
        stopPresenter();
        if (submitButton != null) {
            submitButton.setEnabled(true);
        }
    }
}
