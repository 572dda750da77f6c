package com.fennetor.activity.discard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.testing.Host;
import app.testing.Steps;
import com.fennetor.activity.AddressCreateActivity;
import com.fennetor.activity.DaisongPurchaseConfirmActivity;
import com.fennetor.fruit.R;
import com.welrotra.datatype.commerce.DaisongOrderItem;
import com.welrotra.datatype.commerce.Order;

/** A deliver-on-behalf (代送) order from the web pages' form: confirmed with a time, paid on delivery, kept. */
@RunWith(RobolectricTestRunner.class)
public class DaisongActivityTest {

    @Test
    public void deliveryIsConfirmedPlacedAndKept() {
        Activity main = Host.firstRun();
        // what WebViewActivity opens for a delivery link
        DaisongActivity form = (DaisongActivity) Host.start(new Intent(main, DaisongActivity.class));
        // 修改我的地址 opens the address form; the user comes back without changing it
        Host.press(form.addressRow);
        ((AddressCreateActivity) Host.next(form)).onBackPressed();
        form.phoneInput.setText("1380000666");
        Host.press(form.submitButton);
        assertEquals("请输入正确的收货人手机号", Steps.toast());
        form.phoneInput.setText("13800006666");
        form.addressInput.setText("福州路88号");
        form.productNameInput.setText("一束花");
        form.priceInput.setText("50");
        Host.press(form.submitButton);

        DaisongPurchaseConfirmActivity confirm = (DaisongPurchaseConfirmActivity) Host.next(form);
        Host.await(() -> confirm.payWays != null);
        Host.press(confirm.findViewById(R.id.btn_pay));
        // no time yet: the dialog leads to the time picker
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        AlertDialog times = ShadowAlertDialog.getLatestAlertDialog();
        times.getListView().performItemClick(null, 0, 0);
        assertEquals(confirm.timeOptions[0][0], confirm.timeText.getText().toString());
        // the date and time rows open their pickers; the same date keeps the time
        Host.press(confirm.dateLayout);
        AlertDialog dates = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(confirm.dateOptions[0], dates.getListView().getItemAtPosition(0));
        dates.getListView().performItemClick(null, 0, 0);
        Host.press(confirm.timeLayout);
        assertNotSame(times, ShadowAlertDialog.getLatestAlertDialog());
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Host.press(confirm.cashLayout);
        Host.press(confirm.findViewById(R.id.btn_pay));

        Host.await(() -> confirm.order.getId() != null);
        Order order = Steps.stored(confirm.order.getId());
        DaisongOrderItem item = order.getDaisongOrderItems().get(0);
        assertEquals("一束花", item.getProductName());
        assertEquals("福州路88号", item.getDestAddress());
        assertEquals("13800006666", item.getDestPhone());
        assertEquals(50.0, item.getPrice(), 0.001);
        assertEquals(confirm.dateOptions[0] + " " + confirm.timeOptions[0][0], order.getDeliverTime());
        assertEquals(0, order.getPayWay().intValue());
    }
}
