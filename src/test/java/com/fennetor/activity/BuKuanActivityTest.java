package com.fennetor.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.testing.Host;
import app.testing.Orders;
import app.testing.Steps;
import com.fennetor.customer.activity.MainActivity;
import com.welrotra.datatype.commerce.Order;

/** An extra amount for an order on its way, capped by the order's limit and paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class BuKuanActivityTest {

    @Test
    public void extraAmountIsCappedAndPaidFromTheBalance() {
        MainActivity main = (MainActivity) Host.firstRun();
        Orders.login(main);
        Orders.recharge();
        Order order = Orders.place((byte) 0);
        Orders.deliver(order.getId(), 0);
        Orders.deliver(order.getId(), 5);
        OrderDetailActivity detail = (OrderDetailActivity) Host.start(new Intent(main, OrderDetailActivity.class).putExtra("ORDER_ID", order.getId()));
        Host.await(() -> Orders.button(detail, "追加付款") != null);
        Orders.button(detail, "追加付款").performClick();
        BuKuanActivity extra = (BuKuanActivity) Host.next(detail);
        Host.await(() -> extra.balance != null);
        assertEquals("可用余额 ¥50", extra.balanceText.getText().toString());

        // typed on the keyboard, the field takes the number only: "12元" comes in as 12
        extra.amountEdit.getText().append("12元");
        assertEquals("12", extra.amountEdit.getText().toString());
        assertEquals("12.00", extra.usedMoneyText.getText().toString());
        extra.amountEdit.setText("80");
        assertEquals("50.0", extra.amountEdit.getText().toString());
        extra.amountEdit.setText("10");
        assertEquals("10.00", extra.usedMoneyText.getText().toString());
        assertEquals("0.00", extra.payMoneyText.getText().toString());
        // more ways shows Alipay, which takes a touch; WeChat is picked back
        Host.press(extra.expandView);
        Host.press(Steps.find(extra.payTypeContainer, "支付宝"));
        assertEquals(Byte.valueOf((byte) 1), extra.payWay);
        Host.press(Steps.find(extra.payTypeContainer, "微信支付"));
        assertEquals(Byte.valueOf((byte) 2), extra.payWay);
        Host.press(extra.submitButton);
        Host.await(extra::isFinishing);
        assertEquals("追加付款成功", ShadowToast.getTextOfLatestToast());

        OrderDetailActivity again = (OrderDetailActivity) Host.start(new Intent(main, OrderDetailActivity.class).putExtra("ORDER_ID", order.getId()));
        Host.await(() -> Host.texts(again.getWindow().getDecorView()).contains("已补款"));
    }
}
