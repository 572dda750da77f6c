/*
 * Lets the user pick a reward ("打赏") amount and a payment method for an order, then submits the
 * reward and runs the matching payment flow. The amounts and tip text come from a JSON intent
 * extra; the pay methods and order money come from the CsPayResponse delivered to setupResponse
 * under request 13. A tag click picks the amount, and a pay-type row click picks the method.
 * Together they set selectedMoneyIndex and payWay, which the submit button reads to call
 * addThanksReward. The request 32 response then starts balance, WeChat, Alipay, UnionPay or SePay
 * payment. UnionPay and SePay results come back through onActivityResult and a result query, and a
 * success on any path finishes the activity.
 */
package com.fennetor.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.fruit.R;
import com.fennetor.fruit.wxapi.WXPayEntryActivity;
import com.fennetor.protocol.CsAddThanksRewardResponse;
import com.fennetor.protocol.CsCommerceOrderUpdateResponse;
import com.fennetor.protocol.CsPayRequest;
import com.fennetor.protocol.CsPayResponse;
import com.fennetor.protocol.CsPayType;
import com.fennetor.protocol.CsUnionPayResultQueryRequest;
import com.unionpay.UPPayAssistEx;

import app.pay.AlipayHelper;
import app.pay.PayResultParser;
import app.pay.wx.WeChatPay;
import lib.core.model.RewardSuccessEvent;
import app.util.cache.SePayInfo;
import app.common.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.next.tagview.TagCloudView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class CancelOrderRewardActivity extends ParentActivity {


    /**
     * Parsed from the "reward" extra; stays null if the JSON is malformed, and setupData then
     * shows nothing.
     */
    public CsCommerceOrderUpdateResponse thanksReward;
    /**
     * Money from the CsPayResponse; a reward amount above it makes the pay-type list visible,
     * otherwise the reward is paid from balance.
     */
    public Double orderMoney;
    public TextView tipText;
    public TagCloudView tagCloud;
    public View closeButton, submitButton;
    public LinearLayout payTypeContainer;
    /**
     * Index into getThanksRewardMoneys() of the selected tag; -1 means no amount chosen yet, which
     * blocks submission.
     */
    public int selectedMoneyIndex = -1;
    /**
     * Method actually submitted: 1 Alipay, 2 WeChat, 3 balance, 7 UnionPay, or the SePay code;
     * null blocks submission.
     */
    public Byte payWay = null;
    /**
     * Last row the user tapped in the pay-type list, kept so that switching back to a large amount
     * restores it.
     */
    public Byte clickedPayWay = null; // 点的支付方式
    public long orderId;
    /**
     * Parallel to payTypeContainer's children: entry k is the pay way of child k, since skipped
     * entries add to neither.
     */
    public List<Byte> payWays = new ArrayList<>();
    /**
     * Saved from the reward response so onActivityResult can query the UnionPay/SePay result
     * afterwards.
     */
    public String unionPayTradeNumber;
    public String unionPayPackage;
    public CsUnionPayResultQueryRequest.Type queryType = CsUnionPayResultQueryRequest.Type.AddThanksReward;

    /**
     * Receives the Alipay result, because this handler is passed to AlipayHelper.payThanksReward;
     * what 1 and 2 are handled alike.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String response = (String) msg.obj;
            PayResultParser resultHelper = new PayResultParser(response);
            switch (msg.what) {
                case 1:
                case 2:
                    // 验证结果
                    String msgToast = resultHelper.getMessage();
                    // A server or SDK message is toasted first, so the generic failure text below
                    // is shown only when there was none.
                    if (!TextUtils.isEmpty(msgToast)) {
                        Toast.makeText(CancelOrderRewardActivity.this, msgToast, Toast.LENGTH_SHORT).show();
                    }
                    if (AlipayHelper.isPaySuccess(response)) {
                        finish();
                    } else {
                        if (TextUtils.isEmpty(msgToast)) {
                            uiHelper.showMsg("打赏失败，请重试");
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
        try {
            // A JsonSyntaxException is only logged, leaving thanksReward null.
            thanksReward = new Gson().fromJson(getIntent().getStringExtra("reward"), CsCommerceOrderUpdateResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Defaults to -1 when the caller passes no order id.
        orderId = getIntent().getLongExtra("orderId", -1);
        init(R.layout.activity_cancel_order_reward);

        getSupportActionBar().hide();
        // The result is set to OK up front, so the caller gets OK however the screen is closed.
        setResult(Activity.RESULT_OK);
        // Registered here and unregistered in onDestroy, so reward-success events finish this
        // screen while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardSuccessEvent(RewardSuccessEvent event) {
        // Runs on the main thread and closes the screen when a reward succeeds elsewhere, e.g.
        // after the WeChat callback.
        finish();
    }

    @Override
    public void setupView() {
        super.setupView();

        tipText = (TextView) findViewById(R.id.tip_text);
        tagCloud = (TagCloudView) findViewById(R.id.tag_cloud);
        closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitButton = findViewById(R.id.submit_button);
        payTypeContainer = (LinearLayout) findViewById(R.id.pay_type_container);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both an amount and a method are required; payWay becomes 3 automatically for
                // amounts not above orderMoney.
                if (selectedMoneyIndex < 0 || payWay == null) {
                    uiHelper.showMsg("请选择打赏金额和方式");
                } else {
                    Double thanksMoney = thanksReward.getThanksRewardMoneys().get(selectedMoneyIndex);
                    // Only balance payment sends a balance amount: choosing 5.0 with way 3 sends
                    // 5.0, with way 2 it sends 0.
                    Double balancePayMoney = payWay == 3 ? thanksMoney : 0;
                    String rewardParams = payWay == 2 ? WeChatPay.buildRewardParams(thanksMoney) : "";
                    // Loading id 111 is dismissed with the same id in setupResponse and doError;
                    // it can be cancelled by the user.
                    showLoading(111, "打赏中...");
                    loadingDialog.setCancelable(true);
                    permissionHelper.addThanksReward(orderId, thanksMoney, payWay, rewardParams, balancePayMoney);
                }
            }
        });
        tagCloud.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // Re-clicking the selected tag does nothing; otherwise the old tag is deselected
                // before the new one is marked.
                if (selectedMoneyIndex != position) {
                    if (selectedMoneyIndex >= 0) tagCloud.getChildAt(selectedMoneyIndex).setSelected(false);
                    selectedMoneyIndex = position;
                    tagCloud.getChildAt(selectedMoneyIndex).setSelected(true);
                    // Example: orderMoney 10 and amount 20 shows the pay-type list and restores
                    // the last tapped method; amount 5, or orderMoney still null, hides it and
                    // forces balance (3).
                    if (orderMoney != null && thanksReward != null && thanksReward.getThanksRewardMoneys() != null && thanksReward.getThanksRewardMoneys().size() > position && thanksReward.getThanksRewardMoneys().get(position) > orderMoney) {
                        payTypeContainer.setVisibility(View.VISIBLE);
                        if (clickedPayWay != null) {
                            payWay = clickedPayWay;
                        }
                    } else {
                        payTypeContainer.setVisibility(View.GONE);
                        payWay = 3;
                    }
                }
            }
        });

        // 刷新银联支付数据
        SePayInfo.getInstanceRefreshed(this);
    }

    @Override
    public void setupData() {
        super.setupData();
        // Without reward data no tags are shown and pay types are never requested.
        if (thanksReward != null) {
            tipText.setText(thanksReward.getThanksRewardTip());
            List<String> tagStrings = new ArrayList<>();
            if (thanksReward.getThanksRewardMoneys() != null) {
                for (Double money : thanksReward.getThanksRewardMoneys()) {
                    // Null amounts are skipped, so tag positions match list indices only when the
                    // list has no nulls.
                    if (money != null)
                        tagStrings.add(money + "元");
                }
            }
            tagCloud.setTags(tagStrings);
            showDefaultLoading();
            requestPayTypes();
        }
    }

    public final void requestPayTypes() {
        // The account id is narrowed to an int before being boxed back into a Long.
        Long accountId = new Long(UserManager.getSession().getUser().getAccountId().intValue());
        permissionHelper.commercePay(accountId, orderId, CsPayRequest.Type.Order);
    }

    @Override
    public void setupResponse(int request, int code, HashMap data) {
        // Request 13 carries a CsPayResponse with the order money and available pay types, and
        // builds one row per usable type.
        if (request == 13) {
            stopPresenter();
            CsPayResponse payResponse = (CsPayResponse) data.get("responseObj");
            this.orderMoney = payResponse.getMoney();
            List<CsPayType> payTypeList = payResponse.getPayTypes();
            // A null pay-type list leaves orderMoney set but adds no rows.
            if (payTypeList == null)
                return;
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            for (int i = 0; i < payTypeList.size(); i++) {
                final CsPayType payType = payTypeList.get(i);
                View target = inflater.inflate(R.layout.item_pay_type, null);
                ImageView typeImage = (ImageView) target.findViewById(R.id.type_image);
                View recommend = target.findViewById(R.id.recommend_mark_image_view);
                TextView typeText = (TextView) target.findViewById(R.id.type_text);

                if (payType.getPayWay() == 1) {
                    typeImage.setImageDrawable(getResources().getDrawable(R.drawable.logo_alipay));
                    typeText.setText(payType.getTitle());
                } else if (payType.getPayWay() == 2) {
                    typeImage.setImageDrawable(getResources().getDrawable(R.drawable.logo_wxpay));
                    typeText.setText(payType.getTitle());
                } else if (payType.getPayWay() == 7) {
                    typeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_unionpay));
                    typeText.setText(payType.getTitle());
                    recommend.setVisibility(View.VISIBLE);
                } else if (payTypeList.get(i).getPayWay() == 9){
                    SePayInfo sePayInfo = SePayInfo.getInstance(this);
                    if (sePayInfo.getStatus() == 1 && !TextUtils.isEmpty(sePayInfo.getPayInfo()) && !TextUtils.isEmpty(sePayInfo.getPayType())) {
                        typeImage.setImageDrawable(getResources().getDrawable(sePayInfo.getIconId()));
                        payTypeList.get(i).setTitle(sePayInfo.getPayInfo());
                        typeText.setText(payType.getTitle());
                        // The pay way is replaced by the SePay code, so later checks compare
                        // against SePayInfo.getCode() rather than 9.
                        payTypeList.get(i).setPayWay(sePayInfo.getCode());
                        recommend.setVisibility(View.VISIBLE);
                    }else{
                        continue;
                    }
                }

                // Added only for kept rows, keeping payWays index-aligned with the container
                // children used in the click loop.
                payWays.add(payType.getPayWay());
                target.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickedPayWay != payType.getPayWay()) {
                            clickedPayWay = payType.getPayWay();
                            int count = payTypeContainer.getChildCount();
                            // Each row's checkbox is selected only if its pay way equals the
                            // tapped one, giving single selection.
                            for (int k = 0; k < count; k++) {
                                payTypeContainer.getChildAt(k).findViewById(R.id.checkbox).setSelected(clickedPayWay == payWays.get(k));
                            }
                            payWay = clickedPayWay;
                        }
                    }
                });

                payTypeContainer.addView(target);
            }
            // The first row is pre-checked and remembered as clickedPayWay, but payWay stays unset
            // until an amount above orderMoney is chosen or a row is tapped.
            if (payTypeContainer.getChildCount() > 0) {
                payTypeContainer.getChildAt(0).findViewById(R.id.checkbox).setSelected(true);
                if (payWays.size() > 0)
                    clickedPayWay = payWays.get(0);
            }
        } else if (32 == request) {
            dismissLoading(111);
            // Balance payment needs no further step, so the screen closes directly.
            if (payWay == 3) {
                // 余额支付
                finish();
            } else if (payWay == 2) {
                // 微信支付
                CsAddThanksRewardResponse response = (CsAddThanksRewardResponse) data.get("responseObj");
                // These static fields are set before launching WeChat so WXPayEntryActivity can
                // tell which payment the callback belongs to.
                WXPayEntryActivity.payType = 5;
                WXPayEntryActivity.orderId = orderId;
                String noncestr = response.getWxNoncestr();
                String partnerid = response.getWxPartnerid();
                String prepayid = response.getWxPrepayid();
                String timestamp = response.getWxTimestamp();
                String sign = response.getWxSign();
                // payWithWeChat returning false is reported as WeChat not being installed.
                if (!WeChatPay.payWithWeChat(CancelOrderRewardActivity.this, response.getWxOutTradeNumber(), partnerid, prepayid, noncestr, timestamp, sign)) {
                    uiHelper.showMsg("微信未安装,请安装微信或选择其他支付方式支付。");
                }
            } else if (payWay == 1) {
                CsAddThanksRewardResponse response = (CsAddThanksRewardResponse) data.get("responseObj");
                Integer outTradeNo = response.getId();
                // The response id is used as the Alipay trade number; the result arrives in
                // messageHandler.
                AlipayHelper.payThanksReward(CancelOrderRewardActivity.this, messageHandler, outTradeNo, thanksReward.getThanksRewardMoneys().get(selectedMoneyIndex));
            } else if (payWay == 7) {
                CsAddThanksRewardResponse response = (CsAddThanksRewardResponse) data.get("responseObj");
                if (response != null) {
                    unionPayTradeNumber = response.getUnionPayTradeNumber();
                    unionPayPackage = response.getUnionPayPackage();
                    // An empty trade number is reported as failure instead of launching the
                    // UnionPay SDK.
                    if(!TextUtils.isEmpty(unionPayTradeNumber))
                        UPPayAssistEx.startPay(this, null, null, unionPayTradeNumber, "00");
                    else
                        showRewardResult(false);
                }
            } else if (payWay == SePayInfo.getInstance(this).getCode()) {
                CsAddThanksRewardResponse response = (CsAddThanksRewardResponse) data.get("responseObj");
                if (response != null) {
                    unionPayTradeNumber = response.getUnionPayTradeNumber();
                    unionPayPackage = response.getUnionPayPackage();
                    if(!TextUtils.isEmpty(unionPayTradeNumber) && !TextUtils.isEmpty(SePayInfo.getInstance(this).getPayType()))
                        UPPayAssistEx.startSEPay(this, null, null, unionPayTradeNumber, "00",SePayInfo.getInstance(this).getPayType());
                    else
                        showRewardResult(false);
                }
            }
        }else if (request == 37) {
            stopPresenter();
            showRewardResult(true);
        }
    }

    @Override
    public void doError(int task, int code, String msg) {
        super.doError(task, code, msg);
        dismissLoading(111);
        // Failures of request 13 just stop loading; failures of request 37 are reported as a
        // failed reward.
        if (13 == task) {
            stopPresenter();
        }else if (37 == task) {
            stopPresenter();
            showRewardResult(false);
        }
    }

    public void showRewardResult(boolean success) {
        if(success) {
            uiHelper.showMsg("打赏成功");
            // Only success closes the screen; on failure the user stays and can retry.
            finish();
        } else {
            uiHelper.showMsg("打赏失败，请重试");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A null result intent throws here and is caught below, so nothing is shown.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String payResultString = bundle.getString("pay_result");
                if(!TextUtils.isEmpty(payResultString)) {
                    // "success" is not trusted alone: the server is queried with the saved package
                    // and trade number, and its reply arrives as request 37. "cancel" reports
                    // failure, and other values are ignored.
                    if(payResultString.equalsIgnoreCase("success")) {
                        showDefaultLoading();
                        permissionHelper.unionPayResultQuery(unionPayPackage, unionPayTradeNumber, queryType);
                    } else if(payResultString.equalsIgnoreCase("cancel")) {
                        showRewardResult(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
