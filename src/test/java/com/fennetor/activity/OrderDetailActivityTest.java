package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.action.AddOrderCommentAction;
import app.fragments.OrderDetailFragment2;
import app.testing.Host;
import app.testing.Orders;
import app.testing.Steps;
import app.util.cache.LongValue;
import com.fennetor.customer.activity.DeliverInformationActivity;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.customer.widget.OrderStatusLinkColorTextView;
import com.fennetor.widget.item.order.ItemOrderBaseView;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.converter.UserDataConverter;

/** An order's detail (status timeline with actions, items) follows the order; the deliverer's profile opens from it. */
@RunWith(RobolectricTestRunner.class)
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
        // the 订单详情 tab: the merchant's row and the order's items show; the row opens the merchant's products
        showTab(detail, "订单详情");
        View page = detail.orderTabView.detailFragment.getView();
        Host.press(page.findViewById(com.fennetor.fruit.R.id.merchant_top));
        assertEquals(ProductActivity.class, Host.next(detail).getClass());
        View item = page.findViewById(com.fennetor.fruit.R.id.product_name);
        item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), true);
        assertTrue(item.getGlobalVisibleRect(new Rect()));
        showTab(detail, "订单状态");
        Host.click(detail.getWindow().getDecorView(), "更多");
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("联系配送员"));

        Orders.deliver(order.getId(), 5);
        EventBus.getDefault().post(new LongValue(order.getId()));
        Host.await(() -> texts(detail).contains("配送中"));
        assertEquals("追加付款", status.actionButtons[0].getText().toString());

        // the earlier statuses lie further down the timeline: the user scrolls it until that one shows
        RecyclerView timeline = status.getRecyclerView();
        TextView[] found = new TextView[1];
        Host.await(() -> {
            timeline.scrollBy(0, 40);
            return (found[0] = find(timeline, OrderStatusLinkColorTextView.class, "张师傅已接单")) != null;
        });
        TextView link = found[0];
        // his number: the app asks for the phone first, and the call goes out once the user allows it
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[1].onClick(link);
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:13800000501", shadowOf(detail).getNextStartedActivity().getDataString());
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

        // the order done and rated two stars (QUALITY counts half stars), he has a comment; his stats page
        // (DeliverInfoActivity: no screen of the program starts it) opens for him with his five stars in a row
        Orders.deliver(order.getId(), 1);
        Map<String, Object> rating = new HashMap<String, Object>();
        rating.put("ORDER_ID", order.getId());
        rating.put("QUALITY", (byte) 4);
        rating.put("COMMENT", "很准时");
        rating.put("COMMENT_OPTIONS", new ArrayList<String>());
        assertEquals(0, AddOrderCommentAction.getInstance().execute(rating).get("STATUS"));
        DeliverInfoActivity stats = (DeliverInfoActivity) Host.start(new Intent(deliver, DeliverInfoActivity.class)
                .putExtra("DELIVER_USER", UserDataConverter.convert(deliver.deliverUser)));
        ViewGroup stars = stats.headerView.findViewById(com.fennetor.fruit.R.id.rb_merchant_quality);
        Host.await(() -> stars.isShown() && stars.getHeight() > 0);
        assertEquals(5, stars.getChildCount());
        for (int i = 0; i < 5; i++) {
            View star = stars.getChildAt(i);
            assertTrue(star.getWidth() > 0 && star.getHeight() > 0 && star.getTop() == 0);
            assertTrue(i == 0 || star.getLeft() >= stars.getChildAt(i - 1).getRight());
        }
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

    /** The user taps the tab and the pager slides to its page. */
    private static void showTab(OrderDetailActivity detail, String tab) {
        Host.press(Steps.find(detail.getWindow().getDecorView(), tab));
        Host.settle(detail.orderTabView.viewPager);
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
