package com.minofen.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.UrlRouter;
import app.testing.Host;

/** Screen check: the vendor page opens while the SDK's local allowance lasts, then its authorization turns the device away. */
@RunWith(RobolectricTestRunner.class)
public class ScreenInfoActivityTest {

    @Test
    public void unauthorizedDeviceIsTurnedAwayOnceTheAllowanceIsUsed() {
        Activity main = Host.firstRun();
        // the SDK asks for the phone's state first; the user has allowed it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        for (int open = 1; ; open++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            UrlRouter.routeUrl(main, "minofen://store.example", null);
            ScreenInfoActivity screen = (ScreenInfoActivity) Host.next(main);
            Host.await(() -> screen.isFinishing() || screen.mWebview != null);
            if (screen.isFinishing()) {
                assertTrue(open > 1 && open <= 4);
                assertEquals(ZAScreenSDK.ZA_DETECT_NO_AUTH, shadowOf(screen).getResultCode());
                assertEquals("网络异常，请稍后再试", shadowOf(screen).getResultIntent().getStringExtra(ZAScreenSDK.AUTH_RESULT));
                return;
            }
            String loaded = shadowOf(screen.mWebview).getLastLoadedUrl();
            assertTrue(loaded, loaded.endsWith("?bizType=1&bizCode=YOUR_MINOFEN_BIZ_CODE"));
            // the vendor's next page opens in the screen; another site's opens outside, away from the bridge
            shadowOf(screen.mWebview).getWebViewClient().shouldOverrideUrlLoading(screen.mWebview, loaded + "&step=2");
            shadowOf(screen.mWebview).getWebViewClient().shouldOverrideUrlLoading(screen.mWebview, "http://elsewhere.example/");
            assertEquals(loaded + "&step=2", shadowOf(screen.mWebview).getLastLoadedUrl());
            assertEquals("http://elsewhere.example/", shadowOf(screen).getNextStartedActivity().getDataString());
            screen.sendBroadcast(new Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", true));
            Host.await(() -> "javascript:riskyOperation(2)".equals(shadowOf(screen.mWebview).getLastLoadedUrl()));
            screen.finish();
        }
    }
}
