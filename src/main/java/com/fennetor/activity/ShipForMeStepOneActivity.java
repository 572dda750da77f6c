/*
 * Runs the first step of a same-city delivery order, which has two modes kept side by side: tab 0
 * edits sendOrder and sendItem, and tab 1 edits helpOrder and helpItem. Address picks arrive
 * through onActivityResult (request codes 0 and 1) and onEvent (events 1 to 4), and time picks
 * arrive through a WheelPickerDialog handler. Each pick writes into the matching order and then
 * calls requestPriceIfComplete. PriceTask fills in default order fields and sends the active tab's
 * order to the pre-purchase action off the main thread. On success it stores the fee, distance,
 * pay ways, coupons and time-picker periods and refreshes the views. doNext checks the active
 * order and passes it on to the next screen.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.framework.core.view.annotation.ViewInject;
import com.framework.core.view.annotation.event.OnClick;
import com.solreza.core.RequestHandler;
import com.solreza.core.ResponseHandler;
import com.fennetor.R;
import com.fennetor.frame.ParentActivity;
import com.fennetor.protocol.CsBanner;
import com.fennetor.protocol.CsBannerRequest;
import com.fennetor.protocol.CsBannerResponse;
import com.fennetor.widget.CustomBanner;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Coupon;
import com.welrotra.datatype.commerce.DaisongOrderItem;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.Product;

import app.net.request.RequestSender;
import app.action.ActionRegistry;
import app.common.IntentNavigator;
import app.common.PrefsUtils;
import app.common.UserManager;
import app.ui.dialog2.WheelPickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its state is split into two parallel order and item pairs chosen by tabIndex, so almost every
 * handler branches on that index and touches only one pair.
 */
public class ShipForMeStepOneActivity extends ParentActivity {

    @ViewInject(R.id.sendAddressText)
    public TextView sendAddressText;

    @ViewInject(R.id.helpSendAddressText)
    public TextView helpSendAddressText;

    @ViewInject(R.id.receiveAddressText)
    public TextView receiveAddressText;

    @ViewInject(R.id.helpReceiveAddressView)
    public TextView helpReceiveAddressView;

    @ViewInject(R.id.sendFeeText)
    public TextView sendFeeText;

    @ViewInject(R.id.helpFeeText)
    public TextView helpFeeText;

    @ViewInject(R.id.sendDistanceText)
    public TextView sendDistanceText;

    @ViewInject(R.id.helpDistanceText)
    public TextView helpDistanceText;

    @ViewInject(R.id.sendNoteText)
    public TextView sendNoteText;

    @ViewInject(R.id.helpNoteText)
    public TextView helpNoteText;

    @ViewInject(R.id.sendDeliverTimeText)
    public TextView sendDeliverTimeText;

    @ViewInject(R.id.helpDeliverTimeText)
    public TextView helpDeliverTimeText;

    /**
     * 0 selects the send tab and 1 selects the help-pick tab. With any other value,
     * requestPriceIfComplete does nothing and updateNextButton hides the next button and both pay
     * layouts.
     */
    public int tabIndex = 0;

    /**
     * fillFromOrder replaces this object when an ORDER extra is supplied. While the order has no
     * id, every PriceTask run gives it a fresh one-element item list that holds sendItem.
     */
    public Order sendOrder = new Order();
    /**
     * After PriceTask has built sendOrder's list, this is the same object as
     * sendOrder.getDaisongOrderItems().get(0), so onEvent's local lookup and doNext's check of
     * this field see the same destination.
     */
    public DaisongOrderItem sendItem = new DaisongOrderItem();

    /**
     * Help-pick counterpart of sendOrder. It is never prefilled from an intent, and PriceTask
     * gives it its one-item list containing helpItem.
     */
    public Order helpOrder = new Order();
    /**
     * setupData may prefill its destination from the current address before PriceTask puts it into
     * helpOrder's list.
     */
    public DaisongOrderItem helpItem = new DaisongOrderItem();

    /**
     * Null when the last successful response carried no distance; the distance text then shows
     * "未知" instead of a number.
     */
    public Double deliverDistance = null;
    public String deliverNote = null;
    public double deliverMoney = 0;
    /**
     * Set from MONEY on each successful price response and passed to the next screen in doNext's
     * data map.
     */
    public double money = 0;

    public UserAddress selectedAddress;
    public UserAddress destAddress;

    public Map<Long, Float> activityMoneys; // 活动金额
    public Map<Long, Product> activityProducts; // 活动商品
    public ArrayList<Coupon> coupons; // 红包

    @ViewInject(R.id.banner)
    public CustomBanner banner;
    /**
     * Created in onCreate before init, and setupData uses it to fetch banners.
     */
    public RequestSender serviceRequest;

    public List<CsBanner> banners;
    public ArrayList<String> suiyigouTags = new ArrayList<String>();
    /**
     * Stops the pay layouts from appearing on the first successful price response. It is cleared
     * after that response, so later successes show them.
     */
    public boolean firstLoad = true;

    /**
     * Taken from PAY_WAYS and forwarded unchanged by doNext.
     */
    public byte[] payWays;
    /**
     * Both arrays feed the two wheel pickers and stay null until a successful price response sets
     * them.
     */
    public String[] datePeriods;
    /**
     * Row i is split from the i-th TIME_PERIODS string of the last successful response that
     * included that key.
     */
    public String[][] timePeriods;
    /**
     * Non-null shows the premium prompt with this value and deliverFeeRateNote; null hides the
     * prompt.
     */
    public Double premium = null;
    public String deliverFeeRateNote = null;

    public View premiumLayout;
    public TextView premiumText;
    public TextView premiumNoteText;
    public TextView confirmButton;
    public TextView closeButton;
    /**
     * Raw JSON text from the last successful price response, forwarded by doNext under the key
     * "responseJson".
     */
    public String responseJson;

    /**
     * @Title: sendRequest
     * @Description: 发起服务端请求
     */
    @Override
    public void sendRequest() {
        // Starts a price query whether or not the active order is complete, unlike
        // requestPriceIfComplete.
        new PriceTask().execute();
    }

    @Override
    public void setupView() {
        showTitleWithTextButton("同城快送", "说明", true);

        premiumLayout = findViewById(R.id.premiumLayout);
        premiumText = (TextView) findViewById(R.id.premiumText);
        premiumNoteText = (TextView) findViewById(R.id.premiumNoteText);

        confirmButton = (TextView) findViewById(R.id.confirmButton);
        // Hides the premium prompt and reopens the time picker for the active tab, so a new time
        // goes through doPickTime's handler and triggers another price check. For any other
        // tabIndex it only hides the prompt.
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                premiumLayout.setVisibility(View.GONE);
                if (tabIndex == 0) {
                    doPickTime(null);
                } else if (tabIndex == 1) {
                    doHelpPickPickTime(null);
                }
            }
        });

        closeButton = (TextView) findViewById(R.id.closeButton);
        // Only hides the prompt; the chosen time and the shown price stay as they were.
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                premiumLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * @Title: setupData
     * @Description: 初始化本地数据
     */
    @Override
    public void setupData() {
        // When an order is passed in, it is reused as the send order and none of the
        // current-address defaults below are applied.
        Order preOrder = (Order) getIntent().getSerializableExtra("ORDER");
        if (preOrder != null) {
            fillFromOrder(preOrder);
        } else {
            UserAddress currentAddress = UserManager.getCurrentAddress();
            // Only a saved address with a non-null id is used. It prefills both the sender of the
            // send tab and the receiver of the help-pick tab.
            if (currentAddress != null && currentAddress.getId() != null) {
                selectedAddress = currentAddress;
                if (!TextUtils.isEmpty(selectedAddress.getContactName())) {
                    sendOrder.setCustomerName(selectedAddress.getContactName());
                }
                if (!TextUtils.isEmpty(selectedAddress.getContactPhone())) {
                    sendOrder.setCustomerPhone(selectedAddress.getContactPhone());
                }
                // An empty door number becomes "" so the concatenations below do not print the
                // text "null" for a missing value.
                if (TextUtils.isEmpty(selectedAddress.getDoorNumber())) {
                    selectedAddress.setDoorNumber("");
                }
                sendOrder.setLatitude(selectedAddress.getLatitude());
                sendOrder.setLongitude(selectedAddress.getLongitude());
                // The stored address joins the parts with spaces, while the shown text puts a
                // newline after the community. Example: community "A", street "B", empty door
                // gives "A B " stored and "A\nB " shown.
                sendOrder.setCustomerAddress(selectedAddress.getCommunityName() + " " + selectedAddress.getStreet() + " " + selectedAddress.getDoorNumber());
                sendAddressText.setText(selectedAddress.getCommunityName() + "\n" + selectedAddress.getStreet() + " " + selectedAddress.getDoorNumber());

                if (!TextUtils.isEmpty(selectedAddress.getContactName())) {
                    helpItem.setDestName(selectedAddress.getContactName());
                }
                if (!TextUtils.isEmpty(selectedAddress.getContactPhone())) {
                    helpItem.setDestPhone(selectedAddress.getContactPhone());
                }
                if (TextUtils.isEmpty(selectedAddress.getDoorNumber())) {
                    selectedAddress.setDoorNumber("");
                }
                helpItem.setDestLatitude(selectedAddress.getLatitude());
                helpItem.setDestLongitude(selectedAddress.getLongitude());
                helpItem.setDestAddress(selectedAddress.getCommunityName() + " " + selectedAddress.getStreet() + " " + selectedAddress.getDoorNumber());
                helpReceiveAddressView.setText(selectedAddress.getCommunityName() + "\n" + selectedAddress.getStreet() + " " + selectedAddress.getDoorNumber());
            }
        }
        // Runs on both paths. The reply comes back through the ResponseHandler built in onCreate,
        // where only requestAction 5 is handled.
        serviceRequest.fetchBanners(UserManager.getCurrentUser().getId(), CsBannerRequest.TYPE_BANNER_DAISONG);
    }

    /**
     * Clears the deliver time so a new time must be picked before the order counts as complete.
     * The order needs at least one item; its first item becomes sendItem, so edits through
     * sendItem reach the order's own list. Only the send tab's address views are filled.
     */
    public final void fillFromOrder(Order order) {
        order.setDeliverTime("");
        sendOrder = order;
        sendItem = order.getDaisongOrderItems().get(0);

        receiveAddressText.setText(sendItem.getDestAddress());
        sendAddressText.setText(sendOrder.getCustomerAddress());
    }

    /**
     * Starts a PriceTask only when the active tab's sender address, receiver address and deliver
     * time are all non-empty. These are the same three checks used by updateNextButton and doNext.
     */
    public final void requestPriceIfComplete() {
        if (tabIndex == 0 && !TextUtils.isEmpty(sendOrder.getCustomerAddress()) && !TextUtils.isEmpty(sendItem.getDestAddress()) && !TextUtils.isEmpty(sendOrder.getDeliverTime())) {
            new PriceTask().execute();
        } else if (tabIndex == 1 && !TextUtils.isEmpty(helpOrder.getCustomerAddress()) && !TextUtils.isEmpty(helpItem.getDestAddress()) && !TextUtils.isEmpty(helpOrder.getDeliverTime())) {
            new PriceTask().execute();
        }
    }

    /**
     * Shows the next button when the active order is complete. Otherwise it hides the button and
     * both pay layouts, including the other tab's layout.
     */
    public final void updateNextButton() {
        if (tabIndex == 0 && !TextUtils.isEmpty(sendOrder.getCustomerAddress()) && !TextUtils.isEmpty(sendItem.getDestAddress()) && !TextUtils.isEmpty(sendOrder.getDeliverTime())) {
            findViewById(R.id.nextButton).setVisibility(View.VISIBLE);
        } else if (tabIndex == 1 && !TextUtils.isEmpty(helpOrder.getCustomerAddress()) && !TextUtils.isEmpty(helpItem.getDestAddress()) && !TextUtils.isEmpty(helpOrder.getDeliverTime())) {
            findViewById(R.id.nextButton).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.nextButton).setVisibility(View.GONE);
            findViewById(R.id.sendPayLayout).setVisibility(View.GONE);
            findViewById(R.id.helpPayLayout).setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.llHelpSendTab)
    public void llHelpSendTabOnClick(View view) {
        // Switches to the send tab, restyles both tab labels, swaps the visible panel and
        // refreshes the next button. It then always starts a PriceTask, even when the order is not
        // complete.
        tabIndex = 0;
        ((TextView) findViewById(R.id.tvHelpSendTab)).setTextColor(getResources().getColor(R.color.app_main_color1));
        ((TextView) findViewById(R.id.tvHelpSendTab)).setBackgroundResource(R.drawable.normal_button_shape_pressed);

        ((TextView) findViewById(R.id.tvHelpPickTab)).setTextColor(Color.parseColor("#222222"));
        ((TextView) findViewById(R.id.tvHelpPickTab)).setBackgroundResource(R.drawable.normal_button_shape_normal);

        findViewById(R.id.helpSend).setVisibility(View.VISIBLE);
        findViewById(R.id.helpPick).setVisibility(View.GONE);

        updateNextButton();
        new PriceTask().execute();

    }

    @OnClick(R.id.llHelpPickTab)
    public void llHelpPickTabOnClick(View view) {
        // Help-pick version of the tab switch. It also starts a PriceTask whether or not the help
        // order is complete.
        tabIndex = 1;
        ((TextView) findViewById(R.id.tvHelpPickTab)).setTextColor(getResources().getColor(R.color.app_main_color1));
        ((TextView) findViewById(R.id.tvHelpPickTab)).setBackgroundResource(R.drawable.normal_button_shape_pressed);
        ((TextView) findViewById(R.id.tvHelpSendTab)).setTextColor(Color.parseColor("#222222"));
        ((TextView) findViewById(R.id.tvHelpSendTab)).setBackgroundResource(R.drawable.normal_button_shape_normal);
        findViewById(R.id.helpSend).setVisibility(View.GONE);
        findViewById(R.id.helpPick).setVisibility(View.VISIBLE);

        updateNextButton();
        new PriceTask().execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled. Code 0 comes from doSelectSendAddress and sets the send
        // tab's sender; code 1 comes from doSelectHelpPickReceiveAddress and sets the help tab's
        // receiver. Any OK result ends with a price check.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 0 && data != null) {
                selectedAddress = (UserAddress) data.getSerializableExtra("ADDRESS");
                if (selectedAddress != null) {
                    if (!TextUtils.isEmpty(selectedAddress.getContactName())) {
                        sendOrder.setCustomerName(selectedAddress.getContactName());
                    }
                    if (!TextUtils.isEmpty(selectedAddress.getContactPhone())) {
                        sendOrder.setCustomerPhone(selectedAddress.getContactPhone());
                    }
                    if (TextUtils.isEmpty(selectedAddress.getDoorNumber())) {
                        selectedAddress.setDoorNumber("");
                    }
                    sendAddressText.setText(selectedAddress.getCommunityName() + "\n" + selectedAddress.getStreet() + " " + selectedAddress.getDoorNumber());
                    sendOrder.setLatitude(selectedAddress.getLatitude());
                    sendOrder.setLongitude(selectedAddress.getLongitude());
                    sendOrder.setCustomerAddress(selectedAddress.getCommunityName() + " " + selectedAddress.getStreet() + " " + selectedAddress.getDoorNumber());
                }
            } else if (requestCode == 1 && data != null) {
                destAddress = (UserAddress) data.getSerializableExtra("ADDRESS");
                DaisongOrderItem sendItem = sendOrder.getDaisongOrderItems().get(0);
                // This local shadows the field. It reads helpOrder's first item, which exists only
                // after PriceTask has built helpOrder's list and is then the helpItem field
                // itself.
                DaisongOrderItem helpItem = helpOrder.getDaisongOrderItems().get(0);
                helpReceiveAddressView.setText(destAddress.getCommunityName() + "\n" + destAddress.getStreet() + " " + destAddress.getDoorNumber());
                helpItem.setDestLatitude(destAddress.getLatitude());
                helpItem.setDestLongitude(destAddress.getLongitude());
                // Destination picks also record the city; sender picks set only the coordinates
                // and the address text.
                helpItem.setDestCity(destAddress.getCity());
                helpItem.setDestAddress(destAddress.getCommunityName() + " " + destAddress.getStreet() + " " + destAddress.getDoorNumber());
            }
            requestPriceIfComplete();
        }
        // The parent is called for every result, after this class has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.startWebView(ShipForMeStepOneActivity.this, "https://h5.example/h5app/kqks_instr.html", "", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wraps each response object in a map under "responseObj" and hands it to setupResponse.
        // The loading callbacks are empty, so the banner fetch shows no spinner, and doError does
        // nothing, so a failed fetch leaves the banner unchanged.
        serviceRequest = new RequestSender(this, new ResponseHandler() {

            @Override
            public void preprocResponse(int requestAction, int resultCode, Object dto) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("responseObj", dto);
                setupResponse(requestAction, resultCode, params);
            }

            @Override
            public void setupResponse(int requestAction, int resultCode, HashMap params) {
                if (requestAction == 5) {
                    CsBannerResponse response = (CsBannerResponse) responseNotifier.getResponseObject(params);
                    banners = response.getBanners();
                    // An empty or null banner list leaves the banner view untouched.
                    if (banners != null && banners.size() > 0) {
                        // Banners are applied only while PrefsUtils.initialized is false.
                        // Otherwise the list is kept in banners but not shown.
                        if (!PrefsUtils.initialized) {
                            banner.setBannerList(banners, ShipForMeStepOneActivity.this);
                        }
                    }
                }
            }

            @Override
            public void doError(int requestAction, int resultCode, String errorString) {

            }

        }, new RequestHandler() {

            @Override
            public void showLoading(int requestAction, String message) {

            }

            @Override
            public void dismissLoading(int requestAction) {

            }

        });
        // serviceRequest is assigned before the layout is set up, so setupData's fetchBanners call
        // has a sender to use.
        init(R.layout.activity_shipformestepone);
    }

    @Override
    public void onEvent(final int event, Object obj) {
        logger.e("eventId-->" + event + (obj.toString()));
        // Reads sendOrder's first item, so sendOrder must already carry its item list. Only the
        // event 2 branch uses this local.
        DaisongOrderItem sendItem = sendOrder.getDaisongOrderItems().get(0);
        // 1: send address selected
        if (1 == event) {
            selectedAddress = (UserAddress) obj;
            if (selectedAddress != null) {
                if (!TextUtils.isEmpty(selectedAddress.getContactName())) {
                    sendOrder.setCustomerName(selectedAddress.getContactName());
                }
                if (!TextUtils.isEmpty(selectedAddress.getContactPhone())) {
                    sendOrder.setCustomerPhone(selectedAddress.getContactPhone());
                }
                if (TextUtils.isEmpty(selectedAddress.getDoorNumber())) {
                    selectedAddress.setDoorNumber("");
                }
                sendAddressText.setText(selectedAddress.getCommunityName() + "\n" + selectedAddress.getStreet() + " " + selectedAddress.getDoorNumber());
                sendOrder.setLatitude(selectedAddress.getLatitude());
                sendOrder.setLongitude(selectedAddress.getLongitude());
                sendOrder.setCustomerAddress(selectedAddress.getCommunityName() + " " + selectedAddress.getStreet() + " " + selectedAddress.getDoorNumber());
            }
        }
        // 2: receive address selected
        if (2 == event) {
            destAddress = (UserAddress) obj;
            receiveAddressText.setText(destAddress.getCommunityName() + "\n" + destAddress.getStreet() + " " + destAddress.getDoorNumber());
            sendItem.setDestLatitude(destAddress.getLatitude());
            sendItem.setDestLongitude(destAddress.getLongitude());
            sendItem.setDestCity(destAddress.getCity());
            sendItem.setDestAddress(destAddress.getCommunityName() + " " + destAddress.getStreet() + " " + destAddress.getDoorNumber());

        }
        // 3: help-pick receive address selected
        if (3 == event) {
            DaisongOrderItem helpItem = helpOrder.getDaisongOrderItems().get(0);
            destAddress = (UserAddress) obj;
            helpReceiveAddressView.setText(destAddress.getCommunityName() + "\n" + destAddress.getStreet() + " " + destAddress.getDoorNumber());
            helpItem.setDestLatitude(destAddress.getLatitude());
            helpItem.setDestLongitude(destAddress.getLongitude());
            helpItem.setDestCity(destAddress.getCity());
            helpItem.setDestAddress(destAddress.getCommunityName() + " " + destAddress.getStreet() + " " + destAddress.getDoorNumber());
        }
        // 4: help-pick send address selected
        if (4 == event) {
            selectedAddress = (UserAddress) obj;
            if (selectedAddress != null) {
                if (!TextUtils.isEmpty(selectedAddress.getContactName())) {
                    helpOrder.setCustomerName(selectedAddress.getContactName());
                }
                if (!TextUtils.isEmpty(selectedAddress.getContactPhone())) {
                    helpOrder.setCustomerPhone(selectedAddress.getContactPhone());
                }
                if (TextUtils.isEmpty(selectedAddress.getDoorNumber())) {
                    selectedAddress.setDoorNumber("");
                }
                helpSendAddressText.setText(selectedAddress.getCommunityName() + "\n" + selectedAddress.getStreet() + " " + selectedAddress.getDoorNumber());
                helpOrder.setLatitude(selectedAddress.getLatitude());
                helpOrder.setLongitude(selectedAddress.getLongitude());
                helpOrder.setCustomerAddress(selectedAddress.getCommunityName() + " " + selectedAddress.getStreet() + " " + selectedAddress.getDoorNumber());
            }

        }
        // Runs after every event, including unknown numbers, but starts a query only when the
        // active order is complete.
        requestPriceIfComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.sendAddressText)
    public void doSelectSendAddress(View view) {
        // Request code 0 returns to onActivityResult's branch for the send tab's sender.
        AddressManageActivity.startForResultWithTitle(this, "", false, 0);
    }

    @OnClick(R.id.receiveAddressText)
    public void doSelectReceiveAddress(View view) {
        responseNotifier.startActivityWithString(ShipForMeAddressActivity.class, "2",
                false);
    }

    @OnClick(R.id.helpSendAddressText)
    public void doSelectHelpPickSendAddress(View view) {
        responseNotifier.startActivityWithString(ShipForMeAddressActivity.class, "4", false);
    }

    @OnClick(R.id.helpReceiveAddressView)
    public void doSelectHelpPickReceiveAddress(View view) {
        // Request code 1 returns to onActivityResult's branch for the help tab's receiver.
        AddressManageActivity.startForResultWithTitle(this, "", false, 1);
    }

    @OnClick(R.id.sendDeliverTimeText)
    public void doPickTime(View view) {
        // The picker gets the current datePeriods and timePeriods, which are null until a
        // successful price response. The Handler receives the chosen text in msg.obj.
        new WheelPickerDialog(mContext, datePeriods, timePeriods, new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // The picked text becomes the send order's deliver time, which completes one of
                // the three required fields.
                sendOrder.setDeliverTime(msg.obj.toString());
                sendDeliverTimeText.setText(msg.obj.toString());
                requestPriceIfComplete();
            }
        }).show();
    }

    @OnClick(R.id.helpDeliverTimeText)
    public void doHelpPickPickTime(View view) {
        new WheelPickerDialog(mContext, datePeriods, timePeriods, new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Help-tab counterpart: it sets helpOrder's time, shows it, and rechecks
                // completeness.
                helpOrder.setDeliverTime(msg.obj.toString());
                helpDeliverTimeText.setText(msg.obj.toString());
                requestPriceIfComplete();
            }
        }).show();
    }

    @OnClick(R.id.nextButton)
    public void doNext(View view) {
        // verify the info of the address
        if (tabIndex == 0) {
            // Checks run in the order sender, receiver, time. The first empty field shows a toast
            // and stops. The toast for the help tab's sender and time asks for a pickup address
            // and pickup time instead.
            if (TextUtils.isEmpty(sendOrder.getCustomerAddress())) {
                responseNotifier.showToastText("请输入发货地址");
                return;
            }
            if (TextUtils.isEmpty(sendItem.getDestAddress())) {
                responseNotifier.showToastText("请输入收货地址");
                return;
            }
            if (TextUtils.isEmpty(sendOrder.getDeliverTime())) {
                responseNotifier.showToastText("请选择送达时间");
                return;
            }
        } else if (tabIndex == 1) {
            if (TextUtils.isEmpty(helpOrder.getCustomerAddress())) {
                responseNotifier.showToastText("请输入取货地址");
                return;
            }
            if (TextUtils.isEmpty(helpItem.getDestAddress())) {
                responseNotifier.showToastText("请输入收货地址");
                return;
            }
            if (TextUtils.isEmpty(helpOrder.getDeliverTime())) {
                responseNotifier.showToastText("请选择取货时间");
                return;
            }
        }
        // A user without a bound phone number goes to BindAccountActivity instead, and the order
        // is not passed on.
        if (TextUtils.isEmpty(UserManager.getCurrentUser().getAccountPhoneNumber())) {
            startActivity(new Intent(mContext, BindAccountActivity.class));
            return;
        }
        // Values from the last successful price response go along with the order and its coupons.
        // The order object itself is passed, including the deliver fee written in onPostExecute.
        HashMap<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("payWays", payWays);
        dataMap.put("money", money);
        dataMap.put("responseJson", responseJson);
        if (tabIndex == 0) {
            responseNotifier.startActivityWithParams(ShipForMeActivity.class,
                    sendOrder, coupons, dataMap, false);
        } else if (tabIndex == 1) {
            responseNotifier.startActivityWithParams(ShipForMeActivity.class,
                    helpOrder, coupons, dataMap, false);
        }
    }

    /**
     * A fresh instance is created for every query, because an AsyncTask runs only once.
     * onPreExecute shows the loading dialog, doInBackground calls the pre-purchase action, and
     * onPostExecute applies the result on the main thread.
     */
    public class PriceTask extends AsyncTask<Void, Void, Map<String, Object>> {

        @Override
        public Map<String, Object> doInBackground(Void... voids) {
            Map<String, Object> params = new HashMap<String, Object>();
            User user = UserManager.getCurrentUser();
            // While the order has no id, every run sets type 2, status 0 and dest payway 4, resets
            // the item price to 0.0 and rebuilds a one-element list around sendItem. A prefilled
            // order that already has an id keeps its own fields.
            if (sendOrder.getId() == null) {
                sendOrder.setType((byte) 2);
                sendOrder.setStatus((byte) 0);
                sendOrder.setDestPayway((byte) 4);
                ArrayList<DaisongOrderItem> items = new ArrayList<>();
                sendItem.setPrice(0.0);
                items.add(sendItem);
                sendOrder.setDaisongOrderItems(items);
            }
            // Same setup for the help order. The only difference is dest payway 3. Both orders are
            // set up on every run, whichever tab is active.
            if (helpOrder.getId() == null) {
                helpOrder.setType((byte) 2);
                helpOrder.setStatus((byte) 0);
                helpOrder.setDestPayway((byte) 3);
                ArrayList<DaisongOrderItem> items = new ArrayList<>();
                helpItem.setPrice(0.0);
                items.add(helpItem);
                helpOrder.setDaisongOrderItems(items);
            }
            // Only the active tab's order is sent, under COMMERCE_ORDER, together with the current
            // user's id.
            if (tabIndex == 0) {
                params.put("COMMERCE_ORDER", sendOrder);
            } else if (tabIndex == 1) {
                params.put("COMMERCE_ORDER", helpOrder);
            }
            params.put("USER_ID", user.getId());
            return ActionRegistry.getPrePurchaseAction().execute(params);
        }

        @Override
        public void onPostExecute(Map<String, Object> resultMap) {
            dismissLoadingDialog();
            // STATUS 0 means success. Any other status shows ERROR_MESSAGE, if present, in a
            // dialog that cannot be cancelled, and its OK button closes the activity. With no
            // message nothing is shown, and the loading dialog has already been dismissed.
            Integer status = (Integer) resultMap.get("STATUS");
            logger.e(resultMap);
            if (status == 0) {
                activityMoneys = (Map<Long, Float>) resultMap.get("ACTIVITY_MONEYS");
                activityProducts = (Map<Long, Product>) resultMap.get("ACTIVITY_PRODUCTS");

                premium = (Double) resultMap.get("PARA_PREMIUM");
                deliverFeeRateNote = (String) resultMap.get("DELIVER_FEE_RATE_NOTE");

                // The fee is unboxed from DELIVER_MONEY and then written into the active order's
                // deliver fee, so the order sent on by doNext carries it.
                deliverMoney = (Double) resultMap.get("DELIVER_MONEY");
                deliverDistance = (Double) resultMap.get("DELIVER_DISTANCE");
                deliverNote = (String) resultMap.get("DELIVER_NOTE");
                responseJson = (String) resultMap.get("PARA_RESPONSE_JSON");
                if (premium != null) {
                    premiumLayout.setVisibility(View.VISIBLE);
                    // The premium is shown as plain Double text, for example 1.5 becomes "1.5".
                    premiumText.setText(premium + "");
                    premiumNoteText.setText(deliverFeeRateNote);
                } else {
                    premiumLayout.setVisibility(View.GONE);
                }
                if (tabIndex == 0) {
                    sendFeeText.setText("¥" + deliverMoney);
                    sendOrder.setDeliverFee(deliverMoney);

                    if (deliverDistance != null) {
                        // "#.##" keeps at most two decimals and drops trailing zeros. For example,
                        // 3.456 becomes "3.46km" and 2.0 becomes "2km".
                        DecimalFormat df = new DecimalFormat("#.##");
                        sendDistanceText.setText(df.format(deliverDistance) + "km");
                    } else {
                        sendDistanceText.setText("未知");
                    }

                    // When a note is present, its row and text are shown. When it is absent, only
                    // the text is hidden and sendL keeps whatever visibility it already had.
                    if (!TextUtils.isEmpty(deliverNote)) {
                        findViewById(R.id.sendL).setVisibility(View.VISIBLE); // 显示提示备注
                        sendNoteText.setVisibility(View.VISIBLE);
                        sendNoteText.setText(deliverNote);
                    } else {
                        sendNoteText.setVisibility(View.GONE);
                    }
                } else
                    if (tabIndex == 1) {
                    helpFeeText.setText("¥" + deliverMoney);
                    helpOrder.setDeliverFee(deliverMoney);
                    if (deliverDistance != null) {
                        DecimalFormat df = new DecimalFormat("#.##");
                        helpDistanceText.setText(df.format(deliverDistance) + "km");
                    } else {
                        helpDistanceText.setText("未知");
                    }

                    // Help-tab counterpart: helpL is shown with a note, and without one only
                    // helpNoteText is hidden.
                    if (!TextUtils.isEmpty(deliverNote)) {
                        findViewById(R.id.helpL).setVisibility(View.VISIBLE);
                        helpNoteText.setVisibility(View.VISIBLE);
                        helpNoteText.setText(deliverNote);
                    } else {
                        helpNoteText.setVisibility(View.GONE);
                    }
                }

                // These values are replaced on every success. A key missing from the response sets
                // the field to null, except timePeriods, which keeps its old rows.
                payWays = (byte[]) resultMap.get("PAY_WAYS");
                datePeriods = (String[]) resultMap.get("DATE_PERIODS");
                String[] timePeriodArray = (String[]) resultMap.get("TIME_PERIODS");
                // Time periods are parsed from every successful response that carries them, so
                // they stay in step with datePeriods.
                if (timePeriodArray != null) {
                    // Example: ["9-10,10-11", ""] gives a first row of two slots and a second row
                    // with no slots.
                    timePeriods = new String[timePeriodArray.length][];
                    for (int i = 0; i < timePeriodArray.length; i++) {
                        String timePeriod = timePeriodArray[i];
                        // An empty string maps to an empty row, because "".split(",") would return
                        // one empty slot.
                        if (timePeriod.length() == 0) {
                            timePeriods[i] = new String[]{};
                        } else {
                            timePeriods[i] = timePeriod.split(",");
                        }
                    }
                }
                suiyigouTags = (ArrayList<String>) resultMap.get("SUIYIGOU_TAGS");
                coupons = (ArrayList<Coupon>) resultMap.get("COUPONS");
                money = (Double) resultMap.get("MONEY");
                // From the second successful response on, the active tab's note row and pay layout
                // are shown. Any tabIndex other than 0 shows the help ones.
                if (!firstLoad) {
                    if (tabIndex == 0) {
                        findViewById(R.id.sendL).setVisibility(View.VISIBLE); // 显示提示备注
                        findViewById(R.id.sendPayLayout).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.helpL).setVisibility(View.VISIBLE); // 显示提示备注
                        findViewById(R.id.helpPayLayout).setVisibility(View.VISIBLE);
                    }
                }
                firstLoad = false;
                // The tag list from each successful response is saved through PrefsUtils.
                PrefsUtils.saveDaiSongTags((List) resultMap.get("PARA_DAISONG_TAGS"));

                // Runs last, so a response for an order that is still incomplete hides the pay
                // layouts shown just above.
                updateNextButton();
            } else {
                String errorMessage = (String) resultMap.get("ERROR_MESSAGE");
                if (errorMessage != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示").setMessage(errorMessage)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).setCancelable(false).show();
                }
            }
        }

        @Override
        public void onPreExecute() {
            // The loading dialog is shown before the background call and dismissed at the start of
            // onPostExecute in both branches.
            showCancelableLoadingDialog(mContext.getString(com.common.R.string.loading), false);
            super.onPreExecute();
        }
    }
}
