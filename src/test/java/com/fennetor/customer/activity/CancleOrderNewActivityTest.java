package com.fennetor.customer.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.pay.wx.WeChatPay;
import app.testing.Host;
import app.testing.Orders;
import com.fennetor.activity.OrderDetailActivity;
import com.welrotra.datatype.commerce.Order;
import stubserver.StubServer;

/** J34: cancelling an accepted order (cancel code, reason), then thanking the deliverer with a reward. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CancleOrderNewActivityTest {

    @Test
    public void cancelNeedsCodeAndReasonThenOffersTheThanksReward() {
        MainActivity main = (MainActivity) Host.firstRun();
        Orders.login(main);
        Order order = Orders.place((byte) 0);
        Orders.deliver(order.getId(), 0);
        // off the home tab: its list sets its own height on every layout pass, so another screen's start never idles
        main.findViewById(com.fennetor.fruit.R.id.tab3).performClick();
        OrderDetailActivity detail = (OrderDetailActivity) Host.start(new Intent(main, OrderDetailActivity.class).putExtra("ORDER_ID", order.getId()));
        Host.await(() -> Orders.button(detail, "取消订单") != null);
        Orders.button(detail, "取消订单").performClick();
        CancleOrderNewActivity entry = (CancleOrderNewActivity) Host.next(detail);
        Orders.button(entry, "继续取消").performClick();
        CancelReasonInputActivity input = (CancelReasonInputActivity) Host.next(entry);
        Host.await(() -> input.tagCloudView.getChildCount() == 5);

        // an accepted order asks for the cancel code, then for a reason
        input.findViewById(R.id.commit_button).performClick();
        assertEquals("请输入取消码", Orders.toast());
        input.cancelCodeEdit.setText("2468");
        input.findViewById(R.id.commit_button).performClick();
        assertEquals("请选择取消原因", Orders.toast());
        input.tagCloudView.getChildAt(0).performClick();
        input.findViewById(R.id.commit_button).performClick();

        // the deliverer had taken the order, so a thanks reward is offered; WeChat pays it
        CancelOrderRewardActivity reward = (CancelOrderRewardActivity) Host.next(input);
        Host.await(() -> reward.payTypeContainer.getChildCount() > 0);
        reward.tagCloud.getChildAt(0).performClick();
        reward.submitButton.performClick();
        Host.await(() -> "微信未安装,请安装微信或选择其他支付方式支付。".equals(Orders.toast()));
        Orders.notifyPaid(WeChatPay.rewardNotifyUrl, StubServer.lastTradeNo());

        OrderDetailActivity after = (OrderDetailActivity) Host.start(new Intent(main, OrderDetailActivity.class).putExtra("ORDER_ID", order.getId()));
        Host.await(() -> Host.texts(after.getWindow().getDecorView()).containsAll(Arrays.asList("订单已取消", "取消原因：不想买了", "已打赏")));
    }
}
