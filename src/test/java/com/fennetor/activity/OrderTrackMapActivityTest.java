package com.fennetor.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.Host;
import app.testing.Orders;
import com.fennetor.activity.chat.ChatGroupActivity;
import com.fennetor.customer.activity.MainActivity;
import com.welrotra.datatype.commerce.Order;

/** The track screen polls the courier's position (GetLocation) and shows it on the map with the tip. */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackMapActivityTest {

    @Test
    public void courierPositionIsPolledOntoTheMap() {
        MainActivity main = (MainActivity) Host.firstRun();
        Orders.login(main);
        Order order = Orders.place((byte) 0);
        Orders.deliver(order.getId(), 0);
        Orders.deliver(order.getId(), 5);
        main.findViewById(com.fennetor.fruit.R.id.tab3).performClick();
        View[] track = new View[1];
        Host.await(() -> (track[0] = Orders.button(main, "订单跟踪")) != null);
        Host.press(track[0]);
        OrderTrackMapActivity map = (OrderTrackMapActivity) Host.next(main);

        // the first poll comes a second after resume, on the activity's timer
        Host.await(() -> map.tipLinkText.getText().toString().equals("张师傅正在配送"));
        assertEquals(View.GONE, map.remindCard.getVisibility());
        // the map is fitted to the destination, the merchant and the courier (seed: 31.232, 121.476)
        double lat = map.baiduMap.getMapStatus().target.latitude;
        assertEquals(31.23, lat, 0.01);
        // 聊天, the word on the message icon, leaves the tap to the icon: the chat with the courier opens
        Host.press(map.messageIcon);
        assertEquals(ChatGroupActivity.class, Host.next(map).getClass());
    }
}
