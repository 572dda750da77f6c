package app.order.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.Host;
import app.testing.Orders;
import app.testing.Steps;
import com.fennetor.customer.R;
import com.fennetor.customer.activity.MainActivity;
import com.welrotra.datatype.commerce.Order;

/** At the next start the home screen asks to rate the done order; rating it with a product closes the pop-up. */
@RunWith(RobolectricTestRunner.class)
public class OrderCommentFragmentTest {

    @Test
    public void homePopupRatesThePendingOrder() {
        MainActivity first = (MainActivity) Host.firstRun();
        Orders.login(first);
        Order order = Orders.place((byte) 0);
        Orders.deliver(order.getId(), 0);
        Orders.deliver(order.getId(), 5);
        Orders.deliver(order.getId(), 1);
        // off the home tab: its list sets its own height on every layout pass, so another screen's start never idles
        first.findViewById(com.fennetor.fruit.R.id.tab3).performClick();

        MainActivity main = (MainActivity) Host.launch();
        OrderCommentFragment[] popup = new OrderCommentFragment[1];
        Host.await(() -> (popup[0] = (OrderCommentFragment) main.getSupportFragmentManager().findFragmentByTag("OrderCommentFragment")) != null
                && popup[0].productContainer != null && popup[0].productContainer.getChildCount() == 1);
        OrderCommentFragment rate = popup[0];
        assertEquals("评价配送员:张师傅", rate.deliverText.getText().toString());

        rate.ratingBar.setRating(3.5f);
        assertEquals("满意", rate.ratingLabel.getText().toString());
        // the product's stars lie under the deliverer's options: the pop-up scrolls to them, a touch on them rates it
        RatingBar product = rate.productContainer.getChildAt(0).findViewById(R.id.rating_bar);
        Host.press(product);
        assertTrue(product.getRating() > 0);
        Host.press(rate.submitButton);
        // both the order's and the product's comment must be kept before the pop-up closes
        Host.await(() -> main.getSupportFragmentManager().findFragmentByTag("OrderCommentFragment") == null);
        assertEquals("订单已评价成功", Orders.toast());
        assertEquals(7, Steps.stored(order.getId()).getQuality().intValue());
    }
}
