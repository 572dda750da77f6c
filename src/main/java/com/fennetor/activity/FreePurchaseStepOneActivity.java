/*
 * Builds an order for a buy-and-deliver purchase. The user picks a product name, an optional
 * purchase address, a receive address and a delivery time, and the screen asks the pre-purchase
 * action for a price. setupData seeds the order either from an "ORDER" extra through setOrder or
 * from the current user address. Child screens report back through onEvent with codes 0, 1 and 2,
 * and every event ends in requestPrice, which starts PriceQueryTask only once name, address and
 * time are set. The task's response fills the fee, distance, note, pay-way, coupon and time-period
 * fields, and doNext forwards the order, coupons, pay ways and money to the next screen.
 */
package com.fennetor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.R;
import com.framework.core.view.annotation.ViewInject;
import com.framework.core.view.annotation.event.OnClick;
import com.fennetor.frame.ParentActivity;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Coupon;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.Product;
import com.welrotra.datatype.commerce.SuiyigouOrderItem;

import app.ui.dialog2.WheelPickerDialog;
import app.action.ActionRegistry;
import app.common.UserManager;
import app.common.IntentNavigator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FreePurchaseStepOneActivity extends ParentActivity {

    @ViewInject(R.id.deliver_fee_rate)
    public TextView feeRateView;
    @ViewInject(R.id.deliver_fee_money)
    public TextView deliverFeeView;
    @ViewInject(R.id.deliver_distance)
    public TextView distanceView;
    @ViewInject(R.id.deliver_fee_note)
    public TextView feeNoteView;
    @ViewInject(R.id.deliver_note)
    public TextView deliverNoteView;
    @ViewInject(R.id.deliver_time)
    public TextView deliverTimeView;
    @ViewInject(R.id.product_input)
    public TextView productNameView;
    @ViewInject(R.id.buy_address_input)
    public TextView buyAddressView;
    /**
     * Last address delivered by event 1; it is used to fill the purchase fields of the order item
     * and its label.
     */
    public UserAddress buyAddress;
    @ViewInject(R.id.receive_address_input)
    public TextView receiveAddressView;
    public UserAddress receiveAddress;

    /**
     * Replaced wholesale by setOrder. When it has no id, PriceQueryTask gives it type 3, status 0
     * and a one-element item list before sending it.
     */
    public Order order = new Order();
    /**
     * The item the task wraps into a new order; setOrder replaces it with the first item of the
     * incoming order.
     */
    public SuiyigouOrderItem orderItem = new SuiyigouOrderItem();
    /**
     * Stays null when the price response carries no distance, in which case the distance label
     * shows a fixed text instead of a number.
     */
    public Double deliverDistance = null;
    public String deliverNote = null;
    public double deliverFee = 0d;
    public double money = 0d;

    /**
     * Both arrays come from the price response and feed WheelPickerDialog; they stay null until a
     * response with status 0 arrives.
     */
    public String[] datePeriods;
    /**
     * Row i holds the comma-split time slots of entry i, and an empty entry gives an empty row.
     */
    public String[][] timePeriods;

    /**
     * True until the first successful price response. Time periods are parsed only while it is
     * true, and price_lay is shown only on responses after that first one.
     */
    public boolean firstLoad = true;

    public ArrayList<Coupon> coupons;
    public Double deliverFeeRate = null;
    public String deliverFeeRateNote = null;
    public ArrayList<String> suiyigouTags = null;

    /**
     * Raw PAY_WAYS bytes from the response, passed on unchanged by doNext.
     */
    public byte[] payWays;

    public Map<Long, Float> activityMoneys;
    public Map<Long, Product> activityProducts;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_suiyigou);
    }

    @Override
    public void setupView() {
        showTitleWithIconButton("随意购", R.drawable.ic_right, true);
    }

    @Override
    public void sendRequest() {
        new PriceQueryTask().execute();
    }

    @Override
    public void setupData() {
        // An incoming order takes priority. Otherwise the current address is used only if it has
        // an id, and without one the receive fields stay empty.
        Order order = (Order) getIntent().getSerializableExtra("ORDER");
        if (order != null) {
            setOrder(order);
        } else {
            UserAddress address = UserManager.getCurrentAddress();
            if (address != null && address.getId() != null) {
                receiveAddress = address;
                if (!TextUtils.isEmpty(address.getContactName())) {
                    this.order.setCustomerName(address.getContactName());
                }
                if (!TextUtils.isEmpty(address.getContactPhone())) {
                    this.order.setCustomerPhone(address.getContactPhone());
                }
                // String concatenation would render a null door number as the word null, so it is
                // blanked first; community "A", street "B" then gives "A B ".
                if(TextUtils.isEmpty(address.getDoorNumber())){
                    address.setDoorNumber("");
                }
                this.order.setCustomerAddress(address.getCommunityName() + " " + address.getStreet() + " " + address.getDoorNumber());
                this.order.setLatitude(address.getLatitude());
                this.order.setLongitude(address.getLongitude());
                receiveAddressView.setText(address.getCommunityName() + "\n" + address.getStreet() + " " + address.getDoorNumber());
            }
        }
    }

    public final void setOrder(Order order) {
        // The delivery time is cleared, so requestPrice and doNext stay blocked until the user
        // picks a new time.
        order.setDeliverTime(null);
        this.order = order;
        // Precondition: the incoming order holds at least one item, and index 0 is taken as the
        // one this screen edits.
        this.orderItem = this.order.getSuiyigouOrderItems().get(0);
        receiveAddressView.setText(order.getCustomerAddress());
        if (!TextUtils.isEmpty(orderItem.getPurchaseAddress())) {
            buyAddressView.setText(orderItem.getPurchaseAddress());
            findViewById(R.id.del_btn).setBackgroundResource(R.drawable.ic_delete);
        }
        productNameView.setText(orderItem.getProductName());
    }

    @OnClick(R.id.del_btn)
    public void doDelBuyAddress(View view) {
        // With no purchase address shown, nothing is cleared and no re-price happens.
        if (TextUtils.isEmpty(buyAddressView.getText().toString())) {
        } else {
            // Clears every purchase location field on the order's first item, then resets the
            // delete button and re-prices without a purchase point.
            SuiyigouOrderItem item = order.getSuiyigouOrderItems().get(0);
            item.setPurchaseLatitude(null);
            item.setPurchaseLongitude(null);
            item.setPurchaseCity(null);
            item.setPurchaseAddress(null);

            findViewById(R.id.del_btn).setBackgroundResource(R.drawable.delete_selector_drawable);
            findViewById(R.id.del_btn).setVisibility(View.INVISIBLE);
            buyAddressView.setText("");
            requestPrice();
        }
    }

    public final void requestPrice() {
        // All three values must be non-empty; for example, a named product and an address with no
        // delivery time yet sends no request.
        if (!TextUtils.isEmpty(orderItem.getProductName()) && !TextUtils.isEmpty(order.getCustomerAddress()) && !TextUtils.isEmpty(order.getDeliverTime())) {
            new PriceQueryTask().execute();
        }
    }

    @OnClick(R.id.product_input)
    public void doProductName(View view) {
        // Passes the tags from the last price response together with the order, so tags are null
        // before the first successful response.
        responseNotifier.startActivityWithTwoParams(FreePurchaseInputProductNameActivity.class, suiyigouTags, order, false);
    }

    @OnClick(R.id.buy_address_input)
    public void doSelectBuyAddress(View view) {
        // The string argument is the only difference between this picker and the receive-address
        // picker below.
        responseNotifier.startActivityWithString(FreePurchaseAddressActivity.class, "1", false);
    }

    @OnClick(R.id.receive_address_input)
    public void doSelectReceiveAddress(View view) {
        responseNotifier.startActivityWithString(FreePurchaseAddressActivity.class, "2", false);
    }

    @OnClick(R.id.deliver_next)
    public void doNext(View view) {
        // Checks run in order, and the first missing value shows a toast and stops.
        if (TextUtils.isEmpty(orderItem.getProductName())) {
            responseNotifier.showToastText("请输入商品名称");
            return;
        }
        if (TextUtils.isEmpty(order.getCustomerAddress())) {
            responseNotifier.showToastText("请输入收货地址");
            return;
        }
        if (TextUtils.isEmpty(order.getDeliverTime())) {
            responseNotifier.showToastText("请选择送达时间");
            return;
        }
        // A user without an account phone number is sent to the bind screen instead of continuing.
        if (TextUtils.isEmpty(UserManager.getCurrentUser().getAccountPhoneNumber())) {
            startActivity(new Intent(mContext, BindAccountActivity.class));
            return;
        } else {
            // The map carries the pay ways and money from the latest price response under the keys
            // "payWays" and "money".
            HashMap<String,Object> dataMap = new HashMap<>();
            dataMap.put("payWays",payWays);
            dataMap.put("money",money);

            responseNotifier.startActivityWithParams(FreePurchaseActivity.class, order, coupons, dataMap, false);
        }
    }

    @OnClick(R.id.deliver_time)
    public void doPickTime(View view) {
        // The dialog gets whatever periods the last successful response supplied. Its handler
        // receives the chosen time as msg.obj, stores it on the order and label, then re-prices.
        WheelPickerDialog d = new WheelPickerDialog(mContext, datePeriods, timePeriods, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                order.setDeliverTime(msg.obj.toString());
                deliverTimeView.setText(msg.obj.toString());
                requestPrice();
            }
        });
        d.show();
    }

    @Override
    public void onClick(View v) {
        // Opens a FAQ page in a web view.
        IntentNavigator.startWebView(this,"http://h5.shop.example:8080/h5app/appdoc/sygFAQ.html","",false);
    }


    @Override
    public void onEvent(int event, Object object) {

        logger.e("eventId-->"+event + object.toString());

        // The item is read from the order's own list, which is the list setOrder or PriceQueryTask
        // put there.
        SuiyigouOrderItem desired = order.getSuiyigouOrderItems().get(0);

        if (event == 0) {

            // Event 0 carries a map holding "productName" and "imageList".
            Map<String, Object> data = (Map<String, Object>) object;
            productNameView.setText((String) data.get("productName"));
            // The name is read back from the label, so the item matches exactly what is displayed.
            desired.setProductName(productNameView.getText().toString());

            desired.setPhotoUrls((ArrayList) data.get("imageList"));
        }
        if (1 == event) {
            buyAddress = (UserAddress) object;
            buyAddressView.setText(buyAddress.getCommunityName() + "\n" + buyAddress.getStreet() + " " + buyAddress.getDoorNumber());
            desired.setPurchaseLatitude(buyAddress.getLatitude());
            desired.setPurchaseLongitude(buyAddress.getLongitude());
            desired.setPurchaseCity(buyAddress.getCity());
            desired.setPurchaseAddress(buyAddress.getCommunityName() + " " + buyAddress.getStreet() + " " + buyAddress.getDoorNumber());

            findViewById(R.id.del_btn).setBackgroundResource(R.drawable.ic_delete);
            findViewById(R.id.del_btn).setVisibility(View.VISIBLE);
        } else if (2 == event) {
            // For event 2, a null address is ignored and the previous receive fields are kept.
            receiveAddress = (UserAddress) object;
            if (receiveAddress != null) {
                if (!TextUtils.isEmpty(receiveAddress.getContactName())) {
                    this.order.setCustomerName(receiveAddress.getContactName());
                }
                if (!TextUtils.isEmpty(receiveAddress.getContactPhone())) {
                    this.order.setCustomerPhone(receiveAddress.getContactPhone());
                }
                order.setCustomerAddress(receiveAddress.getCommunityName() + " " + receiveAddress.getStreet() + " " + receiveAddress.getDoorNumber());
                order.setLatitude(receiveAddress.getLatitude());
                order.setLongitude(receiveAddress.getLongitude());
                receiveAddressView.setText(receiveAddress.getCommunityName() + "\n" + receiveAddress.getStreet() + " " + receiveAddress.getDoorNumber());
            }
        }
        // Runs for every event code, known or not, so any change triggers a price check once the
        // required fields are present.
        requestPrice();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class PriceQueryTask extends AsyncTask<Void, Void, Map<String, Object>> {

        @Override
        public void onPreExecute() {
            showCancelableLoadingDialog(mContext.getString(R.string.loading), false);
            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(Void... params) {
            Map<String, Object> action_params = new HashMap<>();

            User user = UserManager.getCurrentUser();
            // Only a new order is given type, status and the single orderItem; an order that
            // already has an id is sent as it is.
            if (order.getId() == null) {
                order.setType((byte) 3);
                order.setStatus((byte) 0);
                ArrayList<SuiyigouOrderItem> orderItems = new ArrayList<SuiyigouOrderItem>();
                orderItems.add(orderItem);
                order.setSuiyigouOrderItems(orderItems);
            }

            action_params.put("COMMERCE_ORDER", order);
            action_params.put("USER_ID", user.getId());
            // onPostExecute reads the returned map by its upper-case keys.
            return ActionRegistry.getPrePurchaseAction().execute(action_params);
        }

        @Override
        public void onPostExecute(Map<String, Object> data) {
            dismissLoadingDialog();
            Integer status = (Integer) data.get("STATUS");

            logger.e(data);

            // A status of 0 means success; any other status takes the error branch.
            if (status == 0) {
                activityMoneys = (Map<Long, Float>) data.get("ACTIVITY_MONEYS");
                activityProducts = (Map<Long, Product>) data.get("ACTIVITY_PRODUCTS");

                deliverFeeRate = (Double) data.get("DELIVER_FEE_RATE");
                deliverFeeRateNote = (String) data.get("DELIVER_FEE_RATE_NOTE");
                // The fee-rate row is hidden when the response has no rate.
                if (deliverFeeRate != null) {
                    feeRateView.setText(deliverFeeRate + "");
                    feeNoteView.setText(deliverFeeRateNote);
                    findViewById(R.id.deliver_fee_rate_lay).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.deliver_fee_rate_lay).setVisibility(View.GONE);
                }
                deliverFee = (Double) data.get("DELIVER_MONEY");
                deliverFeeView.setText(deliverFee + "");
                order.setDeliverFee(deliverFee);
                deliverDistance = (Double) data.get("DELIVER_DISTANCE");
                if (deliverDistance != null) {
                    // The pattern keeps at most two decimals and drops trailing zeros: 3.456
                    // becomes "3.46" and 2.0 becomes "2".
                    DecimalFormat df = new DecimalFormat("#.##");
                    distanceView.setText(df.format(deliverDistance) + "");
                } else {
                    distanceView.setText("未知");
                }
                deliverNote = (String) data.get("DELIVER_NOTE");
                if (!TextUtils.isEmpty(deliverNote)) {
                    findViewById(R.id.deliver_note_probar).setVisibility(View.VISIBLE);
                    deliverNoteView.setText(deliverNote);
                } else {
                    findViewById(R.id.deliver_note_probar).setVisibility(View.GONE);
                }

                payWays = (byte[]) data.get("PAY_WAYS");

                datePeriods = (String[]) data.get("DATE_PERIODS");
                String[] timeStrings = (String[]) data.get("TIME_PERIODS");
                // Periods are parsed only on the first load, so later responses replace
                // datePeriods but keep the earlier timePeriods. For example, "9-10,10-11" becomes
                // two slots.
                if (timeStrings != null && firstLoad) {
                    timePeriods = new String[timeStrings.length][];
                    for (int i = 0; i < timeStrings.length; i++) {
                        String timeString = timeStrings[i];
                        if (timeString.length() == 0) {
                            timePeriods[i] = new String[0];
                        } else {
                            timePeriods[i] = timeString.split(",");
                        }
                    }
                }

                suiyigouTags = (ArrayList<String>) data.get("SUIYIGOU_TAGS");

                coupons = (ArrayList<Coupon>) data.get("COUPONS");
                money = (Double) data.get("MONEY");

                // On the first success the price section stays as it is; from the second success
                // on it is made visible.
                if (!firstLoad) {
                    findViewById(R.id.price_lay).setVisibility(View.VISIBLE);
                }
                firstLoad = false;
            } else {
                // The alert can't be cancelled, and its button closes the screen; a failure with
                // no message shows nothing.
                String errorMsg = (String) data.get("ERROR_MESSAGE");
                if (errorMsg != null) {
                    new AlertDialog.Builder(mContext).setTitle("提示").setMessage(errorMsg).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setCancelable(false).show();
                }
            }
        }
    }
}
