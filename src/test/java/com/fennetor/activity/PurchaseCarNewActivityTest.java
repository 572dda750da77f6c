package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.IntentNavigator;
import app.home.ui.HomeFragment;
import app.testing.Host;
import cart.Cart;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.widget.item.purchase.ItemPurchaseFee;
import com.fennetor.widget.item.purchase.ItemPurchaseMerchantTitle;
import com.fennetor.widget.item.purchase.ItemPurchaseProduct;

/** The cart: items grouped by merchant, counts edited, checkout behind the login gate. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCarNewActivityTest {

    @Test
    public void groupsByMerchantEditsCountsAndChecksOutOneMerchantAfterLogin() {
        PurchaseCarNewActivity cart = cartOf(Host.firstRun());
        RecyclerView rv = cart.getLoadMoreHelper().recyclerView;
        assertEquals(2, rows(rv, ItemPurchaseMerchantTitle.class).size());
        List<ItemPurchaseProduct> items = rows(rv, ItemPurchaseProduct.class);
        assertEquals(3, items.size());

        items.get(1).findViewById(R.id.view_purchase_add).performClick();
        rows(rv, ItemPurchaseProduct.class).get(0).findViewById(R.id.view_purchase_decrease).performClick();
        assertEquals(4, Cart.getInstance().getTotalCount());
        assertEquals(12.8 + 2 * 6.5 + 7.5, Cart.getInstance().getTotalPrice(), 0.001);

        // not logged in yet: the gate opens the bind screen, and checkout resumes after it
        rows(rv, ItemPurchaseFee.class).get(0).findViewById(R.id.button_checkout).performClick();
        Host.logIn(Host.next(cart));
        shadowOf(cart).receiveResult(shadowOf(cart).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        OrderConfirmActivity confirm = (OrderConfirmActivity) Host.next(cart);
        assertEquals(2, confirm.order.getOrderItems().size());
        assertEquals(Long.valueOf(2001), confirm.order.getOrderItems().get(1).getProduct().getMerchantId());
    }

    @Test
    public void belowTheMerchantMinimumCheckoutIsIgnoredAndClearingEmptiesTheCart() {
        MainActivity main = (MainActivity) Host.firstRun();
        ProductDetailActivity detail = add(main, 2001L, 3002L, 1);
        detail.findViewById(R.id.cart_icon).performClick();
        PurchaseCarNewActivity cart = (PurchaseCarNewActivity) Host.next(detail);
        // 6.5 is below the shop's minimum of 20
        rows(cart.getLoadMoreHelper().recyclerView, ItemPurchaseFee.class).get(0).findViewById(R.id.button_checkout).performClick();
        for (Intent started; (started = shadowOf(cart).getNextStartedActivity()) != null; ) {
            assertEquals(null, started.getComponent());
        }

        cart.findViewById(R.id.btnRight).performClick();
        ((com.common.dialog.CustomDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
        assertTrue(cart.isFinishing());
        assertEquals(0, Cart.getInstance().getTotalCount());

        // with an empty cart the home screen's cart button opens the empty-cart screen, which leads home
        HomeFragment home = main.homeFragment;
        home.getView().findViewById(R.id.btn_purchase).performClick();
        Activity empty = Host.next(main);
        assertEquals(EmptyPurchaseCarActivity.class, empty.getClass());
        empty.findViewById(R.id.go_home_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }

    /** Two apples and a banana of one shop, crisps of another, added on their detail screens; then the cart. */
    static PurchaseCarNewActivity cartOf(Activity main) {
        ProductDetailActivity detail = add(main, 2001L, 3001L, 2);
        add(main, 2001L, 3002L, 1);
        add(main, 2003L, 3007L, 1);
        detail.findViewById(R.id.cart_icon).performClick();
        return (PurchaseCarNewActivity) Host.next(detail);
    }

    static ProductDetailActivity add(Activity from, long merchant, long product, int times) {
        IntentNavigator.startProductDetail(from, merchant, product);
        ProductDetailActivity d = (ProductDetailActivity) Host.next(from);
        Host.await(() -> d.product != null);
        for (int i = 0; i < times; i++) {
            d.findViewById(R.id.buy_btn).performClick();
        }
        return d;
    }

    /** The list's rows of one kind, after laying the whole list out. */
    static <T extends View> List<T> rows(RecyclerView rv, Class<T> type) {
        Host.await(() -> true);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<T> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (type.isInstance(rv.getChildAt(i))) {
                out.add(type.cast(rv.getChildAt(i)));
            }
        }
        return out;
    }
}
