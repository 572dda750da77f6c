package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.testing.Host;
import app.testing.Orders;
import app.testing.Steps;
import cart.Cart;
import com.fennetor.activity.AddTipFeeActivity;
import com.fennetor.activity.OrderConfirmActivity;
import com.fennetor.activity.OrderTrackMapActivity;
import com.fennetor.activity.PurchaseCarNewActivity;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.fruit.R;
import com.fennetor.widget.item.order.ItemOrderBaseView;
import com.fennetor.widget.pulltorefresh.LqRecycleView;
import com.welrotra.datatype.commerce.Order;

/** The Orders tab follows an order through its statuses and offers each status's actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    @Test
    public void rowsFollowTheOrderAndTheirButtonsAct() {
        MainActivity main = (MainActivity) Host.firstRun();
        Orders.login(main);
        Order unpaid = Orders.place((byte) 2);
        Order order = Orders.place((byte) 0);
        main.findViewById(R.id.tab3).performClick();
        OrderListFragment list = (OrderListFragment) main.fragments.get(2);

        ItemOrderBaseView row = row(main, order.getId());
        assertEquals("待接单", row.statusView.getText().toString());
        assertEquals(AddTipFeeActivity.class, click(main, row.primaryButton, "加小费").getClass());
        // 立即支付 pays that same order (a time first, then on delivery): no second order
        OrderConfirmActivity confirm = (OrderConfirmActivity) click(main, row(main, unpaid.getId()).primaryButton, "立即支付");
        Host.await(() -> confirm.prePurchaseResponse != null);
        Host.press(confirm.findViewById(R.id.buttonOrder));
        Host.press(confirm.timeDialog.findViewById(R.id.bt_confirm));
        Host.press(confirm.findViewById(R.id.buttonOrder));
        Order paid = Steps.payOnDelivery(Host.next(confirm));
        assertEquals(unpaid.getId(), paid.getId());
        assertEquals(0, paid.getStatus().intValue());
        assertNull(Steps.stored(order.getId() + 1));

        Orders.deliver(order.getId(), 0);
        Orders.deliver(order.getId(), 5);
        list.onRefresh();
        row = row(main, order.getId(), "配送中");
        assertEquals(OrderTrackMapActivity.class, click(main, row.primaryButton, "订单跟踪").getClass());

        Host.press(row.secondaryButton);
        assertEquals("完成订单", row.secondaryButton.getText().toString());
        assertEquals("确认已收到商品了吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        row = row(main, order.getId(), "已完成");
        assertEquals("评价订单", row.primaryButton.getText().toString());
        assertEquals("分享领优惠", row.secondaryButton.getText().toString());

        Cart.getInstance().clear2();
        assertEquals(PurchaseCarNewActivity.class, click(main, row.tertiaryButton, "再来一单").getClass());
        assertTrue(Cart.getInstance().containsProduct(3001L));

        // a long press asks to delete, and the lifted finger opens no order page
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission prompts of the screens opened so far
        }
        Host.press(row, ViewConfiguration.getLongPressTimeout() + 200);
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(com.common.R.id.btn1).performClick();
        Host.await(() -> find(main.getWindow().getDecorView(), order.getId()) == null);
    }

    private static Activity click(Activity main, View button, String label) {
        assertEquals(label, ((android.widget.TextView) button).getText().toString());
        Host.press(button);
        return Host.next(main);
    }

    private static ItemOrderBaseView row(Activity main, long orderId) {
        return row(main, orderId, null);
    }

    /** The order's row once it shows the status: the user moves the list up until the row comes in, from its end back to its top. */
    private static ItemOrderBaseView row(Activity main, long orderId, String status) {
        ItemOrderBaseView[] row = new ItemOrderBaseView[1];
        Host.await(() -> {
            View list = ((MainActivity) main).fragments.get(2).getView();
            if ((row[0] = find(main.getWindow().getDecorView(), orderId)) == null && list != null) {
                RecyclerView rows = ((LqRecycleView) list.findViewById(R.id.pull_list_item)).getRefreshableView();
                if (rows.canScrollVertically(1)) {
                    rows.scrollBy(0, 40);
                } else {
                    rows.scrollToPosition(0);
                }
            }
            return row[0] != null && (status == null || status.equals(row[0].statusView.getText().toString()));
        });
        return row[0];
    }

    private static ItemOrderBaseView find(View v, long orderId) {
        if (v instanceof ItemOrderBaseView && ((ItemOrderBaseView) v).order.getId() == orderId) {
            return (ItemOrderBaseView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ItemOrderBaseView found = find(((ViewGroup) v).getChildAt(i), orderId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
