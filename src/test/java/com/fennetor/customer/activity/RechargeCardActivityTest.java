package com.fennetor.customer.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.IntentNavigator;
import app.testing.Host;
import app.testing.Orders;
import com.fennetor.activity.OrderConfirmActivityTest;
import com.fennetor.fruit.wxapi.WXPayEntryActivity;

/** The cash account: balance and history, and a recharge paid with WeChat (absent). */
@RunWith(RobolectricTestRunner.class)
public class RechargeCardActivityTest {

    @Test
    public void accountShowsBalanceAndHistoryAndARechargeWaitsForWeChat() {
        MainActivity main = (MainActivity) Host.firstRun();
        Orders.login(main);
        Orders.recharge();
        AccountRechargeActivity account = (AccountRechargeActivity) Host.start(new Intent(main, AccountRechargeActivity.class));
        Host.await(() -> account.totalMoneyView.getText().length() > 0);
        assertEquals("50.0", account.accountMoneyView.getText().toString());
        assertEquals(1, account.categoryAdapter.getItemCount());

        // the title's right button opens the history: the recharge is income, nothing went out
        account.findViewById(R.id.btnRight).performClick();
        TransactionListActivity history = (TransactionListActivity) Host.next(account);
        Host.await(() -> Host.texts(history.getWindow().getDecorView()).contains("+50.0元"));
        List<String> texts = Host.texts(history.getWindow().getDecorView());
        assertEquals(texts.indexOf("+50.0元"), texts.lastIndexOf("+50.0元"));

        IntentNavigator.startRechargeCard(account);
        RechargeCardActivity card = (RechargeCardActivity) Host.next(account);
        Host.await(() -> card.rechargeItems != null);
        assertEquals(3, card.rechargeItems.size());
        card.onItemClick(card.itemAdapter, null, 1);
        assertEquals("充100元到账105元", card.descText.getText().toString());
        card.rechargeButton.performClick();
        ViewGroup payWays = ShadowDialog.getLatestDialog().findViewById(R.id.container_pay_way);
        payWays.getChildAt(0).performClick();
        assertEquals("微信未安装,请安装微信或选择其他支付方式支付。", OrderConfirmActivityTest.shownDialog(null).get(0));
        assertEquals(1, WXPayEntryActivity.payType);
    }

    @Test
    public void rechargeLinkAndCategoryOpenTheRechargeCards() {
        MainActivity main = (MainActivity) Host.firstRun();
        Orders.login(main);
        AccountRechargeActivity account = (AccountRechargeActivity) Host.start(new Intent(main, AccountRechargeActivity.class));
        Host.await(() -> account.recyclerView.getChildCount() == 1);
        account.rechargeLinkView.performClick();
        assertEquals(RechargeCardActivity.class, Host.next(account).getClass());
        account.recyclerView.getChildAt(0).findViewById(R.id.btn_again).performClick();
        assertEquals(RechargeCardActivity.class, Host.next(account).getClass());
    }
}
