/*
 * Lets the user add a door number to an address chosen in FreePurchaseAddressActivity, which
 * arrives as a serialized UserAddress under "serialize_param". On confirm, the completed address
 * goes over EventBus to FreePurchaseStepOneActivity with the integer form of getWparam(). It is
 * saved to the "addressHistory" preference when it has no id. Then the address list screen is
 * finished and the step-one screen started. The history JSON written here is what
 * FreePurchaseAddressActivity reads back in its history mode.
 */
package com.fennetor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.framework.core.base.Controller;
import com.framework.core.event.recever.EventBus;
import com.framework.core.view.annotation.ViewInject;
import com.framework.core.view.annotation.event.OnClick;
import com.google.gson.Gson;
import com.hyphenate.chatlinqu.R;
import com.fennetor.entity.HistoryAddress;
import com.fennetor.frame.ParentActivity;
import com.welrotra.datatype.UserAddress;

public class FreePurchaseAddressSupplyActivity extends ParentActivity {

    @ViewInject(R.id.et_door)
    public EditText doorEdit;
    @ViewInject(R.id.txt_info)
    public TextView addressText;

    public UserAddress address;

    @OnClick(R.id.txt_confirm)
    public void doSelectReceiveAddress(View view) {
        //补充地址
        String door = doorEdit.getText().toString();

        // An empty box stores an empty door number, so clearing the prefilled text removes the old
        // door number.
        if (!TextUtils.isEmpty(door)) {
            address.setDoorNumber(door);
        } else {
            address.setDoorNumber("");
        }
        // The door number is set before sending and saving, so both carry it.
        EventBus.createtInstance().sendEvent(FreePurchaseStepOneActivity.class, Integer.valueOf(getWparam()), address);

        // Addresses with an id, such as entries from the saved list, are not added to history.
        if (address.getId() == null) {
            //保存历史地址
            saveToHistory(address);
        }

        Controller.getInstance().finishActivity(FreePurchaseAddressActivity.class);
        responseNotifier.startActivity(FreePurchaseStepOneActivity.class, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        init(R.layout.free_purchase_address_supply_layout);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setupView() {
        showTitleOnly("补充购买地址", true);

    }

    @Override
    public void setupData() {

        Bundle extras = getIntent().getExtras();
        address = (UserAddress) extras.getSerializable("serialize_param");

        addressText.setText(address.getCommunityName() + " " + address.getStreet());
        // Prefills the door field and puts the cursor after its text. For example, "12B" sets
        // selection 3.
        if (!TextUtils.isEmpty(address.getDoorNumber())) {
            doorEdit.setText(address.getDoorNumber());
            doorEdit.setSelection(address.getDoorNumber().length());
        }
    }


    /**
     * Reads the stored history, or starts an empty one when the preference is empty. The address
     * goes in at the front unless an entry with the same community, street and door number exists,
     * and the whole history is written back. For example, if those three values match an entry,
     * add stays false and the unchanged JSON is saved again.
     */
    public final void saveToHistory(UserAddress userAddress) {
        Gson gson = new Gson();
        String addressHistory = responseNotifier.getPref("addressHistory");
        HistoryAddress historyAddress;

        if (TextUtils.isEmpty(addressHistory)) {
            historyAddress = new HistoryAddress();
        } else {
            historyAddress = gson.fromJson(addressHistory, HistoryAddress.class);
        }

        String compareHistory;
        String nowHistory;
        boolean add = true;
        for (UserAddress old : historyAddress.getAddresses()) {
            // Duplicate key: the three fields as a JSON array, so field boundaries are kept.
            compareHistory = gson.toJson(new Object[]{old.getCommunityName(), old.getStreet(), old.getDoorNumber()});
            nowHistory = gson.toJson(new Object[]{userAddress.getCommunityName(), userAddress.getStreet(), userAddress.getDoorNumber()});

            if (compareHistory.equals(nowHistory)) {
                add = false;
                break;
            }
        }
        if (add) {
            //保存历史地址
            historyAddress.getAddresses().add(0, userAddress);
        }
        addressHistory = gson.toJson(historyAddress, HistoryAddress.class);
        responseNotifier.savePref("addressHistory", addressHistory);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void sendRequest() {

    }

}
