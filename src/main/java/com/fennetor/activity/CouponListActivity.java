/*
 * Hosts the coupon tab view and a code box for redeeming a coupon code. The convert button checks
 * the text, hides the keyboard, shows loading and asks the model to convert the code. onSuccess
 * for the convert action shows a success message and posts a CouponConvertedEvent on the default
 * EventBus, where any subscriber can react. Every result callback stops the loading indicator
 * first.
 */
package com.fennetor.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.common.R;
import com.fennetor.customer.model.CouponListJsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.protocol.CsConvertCouponResponse;
import com.fennetor.widget.account.CouponTabView;
import com.welrotra.util.StatusBarUtil;

import app.base.event.CouponConvertedEvent;
import app.net.request.ResponseData;

import org.greenrobot.eventbus.EventBus;

public class CouponListActivity extends ParentActivity {

    private CouponTabView tabView;

    private Button searchButton;
    private EditText searchEditText;

    @Override
    public CouponListJsonModel getModel() {
        return (CouponListJsonModel) model;
    }

    @Override
    public void onSuccess(int actionId, ResponseData data, Object args) {
        super.onSuccess(actionId, data, args);
        stopPresenter();
        // Only the convert action is handled here; the message and the event are both skipped when
        // the typed response is null.
        if (actionId == LQRequestAction.CONVERT_COUPON.getCode()) {
            CsConvertCouponResponse res = (CsConvertCouponResponse) data
                    .getTypedData();
            if (res != null) {
                uiHelper.showMsg(getString(R.string.convert_success));
                EventBus.getDefault().post(new CouponConvertedEvent());
            }
        }
    }

    @Override
    public CouponListJsonModel createModel() {
        return new CouponListJsonModel();
    }

    @Override
    public void onFailed2(int actionId, ResponseData data, Object args) {
        super.onFailed2(actionId, data, args);
        // Stops loading for any action; this class adds no message of its own on failure.
        stopPresenter();
    }

    @Override
    public void onError(int actionId, Object args) {
        super.onError(actionId, args);
        stopPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        init(R.layout.layout_coupon_list);
        getSupportActionBar().hide();
        setupTitleOnly(getString(R.string.my_coupon), true);
        findViewById(R.id.top).setBackgroundColor(Color.WHITE);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setLightMode(this, true);
        tabView = (CouponTabView) findViewById(R.id.tab_view);
        // The tabs are given this activity's support fragment manager, so their fragments belong
        // to this activity.
        tabView.initTabs(getSupportFragmentManager());
        disableSwipeBack();
        this.initTitleBar();
    }

    @Override
    public void setupView() {
        super.setupView();
        // Relies on coupon_code_edittext and btn_convert being present in the inflated
        // layout_coupon_list.
        searchEditText = (EditText) findViewById(R.id.coupon_code_edittext);
        searchButton = (Button) findViewById(R.id.btn_convert);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = searchEditText.getText().toString();
                // Empty input only shows the prompt; whitespace-only text is not empty and is sent
                // as it is.
                if (TextUtils.isEmpty(code)) {
                    uiHelper.showMsg(getString(R.string.input_coupon_code));
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the tapped button's window token before the loading
                // overlay appears.
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                showDefaultLoading();
                getModel().convertCoupon(code);
            }
        });
    }

}
