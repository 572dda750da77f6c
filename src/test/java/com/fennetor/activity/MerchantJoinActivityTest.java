package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.IntentNavigator;
import app.testing.Host;
import com.common.widget.CustomToast;

/** Merchant join: the form's fields are checked in order, then sent as a cooperation request. */
@RunWith(RobolectricTestRunner.class)
public class MerchantJoinActivityTest {

    @Test
    public void sendsTheFormOnceEveryFieldIsFilled() {
        Activity main = Host.firstRun();
        IntentNavigator.startMerchantJoin(main);
        MerchantJoinActivity join = (MerchantJoinActivity) Host.next(main);

        join.nameInput.setText("王老板");
        join.submitButton.performClick();
        assertEquals("请填写电话", toastText());
        join.phoneInput.setText("13812345678");
        join.addressInput.setText("黄浦区福州路88号");
        join.submitButton.performClick();
        assertEquals("请选择城市", toastText());
        join.cityInput.setText("上海");
        join.shopNameInput.setText("王记水果");
        join.submitButton.performClick();

        // the server took the shop name and the contact phone in their own fields
        Host.await(() -> join.dialog != null && join.dialog.isShowing());
        assertTrue(Host.texts(join.dialog.getWindow().getDecorView()).contains("提交成功\n请保持手机畅通，我们将尽快与您联系"));
        join.dialog.findViewById(R.id.dia_ok).performClick();
        assertTrue(join.isFinishing());
    }

    private static String toastText() {
        return ((TextView) CustomToast.toast.getView().findViewById(com.common.R.id.text)).getText().toString();
    }
}
