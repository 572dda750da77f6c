package com.fennetor.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.fennetor.activity.CouponListActivity;
import com.fennetor.push.HXMessageNumController;
import com.igexin.sdk.PushManager;
import com.mob.moblink.Scene;
import com.solreza.core.eventbus.EventBus;

import app.common.UserManager;
import app.discover.DiscoverFragment;
import app.fragments.OrderListFragment;
import app.home.ui.HomeFragment;
import app.home.ui.MineFragment;
import app.testing.Host;

/** Main screen: bottom tabs styled by the startup tab bar, tab events, badge, push client id, double-back exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchFromTheBottomButtonsAndEvents() {
        MainActivity main = (MainActivity) Host.firstRun();
        assertTrue(main.currentFragment() instanceof HomeFragment);
        // the stand-in's startup tab bar colours the selected label
        assertTrue(main.tabBarConfigured);
        assertEquals(Color.parseColor("#ff6a00"), main.tab0Label.getCurrentTextColor());

        main.findViewById(R.id.tab3).performClick();
        assertTrue(main.currentFragment() instanceof OrderListFragment);
        Host.await(() -> main.currentFragment().isVisible());
        main.findViewById(R.id.tab4).performClick();
        assertTrue(main.currentFragment() instanceof MineFragment);
        assertEquals(Color.parseColor("#ff6a00"), main.tab2Label.getCurrentTextColor());
        assertEquals(Color.parseColor("#888888"), main.tab0Label.getCurrentTextColor());
        main.findViewById(R.id.tab1).performClick();
        assertTrue(main.currentFragment() instanceof HomeFragment);

        EventBus.createtInstance().sendEvent(MainActivity.class, 111, null);
        Host.await(() -> main.currentTab == 2);
        EventBus.createtInstance().sendEvent(MainActivity.class, 110, null);
        Host.await(() -> main.hasPendingTabSwitch);
        main.onPause();
        main.onResume();
        assertTrue(main.currentFragment() instanceof DiscoverFragment);

        // an unread chat message shows the badge
        assertEquals(View.GONE, main.messageBadge.getVisibility());
        HXMessageNumController.getInstance().addMessage(0, "hx1");
        Host.await(() -> main.messageBadge.getVisibility() == View.VISIBLE);

        // a MobLink scene restored for a known user is routed at once
        Scene scene = new Scene();
        scene.params = new HashMap<String, Object>();
        scene.params.put("url", "linqu://customer/coupons");
        main.onReturnSceneData(scene);
        assertEquals(CouponListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the push client id is sent to the server and comes back on the session user
        Host.await(() -> PushManager.getInstance().getClientid(main).equals(UserManager.getCurrentUser().getClientId()));
    }

    @Test
    public void backTwiceWithinTheWindowExits() {
        MainActivity main = (MainActivity) Host.firstRun();

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
