/*
 * Confirmation screen for a delivery purchase order whose first item holds the product,
 * destination and price. onCreate binds the views, many of them inherited fields of
 * AbstractDaisongConfirmActivity, shows the product and starts LoadDeliveryTask.
 * onDeliveryInfoLoaded then fills in destination, distance, fee, note and the allowed pay methods,
 * and calls refreshTotal. refreshTotal writes the fee and the balance offset into the order, and
 * getPayableAmount reads them back, so the pay button's checks depend on refreshTotal having run.
 * On pay, the order is filled from the screen and checked, its pay way is saved in preferences,
 * and SubmitOrderTask runs.
 */
package com.fennetor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.common.R;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.DaisongOrderItem;
import com.umeng.analytics.MobclickAgent;

import app.stats.EventLogger;
import app.common.PrefsUtils;
import app.common.PriceFormatter;
import app.common.UserManager;

public class DaisongPurchaseConfirmActivity extends AbstractDaisongConfirmActivity {

    private TextView nameText, phoneText, addressText;
    private TextView destPhoneText, destAddressText;

    private EditText commentEdit;

    private TextView productNameText, priceText;
    private TextView deliverFeeText, offsetText, remarkText;
    private TextView balanceText, payableText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.layout_daisong_purchase_confirm);
        nameText = findViewById(R.id.tv_name);
        phoneText = findViewById(R.id.tv_mobile);
        addressText = findViewById(R.id.tv_address);
        destPhoneText = findViewById(R.id.et_destination_phone);
        destAddressText = findViewById(R.id.tv_destination_address);
        productNameText = findViewById(R.id.name_text);
        priceText = findViewById(R.id.price_text);
        wxPayLayout = findViewById(R.id.layout_wxpay);
        alipayLayout = findViewById(R.id.layout_alipay);
        cashLayout = findViewById(R.id.layout_cash);
        wxPayCheck = findViewById(R.id.cb_wxpay);
        alipayCheck = findViewById(R.id.cb_alipay);
        cashCheck = findViewById(R.id.cb_cash);
        commentEdit = findViewById(R.id.et_remark);
        deliverFeeText = findViewById(R.id.daisong_price_text);
        timeText = findViewById(R.id.time_text);
        dateText = findViewById(R.id.date_text);
        offsetText = findViewById(R.id.offset_price_text);
        remarkText = findViewById(R.id.remark_text);
        couponCheck = findViewById(R.id.cb_coupon);
        creditCheck = findViewById(R.id.cb_credit);
        TextView orderDetail = findViewById(R.id.tv_click_to_detail);
        // The balance label is the tv_left view inside layout_balance.
        balanceText = findViewById(R.id.layout_balance).findViewById(R.id.tv_left);
        payableText = findViewById(R.id.tv_payable);
        dateLayout = findViewById(R.id.layout_date);
        timeLayout = findViewById(R.id.layout_time);
        View commitBtn = findViewById(R.id.btn_pay);
        // Called only after the pay layouts and check boxes above have been assigned.
        initPayViews();
        commitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EventLogger.logEvent(DaisongPurchaseConfirmActivity.this, "pay_pay");
                String name = nameText.getText().toString();
                String phone = phoneText.getText().toString();
                String address = addressText.getText().toString();
                String comment = commentEdit.getText().toString();

                // getCurrentUser must return non-null here.
                order.setCustomerId(UserManager.getCurrentUser().getId());
                order.setComment(comment);
                order.setCustomerName(name);
                order.setCustomerPhone(phone);
                order.setCustomerAddress(address);

                // The order must hold at least one item; only the first item is written.
                DaisongOrderItem orderItem = order.getDaisongOrderItems().get(0);
                orderItem.setDestAddress(destAddressText.getText().toString());
                orderItem.setDestPhone(destPhoneText.getText().toString());

                String date = dateText.getText().toString();
                String time = timeText.getText().toString();
                // A date or time label still showing the placeholder text means nothing was
                // picked. A missing date shows a toast and stops; a missing time shows a dialog
                // whose button opens the time picker.
                if (date.equals("请选择")) {
                    Toast.makeText(DaisongPurchaseConfirmActivity.this, "请选择配送日期", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                if (time.equals("请选择")) {
                    new AlertDialog.Builder(DaisongPurchaseConfirmActivity.this).setTitle("请选择")
                            .setMessage("请选择配送时间").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showTimePicker();
                        }
                    }).create().show();
                    return;
                }
                // Delivery time is the date and the time joined by one space.
                order.setDeliverTime(date + " " + time);
                // The first checked box wins, in the order alipay 1, wxpay 2, cash 0; when none is
                // checked the pay way keeps its earlier value, which may be null.
                if (alipayCheck.isChecked()) {
                    order.setPayWay((byte) 1);
                } else if (wxPayCheck.isChecked()) {
                    order.setPayWay((byte) 2);
                } else if (cashCheck.isChecked()) {
                    order.setPayWay((byte) 0);
                }
                // A missing pay way blocks submission only while an amount remains, e.g. fee 10
                // with offset 10 gives 0 payable and passes.
                if (order.getPayWay() == null && getPayableAmount() > 0) {
                    new AlertDialog.Builder(DaisongPurchaseConfirmActivity.this).setTitle("请选择")
                            .setMessage("请选择支付方式").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                    return;
                }

                // 余额足额扣款
                if (getPayableAmount() == 0) {
                    // Pay way 3 replaces any checked box whenever nothing remains to pay.
                    order.setPayWay((byte) 3);
                }

                // Disables and greys the button so a second tap cannot submit again; this class
                // never re-enables it.
                v.setEnabled(false);
                v.setBackgroundColor(Color.parseColor("#D3D3D3"));
                if(order.getPayWay() != null){
                    // Saves the chosen pay way as an int under the "hisPay_" key.
                    PrefsUtils.setIntPreference("hisPay_", order.getPayWay().byteValue());
                }
                new SubmitOrderTask(DaisongPurchaseConfirmActivity.this).execute();
            }
        });
        productNameText.setText(order.getDaisongOrderItems().get(0).getProductName());
        priceText.setText(PriceFormatter.formatMoney(order.getDaisongOrderItems().get(0).getPrice()));
        new LoadDeliveryTask().execute();
    }

    @Override
    public void refreshTotal() {
        // Usable balance is capped at the fee: money 50 with fee 12 shows 12, and money 5 with fee
        // 12 shows 5.
        String balance = PriceFormatter.formatMoney(Math.min(money, deliverMoney));
        balanceText.setText("可用现金账户余额" + balance + "元，抵扣订单金额");
        // The offset applies only while the credit box is checked; payable is the fee minus the
        // offset, e.g. 12 - 5 = 7.
        double avaliableMoney = creditCheck.isChecked() ? Math.min(money, deliverMoney) : 0.0;
        String payable = PriceFormatter.formatMoney(deliverMoney - avaliableMoney);
        payableText.setText(payable);

        // Writes fee and offset back into the order, so getPayableAmount in the click handler uses
        // the values from the last refreshTotal.
        order.setDeliverFee(deliverMoney);
        order.setOffsetMoney(avaliableMoney);
    }
    @Override
    public void onDeliveryInfoLoaded() {
        DaisongOrderItem orderItem = order.getDaisongOrderItems().get(0);
        destPhoneText.setText(orderItem.getDestPhone());
        destAddressText.setText(orderItem.getDestAddress());
        // Distance is shown only when non-null; otherwise the label keeps its previous text.
        if (deliverDistance != null) {
            offsetText.setText(PriceFormatter.formatDistance(deliverDistance));
        }
        deliverFeeText.setText(PriceFormatter.formatMoney(deliverMoney));
        if (deliverNote == null || deliverNote.length() == 0) {
            remarkText.setVisibility(View.GONE);
        } else {
            remarkText.setText(deliverNote);
            remarkText.setVisibility(View.VISIBLE);
        }
        // Each listed pay way reveals its layout; values other than 0, 1 and 2 are ignored, and
        // layouts not listed keep whatever visibility they already had.
        for (byte payWay : payWays) {
            if (payWay == 1) {
                alipayLayout.setVisibility(View.VISIBLE);
            } else if (payWay == 2) {
                wxPayLayout.setVisibility(View.VISIBLE);
            } else if (payWay == 0) {
                cashLayout.setVisibility(View.VISIBLE);
            }
        }
        // Copies the destination coordinates loaded by the delivery task into the first item.
        orderItem.setDestLatitude(destLatitude);
        orderItem.setDestLongitude(destLongitude);

        order.setDeliverFee(deliverMoney);
        refreshTotal();
    }

    private double getPayableAmount() {
        // Both values are doubles, and the click handler compares this result with exactly 0, e.g.
        // 12.0 - 12.0 gives 0 and selects pay way 3.
        return order.getDeliverFee() - order.getOffsetMoney();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The contact fields are refreshed on every resume, so an address changed elsewhere shows
        // on return; getCurrentAddress must return non-null.
        UserAddress address = UserManager.getCurrentAddress();
        nameText.setText(address.getContactName());
        phoneText.setText(address.getContactPhone());
        addressText.setText(UserManager.fullAddress(address));
        MobclickAgent.onPageStart("PurchaseConfirmActivity");
        MobclickAgent.onResume(this);
    }
}
