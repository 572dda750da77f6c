/*
 * Collects a merchant's name, phone, street address, city and shop name and submits them as a
 * cooperation request through the activity's MerchantJoinJsonModel. The submit button goes through
 * onClick, which checks the fields in order and stops at the first empty one with its message;
 * when all are filled it shows a loading view and calls submitJoin. The reply arrives in
 * onSuccess, which calls stopPresenter and, for the MERCHANT_COOPERATIVE action, shows a
 * confirmation dialog where any choice closes the screen.
 */
package com.fennetor.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennetor.customer.model.MerchantJoinJsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.entity.NormalDiaEntry;
import com.welrotra.util.StatusBarUtil;

import app.ui.dialog2.DialogFactory;
import app.net.request.ResponseData;
import app.widget.listener.SelectionListener;

public class MerchantJoinActivity extends ParentActivity {

    public EditText nameInput;
    public EditText phoneInput;
    public EditText addressInput;
    public EditText cityInput;
    public EditText shopNameInput;
    public Button submitButton;

    public String name;
    public String phone;
    public String address;
    public String city;
    public String shopName;
    public Dialog dialog;

    /**
     * Narrows the model field inherited from ParentActivity to the type createModel returns.
     */
    @Override
    public MerchantJoinJsonModel getModel() {
        return (MerchantJoinJsonModel) model;
    }

    @Override
    public MerchantJoinJsonModel createModel() {
        return new MerchantJoinJsonModel();
    }

    /**
     * stopPresenter runs for every successful reply; only the merchant cooperation action gets the
     * dialog, and any selection in it dismisses it and finishes the activity.
     */
    @Override
    public void onSuccess(int action, ResponseData response, Object info) {
        super.onSuccess(action, response, info);
        stopPresenter();
        if (action == LQRequestAction.MERCHANT_COOPERATIVE.getCode()) {
            NormalDiaEntry normalDiaEntry = new NormalDiaEntry();
            normalDiaEntry.setTitle2("提交成功\n请保持手机畅通，我们将尽快与您联系");
            dialog = DialogFactory.showCenterDialog(MerchantJoinActivity.this, normalDiaEntry, R.layout.normal_diadlog_layout,
                    new SelectionListener() {
                        @Override
                        public void onSelectionChanged(Object object, boolean selected) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.bt_submit) {
            // The fields are read into the string fields first, so they hold the last attempt even
            // when validation stops early.
            name = nameInput.getText().toString();
            phone = phoneInput.getText().toString();
            address = addressInput.getText().toString();
            city = cityInput.getText().toString();
            shopName = shopNameInput.getText().toString();

            // Checks run name, phone, address, city, shop name; e.g. with name filled but phone
            // empty only the phone message shows. Only emptiness is checked, so whitespace-only
            // text passes.
            if (TextUtils.isEmpty(name)) {
                uiHelper.showMsg(R.string.name_null);
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                uiHelper.showMsg(R.string.phone_null);
                return;
            }
            if (TextUtils.isEmpty(address)) {
                uiHelper.showMsg(R.string.merchant_address_should_fill);
                return;
            }
            if (TextUtils.isEmpty(city)) {
                uiHelper.showMsg(R.string.merchant_city_should_fill);
                return;
            }
            if (TextUtils.isEmpty(shopName)) {
                uiHelper.showMsg(R.string.merchant_shop_should_fill);
                return;
            }
            showDefaultLoading();
            // submitJoin takes shop name first, then name, phone, city and street address, unlike
            // the order of the checks above.
            getModel().submitJoin(shopName, name, phone, city, address);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.merchant_join_activity);
        getSupportActionBar().hide();
        StatusBarUtil.setTransparent(MerchantJoinActivity.this);
        StatusBarUtil.setDarkMode(MerchantJoinActivity.this, true);
        initStatusBar();

        View back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Binds the five inputs and the submit button; the button's clicks go to this activity's
     * onClick.
     */
    @Override
    public void setupView() {
        super.setupView();
        nameInput = (EditText) findViewById(R.id.name);
        phoneInput = (EditText) findViewById(R.id.phone);
        addressInput = (EditText) findViewById(R.id.address);
        cityInput = (EditText) findViewById(R.id.city);
        shopNameInput = (EditText) findViewById(R.id.shop_name);
        submitButton = (Button) findViewById(R.id.bt_submit);
        submitButton.setOnClickListener(this);
    }
}
