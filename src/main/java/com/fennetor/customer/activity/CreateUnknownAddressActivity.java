/*
 * Builds a new address from a point picked on a search screen plus a typed door number, and
 * returns both to the caller as the activity result. Tapping the select row opens
 * CreateUnknownAddressSearchActivity. The picked PoiInfo arrives through onEvent with token 0,
 * which stores it and shows its address. The title-bar save button checks both fields and returns
 * latitude, longitude, address and door number with RESULT_OK.
 */
package com.fennetor.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.solreza.core.view.annotation.ViewInject;
import com.solreza.core.view.annotation.event.OnClick;
import com.fennetor.customer.parent.ParentActivity;

import java.util.HashMap;

public class CreateUnknownAddressActivity extends ParentActivity {

    @ViewInject(R.id.create_unknown_address_edit_text_address)
    public TextView addressText = null;
    @ViewInject(R.id.create_unknown_address_edit_editText_door_number)
    public EditText doorNumberEdit = null;

    /**
     * Set only in onEvent; rightBtnOnClick reads its location and address when saving.
     */
    public PoiInfo poiInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_create_unknown_address_edit);
        // The title-bar save icon is wired here by hand, while the select row is bound through the
        // OnClick annotation.
        findViewById(R.id.common_action_bar_right_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightBtnOnClick(v);
            }
        });
    }

    @Override
    public void setupView() {
        // Hides the default action bar in favour of the custom title bar, which carries the save
        // text.
        getSupportActionBar().hide();
        setupTitleBarWithText("创建新地址", "保存", true);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setupData() {
        super.setupData();
    }

    @Override
    public void sendRequest() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setupResponse(int versionToken, int errorToken, HashMap response) {
    }

    @Override
    public void onEvent(int eventToken, Object object) {
        super.onEvent(eventToken, object);
        // event 0 carries the address picked on the search screen
        if (eventToken == 0) {
            // The payload is cast without a type check, so event 0 must carry a PoiInfo.
            PoiInfo poiInfo = (PoiInfo) object;
            this.poiInfo = poiInfo;
            addressText.setText(poiInfo.address);
        }
    }

    @OnClick(R.id.create_unknown_address_edit_text_address_select)
    public void goToCreateUnknownAddressSearch(View view) {
        Intent intent = new Intent(this, CreateUnknownAddressSearchActivity.class);
        startActivity(intent);
    }

    public void rightBtnOnClick(View view) {
        // Checks the address first and then the door number; the first empty one shows its message
        // and stops the save.
        if (TextUtils.isEmpty(addressText.getText())) {
            uiHelper.showMsg("请选择地址后保存");
            return;
        } else if (TextUtils.isEmpty(doorNumberEdit.getText())) {
            uiHelper.showMsg("请完善详细地址后保存");
            return;
        } else {
            Intent intent = new Intent();
            // Coordinates and address come from the picked point, and the door number is the
            // user's typed text; the caller reads them under these keys.
            intent.putExtra("LAT", poiInfo.location.latitude);
            intent.putExtra("LON", poiInfo.location.longitude);
            intent.putExtra("ADDRESS_STR", poiInfo.address);
            intent.putExtra("INTENT_KEY_DOOR_NUMBER_STR", doorNumberEdit.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
    }
}
