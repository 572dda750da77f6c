/*
 * Runs a confirmation screen for a delivery order. It loads delivery terms in the background, lets
 * the user pick a delivery date, a time slot and a payment method, then submits the order and
 * hands off to the chosen payment channel. onCreate takes the Order from the launching intent.
 * LoadDeliveryTask fills in the customer details, stores fees, pay ways, date and time options,
 * credit and coupons, wires the date and time pickers, then calls onDeliveryInfoLoaded.
 * SubmitOrderTask sends the order, replaces the order field with the returned one, and then shows
 * a completion dialog, starts Alipay (whose result comes back through payHandler) or starts WeChat
 * Pay. The view fields must be bound before initPayViews runs and before LoadDeliveryTask
 * finishes, because both use them without null checks except couponCheck.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.R;
import com.fennetor.fruit.wxapi.WXPayEntryActivity;
import com.welrotra.FenneTorApp;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Coupon;
import com.welrotra.datatype.commerce.Order;
import com.umeng.analytics.MobclickAgent;

import cart.Cart;
import app.pay.AlipayHelper;
import app.pay.PayResultParser;
import app.stats.EventLogger;
import app.pay.wx.WeChatPay;
import app.action.ActionRegistry;
import app.action.PurchaseAction;
import app.common.UserManager;
import app.common.DialogUtils;
import app.common.PrefsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDaisongConfirmActivity extends BaseActionBarActivity {
    /**
     * Set from the "ORDER" intent extra, filled with customer details by LoadDeliveryTask when it
     * has no id, and replaced by the server's copy after a successful submit.
     */
    public Order order = null;
    public Double deliverDistance = null;
    public String deliverNote = null;
    /**
     * Delivery fee and money come from the DELIVER_MONEY and MONEY entries of the load result;
     * both stay 0 until that result arrives.
     */
    public double deliverMoney = 0;
    public double money = 0;
    public Double destLatitude = null;
    public Double destLongitude = null;
    public TextView timeText;
    public TextView dateText;
    public View dateLayout;
    public View timeLayout;
    /**
     * Date labels shown in the date picker; the same selectedDateIndex is used to index this array
     * and timeOptions.
     */
    public String[] dateOptions;
    /**
     * One row of slot labels per date, split from TIME_PERIODS; an empty row means the picker
     * offers nothing for that date.
     */
    public String[][] timeOptions;
    /**
     * Starts at 0, so the first date is shown once loading finishes; it changes only when the user
     * picks a different date.
     */
    public int selectedDateIndex = 0;
    public byte[] payWays;
    public RelativeLayout wxPayLayout;
    public CheckBox wxPayCheck;
    public RelativeLayout alipayLayout;
    public CheckBox alipayCheck;
    public RelativeLayout cashLayout;
    public CheckBox cashCheck;
    public CheckBox creditCheck;
    public CheckBox couponCheck;
    public ArrayList<Coupon> coupons;
    public int credit;


    // Receives the Alipay payment result and shows the matching dialog
    public Handler payHandler = new Handler() {
        // Messages with what 1 or 2 are handled the same way; any other value is ignored.
        public void handleMessage(Message msg) {
            String rawResult = (String) msg.obj;
            PayResultParser payResult = new PayResultParser(rawResult);

            boolean isSuccess;
            switch (msg.what) {
                case 1:
                case 2:
                    // Any non-empty error text from the parser is toasted first, whether or not
                    // the payment then counts as successful.
                    String errorMessage = payResult.getErrorMessage();
                    if (!TextUtils.isEmpty(errorMessage)) {
                        Toast.makeText(AbstractDaisongConfirmActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                    isSuccess = AlipayHelper.isPaySuccess(rawResult);
                    if (isSuccess) {
                        boolean showTip = false;
                        // The tip flag is true only for a non-null, positive tip fee, so a tip of
                        // 0 gives false.
                        if (order.getTipFee() != null && order.getTipFee() > 0) {
                            showTip = true;
                        }
                        Dialog dialog = AlipayHelper.showOrderDialog(AbstractDaisongConfirmActivity.this, order.getId(), showTip);
                        // Both result dialogs are non-cancelable, so the user has to leave through
                        // the dialog's own buttons.
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        Dialog dialog = AlipayHelper.showGoHomeDialog(AbstractDaisongConfirmActivity.this);
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                    break;
            }
        }
    };

    public void initPayViews() {
        // The order's own pay way wins. Otherwise the "hisPay_" preference is used, defaulting to
        // 2. Codes are 2 WeChat, 1 Alipay, 0 cash, and any other value falls back to WeChat; for
        // example, a stored 5 checks WeChat.
        Byte payWay = order.getPayWay();
        if (payWay == null) {
            payWay = (byte) PrefsUtils.getIntPreferenceOrDefault("hisPay_", 2);
        }
        switch (payWay) {
            case 2:
                wxPayCheck.setChecked(true);
                break;
            case 1:
                alipayCheck.setChecked(true);
                break;
            case 0:
                cashCheck.setChecked(true);
                break;
            default:
                wxPayCheck.setChecked(true);
                break;
        }

        // Every row and checkbox handler sets exactly one of the three boxes, which keeps the
        // choice exclusive. The checkboxes need handlers too: tapping an already checked box
        // toggles it off, and the handler sets it back on.
        wxPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxPayCheck.setChecked(true);
                alipayCheck.setChecked(false);
                cashCheck.setChecked(false);
            }
        });

        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxPayCheck.setChecked(false);
                alipayCheck.setChecked(true);
                cashCheck.setChecked(false);
            }
        });

        cashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxPayCheck.setChecked(false);
                alipayCheck.setChecked(false);
                cashCheck.setChecked(true);
            }
        });

        wxPayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxPayCheck.setChecked(true);
                alipayCheck.setChecked(false);
                cashCheck.setChecked(false);
            }
        });

        alipayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxPayCheck.setChecked(false);
                alipayCheck.setChecked(true);
                cashCheck.setChecked(false);
            }
        });

        cashCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxPayCheck.setChecked(false);
                alipayCheck.setChecked(false);
                cashCheck.setChecked(true);
            }
        });

        // couponCheck may be absent, so it is guarded; creditCheck is not guarded. Toggling either
        // one makes the subclass recompute the total.
        if (couponCheck != null) {
            couponCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    refreshTotal();
                }
            });
        }

        creditCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                refreshTotal();
            }
        });
    }

    /**
     * Recomputes the payable amount; called whenever the coupon or credit box changes.
     */
    public abstract void refreshTotal();

    /**
     * Called once the load result has been stored in the fields and the date and time pickers are
     * wired.
     */
    public abstract void onDeliveryInfoLoaded();

    /**
     * Reads the slots of the date at selectedDateIndex. If that date has none, the dialog shows
     * only a title and no items, so no time can be chosen. A picked slot's text goes into
     * timeText.
     */
    public void showTimePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (timeOptions[selectedDateIndex].length == 0){
            builder.setTitle("所选日期配送已结束，请选择其他日期");
        }else {
            builder.setTitle("请选择配送时间");
            builder.setItems(timeOptions[selectedDateIndex], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    EventLogger.logEvent(AbstractDaisongConfirmActivity.this, "orderconfirm_use_credit");
                    timeText.setText(timeOptions[selectedDateIndex][i]);
                }
            });
        }
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later code dereferences order without checks, so the launching intent must carry it.
        order = (Order) getIntent().getSerializableExtra("ORDER");

        String title = getString(R.string.create_order_title);
        setActionBarTitle(title);
    }

    public class SubmitOrderTask extends AsyncTask<Void, Void, Map<String, Object>> {
        public SubmitOrderTask(Activity activity) {
        }

        @Override
        public Map<String, Object> doInBackground(Void... voids) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ORDER", order);
            // WeChat request parameters are built only when the pay way is 2, and they go to the
            // purchase action with the order.
            if (order.getPayWay() != null && order.getPayWay() == 2) {
                String wxParams = WeChatPay.buildOrderParams(order);
                params.put("WX_PAY", wxParams);
            }
            return PurchaseAction.getInstance().execute(params);
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            hideLoading();
            // A STATUS of 0 means success; any other value takes the error branch.
            int status = (Integer) result.get("STATUS");

            if (status == 0) {
                Order newOrder = (Order) result.get("ORDER");
                // The field is replaced so that payHandler later reads the server's id and tip
                // fee, not the local copy.
                order = newOrder;
                Byte payWay = newOrder.getPayWay();
                // Cash orders (pay way 0) and orders whose real amount is 0 skip payment and go
                // straight to the completion dialog; for example, an Alipay order with real money
                // 0 never opens Alipay.
                if (payWay == 0 || newOrder.getRealOrderMoney() == 0) {
                    boolean showTip = false;
                    if (order.getTipFee() != null && order.getTipFee() > 0) {
                        showTip = true;
                    }
                    Dialog dialog = AlipayHelper.showOrderDialog(AbstractDaisongConfirmActivity.this,
                            newOrder.getId(), showTip);
                    dialog.setCancelable(false);
                    dialog.show();
                } else if (payWay == 1) {
                    // Alipay starts only when the returned order has both an id and an order
                    // number; otherwise nothing is shown.
                    if (newOrder.getId() != null && newOrder.getOrderNumber() != null) {
                        AlipayHelper.payOrder(AbstractDaisongConfirmActivity.this, payHandler, newOrder);
                    }
                } else if (payWay == 2) {
                    if (newOrder.getId() != null && newOrder.getOrderNumber() != null) {
                        WXPayEntryActivity.payType = 0;
                        // The WeChat signing values come from the submit result, not from the
                        // order.
                        String outTradeNum = (String) result.get("WX_OUT_TRADE_NUM");
                        String noncestr = (String) result.get("WX_NONCE_STR");
                        String partnerId = (String) result.get("WX_PARTNER_ID");
                        String prepayId = (String) result.get("WX_PREPAY_ID");
                        String timestamp = (String) result.get("WX_TIMESTAMP");
                        String sign = (String) result.get("WX_SIGN");
                        // If the WeChat call returns false, a message dialog is shown and its
                        // button closes the screen.
                        if (!WeChatPay.payWithWeChat(AbstractDaisongConfirmActivity.this, outTradeNum, partnerId, prepayId, noncestr, timestamp, sign)) {
                            DialogUtils.showMessageDialog(AbstractDaisongConfirmActivity.this, "微信未安装,请安装微信或选择其他支付方式支付。", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        }
                    }
                }

                // For type 1 orders, that merchant's items leave the cart after any successful
                // submit, before the payment outcome is known.
                if (order.getType() == 1) {
                    Cart.getInstance().removeMerchantItems(order);
                }
            } else {
                // A fixed failure text is used when the server sends no message; confirming the
                // dialog closes the screen.
                String errorMessage = (String) result.get("ERROR_MESSAGE");
                if (errorMessage == null) {
                    errorMessage = "订购失败";
                }
                new AlertDialog.Builder(AbstractDaisongConfirmActivity.this).setTitle(R.string.message_title)
                        .setMessage(errorMessage)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).create().show();
            }
            // Runs after both success and failure.
            FenneTorApp.resetCounter();
        }

        @Override
        public void onPreExecute() {
            // hideLoading at the start of onPostExecute closes this loading view.
            showLoading(getString(R.string.wait_for_purchasing_message), false);
            super.onPreExecute();
        }
    }

    public class LoadDeliveryTask extends AsyncTask<Void, Void, Map<String, Object>> {

        @SuppressWarnings("unchecked")
        @Override
        public void onPostExecute(Map<String, Object> result) {
            hideLoading();
            int status = (Integer) result.get("STATUS");
            if (status == 0) {
                // The casts assume the action puts exactly these types under these keys; a missing
                // MONEY or CREDIT would fail on unboxing.
                deliverMoney = (Double) result.get("DELIVER_MONEY");
                deliverDistance = (Double) result.get("DELIVER_DISTANCE");
                deliverNote = (String) result.get("DELIVER_NOTE");
                payWays = (byte[]) result.get("PAY_WAYS");
                dateOptions = (String[]) result.get("DATE_PERIODS");
                String[] timePeriods =  (String[]) result.get("TIME_PERIODS");
                // Each date's time periods arrive as one comma-separated string
                timeOptions = new String[timePeriods.length][];
                for (int i = 0 ; i < timePeriods.length; i++){
                    String selectedDate = timePeriods[i];
                    // An empty string becomes an empty row, which showTimePicker treats as no
                    // slots. A string like "9:00-10:00,10:00-11:00" becomes two slots.
                    if (selectedDate.length() == 0){
                        timeOptions[i] = new String[0];
                    }else {
                        timeOptions[i] = selectedDate.split(",");
                    }
                }


                money = (Double) result.get("MONEY");
                credit = (Integer) result.get("CREDIT");
                destLatitude = (Double) result.get("DEST_LATITUDE");
                destLongitude = (Double) result.get("DEST_LONGITUDE");
                coupons = (ArrayList<Coupon>) result.get("COUPONS");

                // Shows the first date right away; this needs dateOptions to be non-empty.
                dateText.setText(dateOptions[selectedDateIndex]);
                dateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AbstractDaisongConfirmActivity.this);
                        builder.setTitle("请选择配送日期");
                        builder.setItems(dateOptions, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dateText.setText(dateOptions[i]);
                                // The shown time is cleared only when the date actually changes.
                                // Picking the same date again keeps the chosen time.
                                if (selectedDateIndex != i){
                                    selectedDateIndex = i;
                                    timeText.setText("请选择");
                                    timeLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            showTimePicker();
                                        }
                                    });
                                }
                            }
                        });
                        builder.create().show();
                    }
                });
                // Time selection always uses the date currently held in selectedDateIndex.
                timeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showTimePicker();
                    }
                });

                onDeliveryInfoLoaded();
            } else {
                String errorMessage = (String) result.get("ERROR_MESSAGE");
                // On failure with no message, nothing is shown and the screen stays as it is.
                if (errorMessage != null) {
                    new AlertDialog.Builder(AbstractDaisongConfirmActivity.this).setTitle("提示").setMessage(errorMessage)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
                }
            }
        }

        @Override
        public void onPreExecute() {
            showLoading(getString(R.string.loading), false);
            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(Void... voids) {
            Map<String, Object> params = new HashMap<String, Object>();
            User currentUser = UserManager.getCurrentUser();
            UserAddress address = UserManager.getCurrentAddress();
            // Customer fields are filled only for a new order (no id), from the current user and
            // current address; an existing order is sent unchanged.
            if (order.getId() == null) {
                order.setCustomerId(currentUser.getId());
                order.setCustomerName(address.getContactName());
                String fullAddress = UserManager.fullAddress(address);
                order.setCustomerAddress(fullAddress);
                order.setCustomerPhone(UserManager.emptyIfNull(address.getContactPhone()));
                order.setLatitude(address.getLatitude());
                order.setLongitude(address.getLongitude());
            }
            params.put("COMMERCE_ORDER", order);
            // The user's own coordinates are sent separately from the address coordinates already
            // set on the order.
            params.put("USER_ID", currentUser.getId());
            params.put("LATITUDE", currentUser.getLatitude());
            params.put("LONGITUDE", currentUser.getLongitude());
            return ActionRegistry.getPrePurchaseAction().execute(params);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page view under a fixed page name and pauses the session.
        MobclickAgent.onPageEnd("PurchaseConfirmActivity");
        MobclickAgent.onPause(this);
    }
}
