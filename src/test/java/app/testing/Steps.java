package app.testing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import androidx.fragment.app.Fragment;

import org.robolectric.shadows.ShadowToast;

import app.action.OrderDetailTask;
import com.fennetor.activity.PurchaseConfirmActivity;
import com.fennetor.customer.activity.discard.DiscoverActivity;
import com.fennetor.fruit.R;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.fragment.discard.DiscoverChildListFragment;

/** Steps the user takes on the screens (tap a text, read the toast, pay on delivery) and the order as the stand-in server keeps it. */
public final class Steps {

    private Steps() {
    }

    /** The photo feed's hot list, once it shows posts. */
    public static DiscoverChildListFragment hotFeed(DiscoverActivity page) {
        DiscoverChildListFragment[] hot = new DiscoverChildListFragment[1];
        Host.await(() -> {
            for (Fragment f : page.discoverFragment.getChildFragmentManager().getFragments()) {
                if (f instanceof DiscoverChildListFragment && ((DiscoverChildListFragment) f).tag == 0) {
                    hot[0] = (DiscoverChildListFragment) f;
                }
            }
            return hot[0] != null && hot[0].adapter2.getCount() > 0;
        });
        return hot[0];
    }

    /** On the payment screen: cash on delivery, pay; returns the placed order as the server keeps it. */
    public static Order payOnDelivery(Activity paymentScreen) {
        PurchaseConfirmActivity pay = (PurchaseConfirmActivity) paymentScreen;
        Host.await(() -> find(pay.getWindow().getDecorView(), "货到付款") != null);
        Host.press(find(pay.getWindow().getDecorView(), "货到付款"));
        Order sent = pay.order;
        Host.press(pay.findViewById(R.id.btn_pay));
        // the server's order replaces the one sent (which already has an id when an unpaid order is paid)
        Host.await(() -> pay.order != sent && pay.order.getId() != null);
        Order order = stored(pay.order.getId());
        if (order.getPayWay() == null || order.getPayWay() != 0) {
            throw new AssertionError("not paid on delivery: pay way " + order.getPayWay());
        }
        return order;
    }

    /** The order as the stand-in server keeps it, read with the app's order-detail action. */
    public static Order stored(long orderId) {
        Map<String, Object> in = new HashMap<String, Object>();
        in.put("ORDER_ID", orderId);
        return (Order) OrderDetailTask.getLongitude().execute(in).get("ORDER");
    }

    /** Taps the view showing this text: the nearest clickable view that holds it, or its row of a list. */
    public static void tap(Activity screen, String text) {
        View v = find(screen.getWindow().getDecorView(), text);
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.isClickable()) {
            v.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        }
    }

    /** The text of the last toast (the app's CustomToast keeps one toast and changes the text of its view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast.getView() != null ? Host.texts(toast.getView()).get(0) : ShadowToast.getTextOfLatestToast();
    }

    /** The view showing exactly this text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
