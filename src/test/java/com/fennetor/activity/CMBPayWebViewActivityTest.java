package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.testing.Host;
import app.testing.Orders;

/** The other pay ways of the payment screen: bank card page, Alipay and UnionPay, none of which pays. */
@RunWith(RobolectricTestRunner.class)
public class CMBPayWebViewActivityTest {

    @Test
    public void bankCardOpensTheBankPageAndAlipayAndUnionPayStayUnpaid() {
        Activity main = Host.firstRun();
        Orders.login(main);
        PurchaseConfirmActivity pay = OrderConfirmActivityTest.payScreen(main);
        // the server hides Alipay, bank card and UnionPay until the list is expanded
        assertEquals(View.GONE, pay.payTypeContainer.getChildAt(4).getVisibility());
        Host.press(pay.expandButton);
        assertEquals("银行卡支付", Host.texts(pay.payTypeContainer.getChildAt(4)).get(0));
        Host.press(pay.payTypeContainer.getChildAt(4));
        Host.press(pay.payButton);
        CMBPayWebViewActivity bank = (CMBPayWebViewActivity) Host.next(pay);
        assertTrue(bank.getIntent().getStringExtra("WEB_URL").matches("http://.*/h5app/cmbpay.html\\?out_trade_no=\\d{8}_" + pay.order.getId()));
        assertTrue(Host.texts(bank.getWindow().getDecorView()).contains("银行卡支付"));

        // Alipay answers "cancelled": a message and the pay-failure dialog
        PurchaseConfirmActivity alipay = OrderConfirmActivityTest.payScreen(main);
        Host.press(alipay.expandButton);
        Host.press(alipay.payTypeContainer.getChildAt(3));
        Host.press(alipay.payButton);
        assertEquals("支付失败", OrderConfirmActivityTest.shownDialog(null).get(0));
        assertEquals("支付已取消", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // UnionPay has no plug-in; when it reports success the server is asked and says unpaid
        PurchaseConfirmActivity union = OrderConfirmActivityTest.payScreen(main);
        Host.press(union.expandButton);
        Host.press(union.payTypeContainer.getChildAt(5));
        Host.press(union.payButton);
        Host.await(() -> union.unionPayTradeNumber != null);
        Dialog before = ShadowDialog.getLatestDialog();
        union.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        assertEquals("支付失败", OrderConfirmActivityTest.shownDialog(before).get(0));
    }
}
