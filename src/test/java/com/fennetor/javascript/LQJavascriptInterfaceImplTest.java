package com.fennetor.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.common.UrlRouter;
import app.common.UserManager;
import app.core2.ServerSettings;
import app.testing.Host;
import com.fennetor.activity.AddressCreateActivity;
import com.fennetor.activity.AddressManageActivity;
import com.fennetor.activity.BargainConfirmActivity;
import com.fennetor.activity.BindAccountActivity;
import com.fennetor.activity.PurchaseConfirmActivity;
import com.fennetor.activity.ShipForMeAddressActivity;
import com.fennetor.activity.WebViewActivity;

/** Web pages: each bridge call, made as a page makes it, reaches the screen or action the bridge names. */
@RunWith(RobolectricTestRunner.class)
public class LQJavascriptInterfaceImplTest {

    @Test
    public void pageCallsReachTheirScreens() {
        Activity main = Host.firstRun();
        UrlRouter.routeUrl(main, "http://" + ServerSettings.webHost + "/h5app/newuser.html", "新人专享");
        WebViewActivity page = (WebViewActivity) Host.next(main);
        Host.await(() -> page.webFragment.getView() != null);
        WebView web = ReflectionHelpers.getField(page.webFragment, "webView");
        LQJavascriptInterface js = (LQJavascriptInterface) shadowOf(web).getJavascriptInterface("LQJSBridge");

        js.setContainerTitle("领红包");
        Host.await(() -> "领红包".equals(String.valueOf(page.getTitle())));
        assertFalse(page.findViewById(com.fennetor.activity.R.id.btn_press).isShown());
        assertTrue(js.getUser().contains("\"id\":" + UserManager.getCurrentUser().getId()));
        assertTrue(js.getDefaultAddress().contains(UserManager.getCurrentAddress().getCommunityName()));

        Map<Class<?>, Runnable> calls = new LinkedHashMap<Class<?>, Runnable>();
        calls.put(ShipForMeAddressActivity.class, () -> js.intoSelectShoppingAddressVC(1, 3000, 31, 121, "onAddress"));
        calls.put(AddressManageActivity.class, () -> js.intoNewUserCommonAddressController(1, 1, "onAddress"));
        calls.put(AddressCreateActivity.class, () -> js.intoNewUserCommonAddressController(0, 0, "onAddress"));
        calls.put(BindAccountActivity.class, () -> js.webViewIntoBoundingPhone());
        calls.put(PurchaseConfirmActivity.class, () -> js.clickPayButton("{\"id\":7,\"type\":1}", "[2,3]", "1.5"));
        calls.put(BargainConfirmActivity.class, () -> js.seckillPayWithOrder("{\"id\":7}", "[2]", "0"));
        for (Map.Entry<Class<?>, Runnable> call : calls.entrySet()) {
            call.getValue().run();
            Intent[] started = new Intent[1];
            Host.await(() -> (started[0] = shadowOf(page).getNextStartedActivity()) != null);
            assertEquals(call.getKey().getName(), started[0].getComponent().getClassName());
        }

        // a link on the page's own host opens in the page; another site's opens outside the app, away from the bridge
        String rules = "http://" + ServerSettings.webHost + "/h5app/rules.html";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, rules);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.example/page.html");
        assertEquals(rules, shadowOf(web).getLastLoadedUrl());
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://elsewhere.example/page.html", outside.getDataString());
        // a phone link: the app asks for the phone first, and the call goes out once the user allows it
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:02160000001");
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:02160000001", shadowOf(page).getNextStartedActivity().getDataString());

        js.share("邻里红包", "快来领", "http://" + ServerSettings.webHost + "/h5app/share.html", "http://" + ServerSettings.webHost + "/h5app/img/b1.png");
        Host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(com.common.R.id.use_button) != null);
        ShadowDialog.getLatestDialog().dismiss();

        // the page pays by WeChat: the server makes the trade, WeChat is missing, the page's failure callback runs
        js.h5PayOrder("{\"outTradeNumber\":\"H5-1\",\"body\":\"拼团\",\"totalFee\":990}", "2",
                "http://" + ServerSettings.serverHost + "/cserver/updateWXTradeV2", "payOk", "payFail");
        Host.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("微信未安装,请安装微信后再试"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> "javascript:payFail()".equals(shadowOf(web).getLastLoadedUrl()));

        js.dismissCurrentWebView();
        assertTrue(page.isFinishing());
    }
}
