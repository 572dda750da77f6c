package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.fragments.OrderDetailFragment2;
import app.testing.Host;
import app.testing.Orders;
import app.util.cache.LongValue;
import com.fennetor.customer.activity.DeliverInformationActivity;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.customer.widget.OrderStatusLinkColorTextView;
import com.fennetor.widget.item.order.ItemOrderBaseView;
import com.welrotra.datatype.commerce.Order;

/** J30: an order's detail (status timeline with actions, items) follows the order; the deliverer's profile opens from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderDetailActivityTest {

    @Test
    public void detailFollowsTheOrderAndOpensTheDeliverer() {
        MainActivity main = (MainActivity) Host.firstRun();
        Orders.login(main);
        Order order = Orders.place((byte) 0);
        Orders.deliver(order.getId(), 0);
        main.findViewById(com.fennetor.fruit.R.id.tab3).performClick();
        ItemOrderBaseView[] row = new ItemOrderBaseView[1];
        Host.await(() -> (row[0] = find(main.getWindow().getDecorView(), ItemOrderBaseView.class, "已接单")) != null);
        row[0].performClick();
        OrderDetailActivity detail = (OrderDetailActivity) Host.next(main);

        Host.await(() -> texts(detail).contains("快递员已接单") && texts(detail).contains("红富士苹果"));
        OrderDetailFragment2 status = detail.orderTabView.statusFragment;
        assertEquals("订单跟踪", status.actionButtons[0].getText().toString());
        assertEquals("取消订单", status.actionButtons[1].getText().toString());
        Host.click(detail.getWindow().getDecorView(), "更多");
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("联系配送员"));

        Orders.deliver(order.getId(), 5);
        EventBus.getDefault().post(new LongValue(order.getId()));
        Host.await(() -> texts(detail).contains("配送中"));
        assertEquals("追加付款", status.actionButtons[0].getText().toString());

        TextView link = find(detail.getWindow().getDecorView(), OrderStatusLinkColorTextView.class, "张师傅已接单");
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        DeliverInformationActivity deliver = (DeliverInformationActivity) Host.next(detail);
        Host.await(() -> "张师傅".equals(deliver.nameText.getText().toString()));
        assertEquals("35岁", deliver.ageText.getText().toString());
        deliver.favoriteButton.performClick();
        Host.await(() -> deliver.favorite);
        deliver.blackListButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> "请先取消收藏".equals(Orders.toast()));
        assertTrue(!deliver.blackListed);
    }

    @Test
    public void moreCallsTheMerchantOfAPurchase() {
        MainActivity main = (MainActivity) Host.firstRun();
        Orders.login(main);
        Order order = Orders.place((byte) 0);
        OrderDetailActivity detail = (OrderDetailActivity) Host.start(new Intent(main, OrderDetailActivity.class).putExtra("ORDER_ID", order.getId()));
        Host.await(() -> detail.order != null);
        Host.click(detail.getWindow().getDecorView(), "更多");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Host.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "联系商家");
        assertEquals("tel:021-60000001", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    private static String texts(Activity a) {
        return Host.texts(a.getWindow().getDecorView()).toString();
    }

    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && Host.texts(v).toString().contains(text)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
