package com.fennetor.fruit.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.pay.wx.WeChatPay;
import app.testing.Host;
import app.testing.Orders;
import cart.Cart;
import com.fennetor.activity.OrderConfirmActivityTest;
import com.fennetor.activity.OrderDetailActivity;
import com.fennetor.activity.PurchaseConfirmActivity;
import com.fennetor.customer.activity.MainActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

/** Paying with WeChat: WeChat is absent, and the result screen shows what the server says of the trade. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void anOrderStaysUnpaidUntilWeChatNotifiesItsTrade() {
        MainActivity main = (MainActivity) Host.firstRun();
        Orders.login(main);
        PurchaseConfirmActivity pay = OrderConfirmActivityTest.payScreen(main);
        // WeChat is the first pay way and preselected
        Host.press(pay.payButton);
        assertEquals("微信未安装,请安装微信或选择其他支付方式支付。", OrderConfirmActivityTest.shownDialog(null).get(0));
        // the order was placed: shop 2001's items left the cart, the crisps of the other shop stay
        assertEquals(1, Cart.getInstance().getTotalCount());
        assertEquals(0, WXPayEntryActivity.payType);

        // WeChat's callback, as it would come had WeChat been installed: the trade the server made for the order
        WXPayEntryActivity.outTradeNo = WeChatPay.dateFormat.format(new Date()) + "_" + WXPayEntryActivity.orderId;
        WXPayEntryActivity entry = (WXPayEntryActivity) Host.start(new Intent(main, WXPayEntryActivity.class));
        assertEquals("支付失败", result(entry, -2).get(0));
        assertEquals("支付失败", result(entry, 0).get(0));

        Orders.notifyPaid(WeChatPay.tradeNotifyUrl, WXPayEntryActivity.outTradeNo);
        List<String> paid = result(entry, 0);
        assertEquals("支付成功", paid.get(0));
        assertTrue(paid.contains("查看订单"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity detail = Host.next(entry);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        assertEquals(WXPayEntryActivity.orderId, (Long) detail.getIntent().getLongExtra("ORDER_ID", 0));
    }

    private static List<String> result(WXPayEntryActivity entry, int errCode) {
        Dialog before = ShadowDialog.getLatestDialog();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        return OrderConfirmActivityTest.shownDialog(before);
    }
}
