package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.common.UserManager;
import app.fragments.OrderListFragment;
import app.list.adapter.OrderAdapter2;
import app.testing.Host;
import app.testing.Orders;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.customer.activity.RechargeCardActivity;
import com.fennetor.widget.item.coupon.ItemCouponNormal;
import com.fennetor.widget.item.order.ItemOrderBaseView;
import com.fennetor.widget.item.purchase.ItemPurchaseFee;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;

/** Placing an order: confirm (address, time, remark, coupon, fees) and the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    @Test
    public void placesAnOrderWithRemarkCouponAndBalanceThatShowsInTheOrderList() {
        MainActivity main = (MainActivity) Host.firstRun();
        Orders.login(main);
        Orders.recharge();
        CouponListActivityTest.redeem(main, "SONGHUO");
        assertEquals("兑换成功", CouponListActivityTest.toast());
        OrderConfirmActivity confirm = confirmScreen(main);
        // 2 x 12.8 + 6.5 and 5 for delivery
        assertEquals("37.1", confirm.payTotalView.getText().toString());

        confirm.couponLayout.performClick();
        CouponSelectActivity select = (CouponSelectActivity) Host.next(confirm);
        PurchaseCarNewActivityTest.rows(select.getLoadMoreHelper().recyclerView, ItemCouponNormal.class).get(0).performClick();
        returnResult(confirm, select);
        assertEquals("35.1", confirm.payTotalView.getText().toString());

        confirm.remarkLayout.performClick();
        GetOrderRequestActivity remark = (GetOrderRequestActivity) Host.next(confirm);
        shadowOf(remark.gridView).performItemClick(0);
        remark.commentInput.setText("谢谢");
        remark.commentContainer.performClick();
        returnResult(confirm, remark);
        assertEquals("不要辣,谢谢", confirm.order.getComment());

        confirm.deliverTimeRow.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("今天 11:00-13:00", confirm.order.getDeliverTime());
        confirm.findViewById(R.id.buttonOrder).performClick();
        PurchaseConfirmActivity pay = (PurchaseConfirmActivity) Host.next(confirm);
        Host.await(() -> pay.payTypeContainer.getChildCount() > 0);
        // the balance of 50 covers it all
        assertEquals("35.1", pay.offsetView.getText().toString());
        assertEquals("0", pay.payAmountView.getText().toString());

        Host.press(pay.payButton);
        assertEquals("支付成功", shownDialog(null).get(0));
        main.findViewById(R.id.tab3).performClick();
        long id = pay.order.getId();
        OrderListFragment orders = (OrderListFragment) main.fragments.get(2);
        Host.await(() -> orders.getRecyclerView() != null && PurchaseCarNewActivityTest.rows(orders.getRecyclerView(), ItemOrderBaseView.class)
                .stream().anyMatch(row -> row.order.getId() == id));
    }

    @Test
    public void refusesWithoutTimeOrAddressAndShowsTheServersBalanceMessage() {
        MainActivity main = (MainActivity) Host.firstRun();
        Orders.login(main);
        OrderConfirmActivity confirm = confirmScreen(main);
        // the title's 充值 follows the server's recharge link to the recharge cards
        Host.click(confirm.getWindow().getDecorView(), "充值");
        assertEquals(RechargeCardActivity.class, Host.next(confirm).getClass());

        // no time yet: the time picker opens instead
        confirm.findViewById(R.id.buttonOrder).performClick();
        assertTrue(confirm.timeDialog.isShowing());
        confirm.timeDialog.findViewById(R.id.bt_confirm).performClick();
        assertEquals("立即送出", confirm.deliverTimeView.getText().toString());

        // an address the server has not saved (no id) is refused, and the address list opens
        UserAddress saved = UserManager.getCurrentAddress();
        UserAddress unsaved = new UserAddress();
        unsaved.setCommunityName(saved.getCommunityName());
        UserManager.getSession().setUserAddress(unsaved);
        confirm.findViewById(R.id.buttonOrder).performClick();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择或者新增一个地址", shadowOf(refused).getMessage().toString());
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AddressManageActivity.class, Host.next(confirm).getClass());

        UserManager.getSession().setUserAddress(saved);
        confirm.findViewById(R.id.buttonOrder).performClick();
        PurchaseConfirmActivity pay = (PurchaseConfirmActivity) Host.next(confirm);
        Host.await(() -> pay.payTypeContainer.getChildCount() > 1);
        Host.press(pay.payTypeContainer.getChildAt(1));
        Dialog before = ShadowDialog.getLatestDialog();
        Host.press(pay.payButton);
        assertEquals("余额不足[1006]", shownDialog(before).get(1));
    }

    @Test
    public void aRowPricesItsItemWithTheAttributeTimesTheCount() {
        Product pear = new Product();
        pear.setMerchantId(2001L);
        pear.setName("梨");
        pear.setUnitPrice(10.0);
        pear.setAttribute("大果");
        pear.setAttributePrice(2.5);
        OrderItem item = new OrderItem();
        item.setProduct(pear);
        item.setCount(3);
        Order order = new Order();
        order.setOrderItems(new ArrayList<OrderItem>(Arrays.asList(item)));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        View row = new OrderAdapter2(screen, order).getView(0, null, new FrameLayout(screen));
        assertEquals("37.5", ((TextView) row.findViewById(R.id.tv_product_price)).getText().toString());
    }

    /** The apples and banana of shop 2001 (the user logged in) checked out from the cart, priced. */
    static OrderConfirmActivity confirmScreen(Activity main) {
        PurchaseCarNewActivity cart = PurchaseCarNewActivityTest.cartOf(main);
        PurchaseCarNewActivityTest.rows(cart.getLoadMoreHelper().recyclerView, ItemPurchaseFee.class).get(0).findViewById(R.id.button_checkout).performClick();
        OrderConfirmActivity confirm = (OrderConfirmActivity) Host.next(cart);
        Host.await(() -> confirm.prePurchaseResponse != null);
        return confirm;
    }

    /** The same with the first time slot chosen and submitted: the payment screen, its pay ways loaded. */
    public static PurchaseConfirmActivity payScreen(Activity main) {
        OrderConfirmActivity confirm = confirmScreen(main);
        confirm.deliverTimeRow.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        confirm.findViewById(R.id.buttonOrder).performClick();
        PurchaseConfirmActivity pay = (PurchaseConfirmActivity) Host.next(confirm);
        Host.await(() -> pay.payTypeContainer.getChildCount() > 0);
        return pay;
    }

    /** Waits for an alert other than before (not a loading dialog) to show; returns its texts. */
    public static List<String> shownDialog(Dialog before) {
        Host.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void returnResult(Activity to, Activity from) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
