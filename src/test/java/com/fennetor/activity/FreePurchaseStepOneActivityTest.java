package com.fennetor.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.testing.Host;
import app.testing.Steps;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.SuiyigouOrderItem;

/** A free-purchase (免费购买) order: product, purchase point, time, recipient and remark, placed and kept. */
@RunWith(RobolectricTestRunner.class)
public class FreePurchaseStepOneActivityTest {

    @Test
    public void freePurchaseIsPlacedAndKept() {
        Activity main = Host.firstRun();
        // the home channel of type 4
        FreePurchaseStepOneActivity step = (FreePurchaseStepOneActivity) Host.start(new Intent(main, FreePurchaseStepOneActivity.class));
        Host.await(() -> step.datePeriods != null);
        Host.press(step.findViewById(R.id.deliver_next));
        assertEquals("请输入商品名称", Steps.toast());

        Host.press(step.productNameView);
        FreePurchaseInputProductNameActivity name = (FreePurchaseInputProductNameActivity) Host.next(step);
        name.productNameInput.setText("一斤苹果");
        Host.press(name.findViewById(R.id.tv_subtitle_right));
        Host.await(() -> "一斤苹果".equals(step.orderItem.getProductName()));

        Host.press(step.buyAddressView);
        FreePurchaseAddressActivity place = (FreePurchaseAddressActivity) Host.next(step);
        Host.await(() -> !place.addresses.isEmpty());
        place.onItemClick(null, null, 0, 0);
        FreePurchaseAddressSupplyActivity supply = (FreePurchaseAddressSupplyActivity) Host.next(place);
        supply.doorEdit.setText("1号门");
        supply.findViewById(R.id.txt_confirm).performClick();
        Host.press(step.deliverTimeView);
        ShadowDialog.getLatestDialog().findViewById(com.hyphenate.chatlinqu.R.id.btn_ok).performClick();
        Host.await(() -> step.order.getDeliverTime() != null);

        Host.press(step.findViewById(R.id.deliver_next));
        Host.logIn(Host.next(step));
        Host.press(step.findViewById(R.id.deliver_next));
        FreePurchaseActivity recipient = (FreePurchaseActivity) Host.next(step);
        ((EditText) recipient.findViewById(R.id.customer_name_view)).setText("王五");
        ((EditText) recipient.findViewById(R.id.customer_phone_view)).setText("13800003333");
        recipient.findViewById(R.id.remark_button).performClick();
        FreePurchaseRemarkActivity remark = (FreePurchaseRemarkActivity) Host.next(recipient);
        remark.remarkInput.setText("要红富士");
        remark.findViewById(R.id.confirm).performClick();
        recipient.findViewById(R.id.seekbar_button_layout).performClick();

        Order order = Steps.payOnDelivery(Host.next(recipient));
        SuiyigouOrderItem item = order.getSuiyigouOrderItems().get(0);
        assertEquals("一斤苹果", item.getProductName());
        assertEquals(place.addresses.get(0).getCommunityName() + " " + place.addresses.get(0).getStreet() + " 1号门", item.getPurchaseAddress());
        assertEquals(step.deliverTimeView.getText().toString(), order.getDeliverTime());
        assertEquals("王五", order.getCustomerName());
        assertEquals("要红富士", order.getComment());
    }
}
