package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.AppSession;
import app.common.PrefsUtils;
import app.common.UserManager;
import app.testing.Host;
import com.fennetor.customer.activity.MainActivity;

/** Launch, device registration and deep links: from the launcher to the guide or the main screen. */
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

    @Test
    public void returningInstallOpensTheMainScreenThenTheDeepLink() {
        Host.firstRun();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("linqu://customer/lindou"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));

        // latest first
        assertEquals(LindouActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appLinkIsResolvedByTheMainScreen() {
        Host.firstRun();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/s1"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));

        Activity web = Host.next(Host.next(splash));
        assertEquals(WebViewActivity.class, web.getClass());
        assertTrue(web.getIntent().getStringExtra("WEB_URL").endsWith("/h5app/newuser.html"));
        assertEquals("", PrefsUtils.getStringPreference("appLinkPath"));
    }

    @Test
    public void returningStartShowsTheServersSplashAndItsLinkOpens() {
        Host.firstRun();
        // the splash the startup config sent is kept once its image has come
        Host.await(() -> PrefsUtils.getStringPreference("KEY_SPLASH_IMAGE_URL").endsWith("/h5app/img/splash.png"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(Host.texts(splash.getWindow().getDecorView()).contains("3S 跳过"));
        ImageView image = (ImageView) splash.findViewById(R.id.image);
        // the server's picture, not the default whole_bg shape
        Host.await(() -> image.getDrawable() instanceof BitmapDrawable);

        image.performClick();
        Activity main = Host.next(splash);
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(CouponListActivity.class, Host.next(main).getClass());
    }

    @Test
    public void userWithoutAddressIsSentToTheCommunitySearch() {
        AppSession.getInstance().actionType = UUID.randomUUID().toString();
        Host.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));

        assertEquals(CommunitySearchActivity.class, Host.launch().getClass());
    }

    @Test
    public void reinstallOnAKnownDeviceGetsTheUserAndAddressBack() {
        Host.firstRun();
        Long id = UserManager.getCurrentUser().getId();
        UserManager.getSession().setUser(null);
        UserManager.getSession().setUserAddress(null);

        assertEquals(MainActivity.class, Host.launch().getClass());
        assertEquals(id, UserManager.getCurrentUser().getId());
        assertEquals("人民广场小区", UserManager.getCurrentAddress().getCommunityName());
    }
}
