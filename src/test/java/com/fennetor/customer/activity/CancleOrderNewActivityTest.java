package com.fennetor.customer.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.fragments.OrderDetailFragment2;
import app.pay.wx.WeChatPay;
import app.testing.Host;
import app.testing.Orders;
import app.testing.Steps;
import com.fennetor.activity.OrderDetailActivity;
import com.welrotra.datatype.commerce.Order;
import stubserver.StubServer;

/** Cancelling an accepted order (cancel code, reason), then thanking the deliverer with a reward. */
@RunWith(RobolectricTestRunner.class)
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
        Host.press(reward.tagCloud.getChildAt(0));
        // the rows below take a touch: Alipay, UnionPay, then WeChat again
        Host.press(Steps.find(reward.payTypeContainer, "支付宝"));
        assertEquals(Byte.valueOf((byte) 1), reward.payWay);
        Host.press(Steps.find(reward.payTypeContainer, "银联支付"));
        assertEquals(Byte.valueOf((byte) 7), reward.payWay);
        Host.press(Steps.find(reward.payTypeContainer, "微信支付"));
        assertEquals(Byte.valueOf((byte) 2), reward.payWay);
        Host.press(reward.submitButton);
        Host.await(() -> "微信未安装,请安装微信或选择其他支付方式支付。".equals(Orders.toast()));
        Orders.notifyPaid(WeChatPay.rewardNotifyUrl, StubServer.lastTradeNo());

        OrderDetailActivity after = (OrderDetailActivity) Host.start(new Intent(main, OrderDetailActivity.class).putExtra("ORDER_ID", order.getId()));
        // the status timeline is a list of its own: its rows are read as it is scrolled down
        List<String> seen = new ArrayList<String>();
        Host.await(() -> {
            seen.addAll(Host.texts(after.getWindow().getDecorView()));
            OrderDetailFragment2 status = after.orderTabView.statusFragment;
            if (status != null && status.pullHelper != null) {
                status.getRecyclerView().scrollBy(0, 40);
            }
            return seen.containsAll(Arrays.asList("订单已取消", "取消原因：不想买了", "已打赏"));
        });
    }
}
