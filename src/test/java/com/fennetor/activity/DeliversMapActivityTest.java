package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import app.common.UrlRouter;
import app.testing.Host;
import app.testing.Orders;
import app.testing.Steps;
import com.fennetor.customer.activity.SuiYiGouOrderConfirmActivity;
import com.welrotra.datatype.commerce.Order;

/** Deliverers nearby on the map (a point there starts a 随意购 order), errand categories, nearby finished orders. */
@RunWith(RobolectricTestRunner.class)
public class DeliversMapActivityTest {

    @Test
    public void deliverersCategoriesAndNearbyOrders() {
        Activity main = Host.firstRun();
        UrlRouter.routeUrl(main, "linqu://customer/deliverMap", "");
        DeliversMapActivity map = (DeliversMapActivity) Host.next(main);
        Host.await(() -> map.delivers != null);
        assertTrue(Host.texts(map.getWindow().getDecorView()).contains("附近有3位配送员"));
        // the user pans to another point: its nearest place names the order's address
        map.baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(31.2362, 121.4830)).zoom(15).build()));
        Host.await(() -> Host.texts(map.getWindow().getDecorView()).contains("福州路公寓"));
        Host.press(map.findViewById(R.id.confirm_btn));
        SuiYiGouOrderConfirmActivity confirm = (SuiYiGouOrderConfirmActivity) Host.next(map);
        Host.await(() -> confirm.prePurchaseResponse != null);
        confirm.topView.setContent("一瓶水");
        confirm.customerNameView.setText("孙八");
        confirm.customerPhoneView.setText("13800007777");
        Host.press(confirm.findViewById(R.id.deliver_time2));
        Host.press(confirm.findViewById(R.id.purchase_confirm));
        Host.logIn(Host.next(confirm));
        Host.press(confirm.findViewById(R.id.purchase_confirm));
        Order order = Steps.payOnDelivery(Host.next(confirm));
        assertEquals(31.2362, order.getLatitude(), 1e-6);
        assertTrue(order.getCustomerAddress().startsWith("福州路公寓\n"));
        assertEquals("1小时内送达", order.getDeliverTime());
        // the map's own 返回, at the page's top, takes the finger
        Host.press(map.findViewById(R.id.btnBack));
        assertTrue(map.isFinishing());

        // a deliverer finishes it: it shows among the nearby orders, and opens as a 随意购 order again
        Orders.deliver(order.getId(), 0);
        Orders.deliver(order.getId(), 5);
        Orders.deliver(order.getId(), 1);
        NearByOrderListActivity nearby = (NearByOrderListActivity) Host.start(new Intent(main, NearByOrderListActivity.class));
        Host.await(() -> nearby.orders != null && !nearby.orders.isEmpty());
        nearby.findViewById(R.id.home_order_container).performClick();
        assertTrue(Host.next(nearby) instanceof SuiYiGouOrderConfirmActivity);

        UrlRouter.routeUrl(main, "linqu://customer/all", "");
        Activity categories = Host.next(main);
        Host.await(() -> Steps.find(categories.getWindow().getDecorView(), "买药") != null);
        Steps.tap(categories, "买药");
        assertEquals(WebViewActivity.class, Host.next(categories).getClass());
    }
}
