package com.fennetor.activity;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.pay.wx.WeChatPay;
import app.testing.Host;
import app.testing.Orders;
import app.testing.Steps;
import com.fennetor.customer.activity.MainActivity;
import com.welrotra.datatype.commerce.Order;
import stubserver.StubServer;

/** A tip on a waiting order is paid by a WeChat trade; once WeChat notifies, the order carries it. */
@RunWith(RobolectricTestRunner.class)
public class AddTipFeeActivityTest {

    @Test
    public void tipIsPaidByATradeAndAddedToTheOrder() {
        MainActivity main = (MainActivity) Host.firstRun();
        Orders.login(main);
        Order order = Orders.place((byte) 0);
        main.findViewById(com.fennetor.fruit.R.id.tab3).performClick();
        Host.await(() -> Orders.button(main, "加小费") != null);
        Orders.button(main, "加小费").performClick();
        AddTipFeeActivity tip = (AddTipFeeActivity) Host.next(main);
        Host.await(() -> tip.payTypeContainer.getChildCount() > 0);
        assertEquals("3", tip.tipAmountText.getText().toString());
        // a custom tip: the field takes whole numbers, so "1.5" typed comes in as 15
        Host.press(tip.findViewById(R.id.custom_amount));
        AlertDialog custom = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.amount)).getText().append("1.5");
        custom.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> "15".equals(tip.tipAmountText.getText().toString()));
        // the field takes three digits, so a long number comes in as 200, which is refused
        Host.press(tip.findViewById(R.id.custom_amount));
        AlertDialog tooLong = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) tooLong.findViewById(R.id.amount)).getText().append("20000000000");
        tooLong.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> "请输入正确的金额".equals(Orders.toast()));
        assertEquals("15", tip.tipAmountText.getText().toString());

        // the rows below the tip take a touch: more ways, the balance, then WeChat again
        Host.press(tip.expandButton);
        assertEquals(View.GONE, tip.expandButton.getVisibility());
        Host.press(Steps.find(tip.payTypeContainer, "余额支付"));
        assertEquals(Byte.valueOf((byte) 3), tip.payWay);
        Host.press(Steps.find(tip.payTypeContainer, "微信支付"));
        assertEquals(Byte.valueOf((byte) 2), tip.payWay);
        Host.press(tip.payButton);
        // no WeChat app on this host: the app says so, and the trade waits for WeChat's notify
        Host.await(() -> ShadowDialog.getLatestDialog() != null
                && Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("微信未安装"));
        Orders.notifyPaid(WeChatPay.tipFeeNotifyUrl, StubServer.lastTradeNo());

        OrderDetailActivity detail = (OrderDetailActivity) Host.start(new Intent(main, OrderDetailActivity.class).putExtra("ORDER_ID", order.getId()));
        Host.await(() -> Host.texts(detail.getWindow().getDecorView()).contains("已加小费"));
        assertEquals("¥15", detail.orderTabView.detailFragment.moneyView.tipView.getText().toString());
    }
}
