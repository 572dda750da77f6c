/*
 * Shows the final payment screen for an order: it totals the order's price parts, adds a tip set
 * by a seek bar or a dialog, and can offset the account balance before submitting the order.
 * onCreate reads the balance, pay ways and a deduction from the launching intent, wires the views,
 * computes the totals once and then requests the pay types. setupResponse fills the pay-type list
 * when the reply with attachment 13 arrives. onPayOptionChanged is where totals are recomputed and
 * written back to the shared order as tip and offset money. The balance toggle, the seek bar and
 * the tip dialog all reach it. The pay button fills missing customer and location fields from the
 * current user and address before starting SubmitOrderTask.
 */
package com.fennetor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.fennetor.customer.activity.MainActivity;
import com.fennetor.protocol.CsPayRequest;
import com.fennetor.protocol.CsPayResponse;
import com.fennetor.protocol.CsPayType;
import com.welrotra.FenneTorApp;
import com.umeng.analytics.MobclickAgent;

import app.util.cache.SePayInfo;
import app.stats.EventLogger;
import app.common.UserManager;
import app.common.PriceFormatter;
import app.common.PrefsUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Listens to its own tip seek bar, so drag events arrive in onProgressChanged below.
 */
public class PurchaseConfirmActivity extends AbstractPurchaseConfirmActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Whether the account balance is offset against the amount to pay. It starts true and flips on
     * each tap of useBalanceLayout, and the check box drawable follows it.
     */
    public boolean useBalance = true;
    public TextView balanceCheckBox;
    public RelativeLayout useBalanceLayout;
    public TextView offsetView;
    public TextView payAmountView;
    public TextView totalView;
    public TextView tipView;
    public View payButton;
    public TextView balanceHintView;
    /**
     * Flat amount subtracted in onPayOptionChanged, assigned once in onCreate. It must be set
     * before the first recalculation, because subtracting a null Float would throw on unboxing.
     */
    public Float deductFee;

    public LinearLayout payTypeContainer;
    public View expandButton;

    /**
     * Pay way copied onto the order at submit time. It stays 2 until setupResponse picks the first
     * listed pay type or the user taps another row.
     */
    public Byte selectedPayWay = (byte) 2;

    public SeekBar tipSeekBar;

    /**
     * Recomputes the amounts from the order. Example: total 30, service fee 2, coupon 5, deductFee
     * 3 and delivery 4 give 28 in totalView. A tip of 5 makes 33. With balance 50 and useBalance
     * on, the offset is min(50, 33) = 33 and the pay amount is 0.
     */
    @Override
    public void onPayOptionChanged() {
        double totalPrice = order.getTotalPrice();
        if (order.getVipPrice() != null) {
            totalPrice += order.getVipPrice();
        }
        if (order.getServiceFee() != null) {
            totalPrice += order.getServiceFee();
        }
        if (order.getPrivilegeCardDeductionFee() != null) {
            totalPrice = totalPrice - order.getPrivilegeCardDeductionFee();
        }
        if (order.getBonusDeductionFee() != null) {
            totalPrice = totalPrice - order.getBonusDeductionFee();
        }
        if (order.getCouponMoney() != null) {
            totalPrice -= order.getCouponMoney();
        } else {
            totalPrice -= 0;
        }

        totalPrice -= this.deductFee;
        totalPrice += (order.getDeliverFee() == null) ? 0 : order.getDeliverFee();
        // totalView shows the amount before the tip; only the offset and the pay amount include
        // it.
        totalView.setText(PriceFormatter.format(totalPrice));

        // 小费
        double tip = Double.parseDouble(tipView.getText().toString());
        // The tip text comes from onProgressChanged or the tip dialog, both of which write whole
        // numbers, so it parses as a double.
        totalPrice += tip;


        double offs = useBalance ? money : 0;
        // Because offs is capped at totalPrice, payAmount is never negative. money is also clamped
        // to zero or more in onCreate, so the balance can never raise the amount due.
        offs = Math.min(offs, totalPrice);

        offsetView.setText(PriceFormatter.format(offs));
        double payAmount = totalPrice - offs;
        payAmountView.setText(PriceFormatter.format(payAmount));

        balanceHintView.setText("可用余额 ¥" + PriceFormatter.format(money));

        // Writes the tip and offset back to the shared order so the submit step sends the same
        // figures the screen shows.
        order.setTipFee(new Double(tip));
        order.setOffsetMoney(offs);
    }

    @Override
    public void onPurchaseInfoLoaded(boolean isScheduled) {
        onPayOptionChanged();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("支付");

        init(R.layout.activity_purchase_confirm);
        // Pay ways passed by the caller as a byte array under "PAY_WAYS", kept in the inherited
        // field.
        payWays = getIntent().getByteArrayExtra("PAY_WAYS");

        money = getIntent().getDoubleExtra("USER_MONEY", 0);
        // A negative balance is treated as zero, which keeps the offset from adding to the total.
        if (money < 0) {
            money = 0;
        }

        // Float extra "MANE", defaulting to 0 when the caller passes none.
        deductFee = getIntent().getFloatExtra("MANE", 0);

        // The order's activity money is added to the intent deduction; onPayOptionChanged
        // subtracts both together.
        deductFee = deductFee + (order.getActivityMoney() != null ? order.getActivityMoney().floatValue() : 0);

        findViewById(R.id.btn_purchase_tip);

        offsetView = (TextView) findViewById(R.id.tv_offset_value);
        payAmountView = (TextView) findViewById(R.id.tv_pay_total_value);

        totalView = (TextView) findViewById(R.id.tv_pay_total);
        balanceHintView = (TextView) findViewById(R.id.tv_account_money_hint);
        useBalanceLayout = (RelativeLayout) findViewById(R.id.use_balance_btn);
        payButton = findViewById(R.id.btn_pay);

        tipView = (TextView) findViewById(R.id.tv_tip_value);
        balanceCheckBox = (TextView) findViewById(R.id.account_money_check_box);


        // Each tap flips useBalance, swaps the check box drawable and recalculates, so the offset
        // and pay amount always match the toggle.
        useBalanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useBalance = !useBalance;
                balanceCheckBox.setBackgroundResource(useBalance ? R.drawable.btn_select_checked : R.drawable.btn_select_normal);
                onPayOptionChanged();
            }
        });

        bindCheckBoxListeners();

        // First calculation of the totals. It needs deductFee and the text views above already
        // assigned, and tipView's initial text must parse as a number.
        onPurchaseInfoLoaded(false);

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLogger.logEvent(PurchaseConfirmActivity.this, "pay_pay");
                MobclickAgent.onEvent(mContext, "pay_pay", UserManager.getCurrentCity());

                order.setPayWay(selectedPayWay);

                if (order.getPayWay() == null) {
                    if (order.getRealOrderMoney() > 0) {
                        AlertDialog alertDialog = new AlertDialog.Builder(PurchaseConfirmActivity.this)
                                .setTitle("请选择支付方式")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .create();
                        alertDialog.show();

                        return;
                    }
                }

                // Re-reads the tip so the order carries the value shown at the moment of the tap.
                order.setTipFee(Double.parseDouble(tipView.getText().toString()));
                Log.e("TAG", "get real order getTotalPrice = " + order.getTotalPrice());
                Log.e("TAG", "get real order getDeliverFee = " + order.getDeliverFee());
                Log.e("TAG", "get real order getOffsetMoney = " + order.getOffsetMoney());
                Log.e("TAG", "get real order getCouponMoney = " + order.getCouponMoney());
                Log.e("TAG", "get real order getRealOrderMoney = " + order.getRealOrderMoney());
                // When the real order money is at or below 0.001, pay way 3 replaces the chosen
                // one. The small tolerance absorbs floating-point remainders such as 1e-9 left
                // after subtraction.
                if (order.getRealOrderMoney() <= 0.001) {
                    order.setPayWay((byte) 3);
                }
                // Disabling and greying the button blocks a second submission. onResume re-enables
                // it only when the tip seek bar's progress is above zero.
                v.setEnabled(false);
                v.setBackgroundColor(Color.parseColor("#D3D3D3"));
                if (order.getPayWay() != null) {
                    // Stores the pay way under "hisPay_" as an int preference.
                    PrefsUtils.setIntPreference("hisPay_", order.getPayWay().byteValue());
                }

                // Customer id prefers the logged-in user's id. The current address's user id is
                // used only when the user has none and the order has none either.
                if (UserManager.getCurrentUser().getId() != null)
                    order.setCustomerId(UserManager.getCurrentUser().getId());
                else {
                    if (order.getCustomerId() == null) {
                        order.setCustomerId(UserManager.getCurrentAddress().getUserId());
                    }
                }

                // Name, phone, coordinates and address are each filled from the current address
                // only when the order lacks them, so values already on the order win.
                if (order.getCustomerName() == null) {
                    order.setCustomerName(UserManager.getCurrentAddress().getContactName());
                }
                if (order.getCustomerPhone() == null) {
                    order.setCustomerPhone(UserManager.getCurrentAddress().getContactPhone());
                }

                if (order.getLatitude() == null) {
                    order.setLatitude(UserManager.getCurrentAddress().getLatitude());
                }
                if (order.getLongitude() == null) {
                    order.setLongitude(UserManager.getCurrentAddress().getLongitude());
                }

                if (order.getCustomerAddress() == null) {
                    String customerAddr = UserManager.fullAddress(UserManager.getCurrentAddress());
                    order.setCustomerAddress(customerAddr);
                }

                // A zero counter leaves bizSource unset on the order.
                int counter = FenneTorApp.getCounter();
                if (counter != 0)
                    order.setBizSource(counter);

                // The order is submitted only after every field above has been settled.
                new SubmitOrderTask(PurchaseConfirmActivity.this).execute();

            }
        });

        // Progress changes, from drags or from setProgress, reach onProgressChanged on this
        // activity.
        tipSeekBar = (SeekBar) findViewById(R.id.tip_bar);
        tipSeekBar.setOnSeekBarChangeListener(this);

        findViewById(R.id.btn_customize_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog();
            }
        });

        // 初始化支付方式
        initPayTypeViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PurchaseConfirmActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores the pay button after a submit tap, but only while the tip seek bar's progress
        // is above zero; at zero the button keeps its current state.
        if (payButton != null && tipSeekBar != null && tipSeekBar.getProgress() > 0) {
            payButton.setEnabled(true);
            payButton.setBackgroundResource(R.drawable.v3_btn_submit_selected);
        }


        MobclickAgent.onPageStart("PurchaseConfirmActivity");
        MobclickAgent.onResume(this);

        // With pay way 5 on the order, resuming brings MainActivity forward.
        // FLAG_ACTIVITY_REORDER_TO_FRONT moves an existing MainActivity in the task to the top
        // instead of creating a new one.
        if (order != null && order.getPayWay() != null && order.getPayWay() == 5) {
            // 支付方式为 5 时回到首页
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(mainIntent);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EventLogger.logEvent(PurchaseConfirmActivity.this, "pay_tip_drag");
        Log.e("TAG", "progress = " + progress);
        tipView.setText(progress + "");
        onPayOptionChanged();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void setupResponse(int attchment, int errno, HashMap responseObj) {
        super.setupResponse(attchment, errno, responseObj);

        switch (attchment) {
            case 13:
                CsPayResponse res = (CsPayResponse) responseObj.get("responseObj");
                res.getMoney();

                List<CsPayType> payTypeList = res.getPayTypes();

                // A null list adds no rows and leaves selectedPayWay at its default of 2.
                if (payTypeList == null) return;

                boolean first = true;
                byte tempPayWay;

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                for (int i = 0; i < payTypeList.size(); i++) {
                    View view = inflater.inflate(R.layout.view_pay_way, null);
                    ImageView iconView = (ImageView) view.findViewById(R.id.icon_pay_type);
                    ImageView iconViewRight = (ImageView) view.findViewById(R.id.icon_pay_type_right);
                    TextView title = (TextView) view.findViewById(R.id.title_pay_type);
                    View checkBox = view.findViewById(R.id.selected_flag);
                    TextView descText = (TextView) view.findViewById(R.id.desc_text);

                    CsPayType item = payTypeList.get(i);
                    // Rows marked invisible stay GONE until the expand area is tapped.
                    if (item.getIsVisible()) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }

                    tempPayWay = item.getPayWay();

                    // The first row reached shows selected_flag; for pay ways 7 and 9 the branches
                    // below hide it again.
                    if (first) {
                        checkBox.setVisibility(View.VISIBLE);
                    }

                    if (payTypeList.get(i).getPayWay() == 1) {
                        iconView.setImageDrawable(getResources().getDrawable(R.drawable.v3_ic_pay_google));
                    } else if (payTypeList.get(i).getPayWay() == 2) {
                        iconView.setImageDrawable(getResources().getDrawable(R.drawable.v3_ic_pay_ali));
                    } else if (payTypeList.get(i).getPayWay() == 5) {
                        iconView.setImageDrawable(getResources().getDrawable(R.drawable.v3_ic_pay_wexin));
                    } else if (payTypeList.get(i).getPayWay() == 7) {
                        iconView.setImageDrawable(getResources().getDrawable(R.drawable.v3_ic_pay_wallet));
                        iconViewRight.setVisibility(View.VISIBLE);
                        checkBox.setVisibility(View.GONE);
                    } else if (payTypeList.get(i).getPayWay() == 9) {
                        // Pay way 9 takes its icon, title and code from the local SePayInfo
                        // configuration. tempPayWay takes the local code, so a tap or default
                        // selection uses that code rather than 9.
                        SePayInfo instance = SePayInfo.getInstance(this);
                        // 未开启开关或本地配置不全时跳过,否则使用本地配置
                        if (instance.getStatus() != 1 || TextUtils.isEmpty(instance.getPayInfo())
                                || TextUtils.isEmpty(instance.getPayType())) {
                            // The row is skipped entirely and never added. Since first is still
                            // true, the next row processed becomes the default.
                            continue;
                        }
                        iconView.setImageDrawable(getResources().getDrawable(instance.getIconId()));
                        payTypeList.get(i).setTitle(instance.getPayInfo());
                        payTypeList.get(i).setPayWay(instance.getCode());
                        tempPayWay = instance.getCode();
                        iconViewRight.setVisibility(View.VISIBLE);
                        checkBox.setVisibility(View.GONE);
                    }

                    // The first row added gets the checked image and becomes selectedPayWay, even
                    // when it is hidden.
                    if (first) {
                        view.findViewById(R.id.selected_img).setBackgroundResource(R.drawable.btn_select_checked);
                        selectedPayWay = tempPayWay;
                        first = false;
                    }

                    title.setText(payTypeList.get(i).getTitle());

                    String descString = item.getDescription();

                    if (!TextUtils.isEmpty(descString)) {
                        descText.setText(descString);
                        descText.setVisibility(View.VISIBLE);

                        String color = item.getTextColor();

                        if (!TextUtils.isEmpty(color)) {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot read as a color.
                            descText.setTextColor(Color.parseColor(color));
                        }
                    } else {
                        descText.setVisibility(View.GONE);
                    }

                    // A final copy is needed because the listener cannot capture tempPayWay, which
                    // changes on every pass.
                    final byte clickedPayWay = tempPayWay;

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedPayWay = clickedPayWay;
                            // Clears the check image on every row in the container before marking
                            // the tapped one, so exactly one row shows as selected.
                            for (int i = 0; i < payTypeContainer.getChildCount(); i++) {
                                payTypeContainer.getChildAt(i).findViewById(R.id.selected_img).setBackgroundResource(R.drawable.btn_select_normal);
                            }
                            v.findViewById(R.id.selected_img).setBackgroundResource(R.drawable.btn_select_checked);
                        }
                    });

                    payTypeContainer.addView(view);
                }
                break;
        }
    }

    /**
     * Binds the pay-type container and the expand area, then requests the pay types. Tapping the
     * expand area makes every row visible, including those set GONE in setupResponse, and then
     * hides itself.
     */
    public final void initPayTypeViews() {
        payTypeContainer = (LinearLayout) findViewById(R.id.ll_pay_type_list_layout);
        expandButton = findViewById(R.id.expend_area);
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
     * Requests the pay types for this order; the reply is handled in setupResponse. The account id
     * goes through intValue before it is boxed into a Long.
     */
    public final void loadPayTypes() {
        Long accountId = new Long(UserManager.getSession().getUser().getAccountId().intValue());
        requestHelper.commercePay(accountId, order.getId(), CsPayRequest.Type.Order);
    }

    /**
     * Custom tip dialog. Only values from 1 to 100 are accepted; the field takes up to three
     * digits (view_edittext), which Integer.valueOf reads.
     */
    public final void showTipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PurchaseConfirmActivity.this);
        LayoutInflater inflater = LayoutInflater.from(PurchaseConfirmActivity.this);
        final View dialogView = inflater.inflate(R.layout.view_edittext, null);

        builder.setView(dialogView);
        builder.setTitle("请输入小费金额");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EditText editText = (EditText) dialogView.findViewById(R.id.editText);
                String tips = editText.getText().toString();
                // Rejects empty input, "0" and anything over 100. For example, "25" passes and
                // "101" shows the error message.
                if (TextUtils.isEmpty(tips) || tips.equals("0") || Integer.valueOf(tips) > 100) {
                    uiHelper.showMsg("请输入正确的金额");
                } else {
                    // Up to 20, the seek bar update alone recomputes the totals through
                    // onProgressChanged when the value changes. Above 20, onPayOptionChanged runs
                    // after tipView holds the typed value, so the total uses that value rather
                    // than whatever onProgressChanged wrote.
                    if (Integer.valueOf(tips) <= 20) {
                        tipSeekBar.setProgress(Integer.valueOf(tips));
                        tipView.setText(tips);
                    } else {
                        tipSeekBar.setProgress(Integer.valueOf(tips));
                        tipView.setText(tips);
                        onPayOptionChanged();
                    }
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.create().show();
    }

}
