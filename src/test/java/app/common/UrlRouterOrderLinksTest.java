package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.share.ShareManager;
import app.testing.Host;
import app.testing.Orders;
import app.testing.Steps;
import cart.Cart;
import com.fennetor.activity.PurchaseCarNewActivity;
import stubserver.StubServer;

/** An order's linqu:// links: confirm done (after the user agrees), status feedback, share, buy again into the cart. */
@RunWith(RobolectricTestRunner.class)
public class UrlRouterOrderLinksTest {

    @Test
    public void orderLinksConfirmDoneFeedbackShareAndBuyAgain() {
        Activity main = Host.firstRun();
        Orders.login(main);
        long id = Orders.place((byte) 0).getId();
        Orders.deliver(id, 0);

        ShadowAlertDialog.reset();
        assertTrue(UrlRouter.routeUrl(main, "linqu://customer/complete_order?orderId=" + id, ""));
        Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("确认已收到商品了吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> Steps.stored(id).getStatus() == 2);

        assertTrue(UrlRouter.routeUrl(main, "linqu://customer/feedback?action=received&orderId=" + id, ""));
        Host.await(() -> StubServer.submissions("OrderStatusFeedback", id) == 1);

        // the order's share picture goes to WeChat, which this host lacks
        ShadowToast.reset();
        assertTrue(UrlRouter.routeUrl(main, "linqu://customer/orderShare?orderId=" + id, ""));
        Host.await(() -> ShadowDialog.getLatestDialog().findViewById(com.common.R.id.use_button) != null);
        ShadowDialog.getLatestDialog().findViewById(com.common.R.id.use_button).performClick();
        Host.await(() -> "微信未安装".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShareManager.getInstance().pendingRequest.getUrl().endsWith("/h5app/share.png?orderId=" + id));

        assertTrue(UrlRouter.routeUrl(main, "linqu://customer/repeatOrder?orderId=" + id, ""));
        Intent[] cart = new Intent[1];
        Host.await(() -> (cart[0] = shadowOf(main).getNextStartedActivity()) != null && cart[0].getComponent() != null);
        assertEquals(PurchaseCarNewActivity.class.getName(), cart[0].getComponent().getClassName());
        assertTrue(Cart.getInstance().containsProduct(3001L));
        Cart.getInstance().clear2();
    }
}
