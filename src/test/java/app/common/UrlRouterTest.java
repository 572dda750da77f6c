package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.testing.Host;
import com.fennetor.activity.BindAccountActivity;
import com.fennetor.activity.CouponListActivity;
import com.fennetor.activity.MerchantListActivity;
import com.fennetor.activity.WebViewActivity;

/** Links: web pages, the app's own linqu:// routes and unknown schemes. */
@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {

    @Test
    public void routesWebPagesAndTheAppsOwnLinks() {
        Activity main = Host.firstRun();

        assertTrue(UrlRouter.routeUrl(main, "https://pages.example/a?x=1", "标题"));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://pages.example/a?x=1", web.getStringExtra("WEB_URL"));
        assertEquals("标题", web.getStringExtra("TITLE"));

        assertTrue(UrlRouter.routeUrl(main, "linqu://customer/coupons", ""));
        assertEquals(CouponListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertTrue(UrlRouter.routeUrl(main, "linqu://mobile/merchant_list?tag=水果&title=水果", ""));
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(MerchantListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("tag=水果&title=水果", list.getStringExtra("PARAM_URL"));
        assertEquals("水果", list.getStringExtra("TITLE"));

        // customer service needs an account: the device's user is sent to log in
        assertTrue(UrlRouter.routeUrl(main, "linqu://customer/kefu", ""));
        assertEquals(BindAccountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // an unknown path is still the app's link; dismiss=true closes the screen it came from
        assertTrue(UrlRouter.routeUrl(main, "linqu://customer/nothing?dismiss=true", ""));
        assertTrue(main.isFinishing());
        assertFalse(UrlRouter.routeUrl(main, "other://x", ""));
        assertFalse(UrlRouter.routeUrl(main, " ", ""));
    }

    /** A mini-program link goes to the served WeChat SDK (no WeChat here); one without the program's id is refused. */
    @Test
    public void miniProgramLinkNeedsTheProgramId() {
        Activity main = Host.firstRun();
        ShadowToast.reset();
        assertTrue(UrlRouter.routeUrl(main, "linqu://customer/mini_program?userName=gh_0001&path=pages/index&miniprogramType=0", ""));
        assertNull(ShadowToast.getTextOfLatestToast());
        UrlRouter.routeUrl(main, "linqu://customer/mini_program?path=pages/index", "");
        assertEquals("小程序原始ID不能为空", ShadowToast.getTextOfLatestToast());
    }
}
