package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.PrefsUtils;
import app.common.UserManager;
import app.testing.Host;

/** J1 launch and J3 device registration: from the launcher to the guide. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void countdownRegistersTheDeviceAndOpensTheGuide() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // the launcher shortcut is offered once
        boolean shortcut = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            shortcut |= "com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction());
        }
        assertTrue(shortcut);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        Activity next = Host.next(splash);

        assertEquals(GuideActivity.class, next.getClass());
        assertNotNull(UserManager.getCurrentUser());
        assertNotNull(UserManager.getCurrentUser().getId());
        assertTrue(PrefsUtils.getStringPreference("KEY_ACCESS_TOKEN").length() > 0);
    }
}
