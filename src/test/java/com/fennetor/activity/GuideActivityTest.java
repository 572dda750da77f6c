package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppSession;
import app.common.PrefsUtils;
import app.common.UserManager;
import app.testing.Host;
import com.fennetor.customer.activity.MainActivity;
import com.welrotra.datatype.UserAddress;

/** First run: consent, guide pages, the nearest community as the address, then the next screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void firstRunTakesTheNearestCommunityAndOpensTheMainScreen() {
        Activity main = Host.firstRun();

        assertEquals(MainActivity.class, main.getClass());
        assertTrue(PrefsUtils.getBooleanPreference("KEY_HAS_SHOWN_GUIDE_ACTIVITY"));
        // the nearest 小区 to the located point, stored for the registered user; the server's copy has an id
        UserAddress address = UserManager.getCurrentAddress();
        assertEquals("人民广场小区", address.getCommunityName());
        assertEquals("上海市", address.getCity());
        assertEquals(UserManager.getCurrentUser().getId(), address.getUserId());
    }

    @Test
    public void refusingTheConsentLeavesTheApp() {
        GuideActivity guide = newDeviceGuide();

        ShadowDialog.getLatestDialog().findViewById(R.id.dia_cancel).performClick();

        assertTrue(guide.isFinishing());
    }

    @Test
    public void withoutLocationTheCommunitySearchOpensOverTheGuide() {
        GuideActivity guide = newDeviceGuide();
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_ok).performClick();

        // location was asked for and not allowed: no address, so enter leads to the community search
        guide.viewPager.setCurrentItem(guide.pageViews.size() - 1, false);
        guide.findViewById(R.id.button_enter).performClick();

        assertNull(UserManager.getCurrentAddress());
        assertEquals(CommunitySearchActivity.class, Host.next(guide).getClass());
        assertFalse(guide.isFinishing());
        assertEquals(1, PrefsUtils.getIntPreference("KEY_START_SELECT_LOCATION"));
    }

    private static GuideActivity newDeviceGuide() {
        AppSession.getInstance().actionType = UUID.randomUUID().toString();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        return (GuideActivity) Host.next(splash);
    }
}
