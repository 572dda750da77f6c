package com.fennetor.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.Host;
import app.testing.Orders;
import app.testing.Steps;
import com.fennetor.customer.R;
import com.welrotra.datatype.commerce.Order;

/** Rating a done order from the order list: the deliverer's stars and options, and a product's stars. */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluationActivityTest {

    @Test
    public void ratingNeedsTheDeliverersStarsThenKeepsTheComment() {
        MainActivity main = (MainActivity) Host.firstRun();
        Orders.login(main);
        Order order = Orders.place((byte) 0);
        Orders.deliver(order.getId(), 0);
        Orders.deliver(order.getId(), 5);
        Orders.deliver(order.getId(), 1);
        main.findViewById(com.fennetor.fruit.R.id.tab3).performClick();
        Host.await(() -> Orders.button(main, "评价订单") != null);
        Orders.button(main, "评价订单").performClick();
        OrderEvaluationActivity rate = (OrderEvaluationActivity) Host.next(main);
        Host.await(() -> "评价配送员:张师傅".equals(rate.deliverNameView.getText().toString()));

        // a product rated but no stars for the deliverer: the order's rating is asked for and not sent
        ((RatingBar) rate.commentContainer.getChildAt(0).findViewById(R.id.rb_order_comment)).setRating(4);
        Host.press(rate.submitButton);
        assertEquals("请选择评分等级", Orders.toast());
        assertNull(Steps.stored(order.getId()).getQuality());

        rate.ratingBar.setRating(4.5f);
        assertEquals("完美", rate.levelView.getText().toString());
        assertEquals("送货快", rate.tagBox1.getText().toString());
        rate.tagBox1.setChecked(true);
        rate.commentInput.setText("很准时");
        Host.press(rate.submitButton);
        Host.await(() -> "订单已评价成功".equals(rate.titleView.getText().toString()));
        Order stored = Steps.stored(order.getId());
        assertEquals(9, stored.getQuality().intValue());
        assertEquals("送货快，很准时", stored.getQualityComment());
        // the form and its 提交 are gone, so the rating cannot be sent twice
        assertNull(Orders.button(rate, "提交"));
    }
}
