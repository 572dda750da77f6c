package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.UserManager;
import app.fragments.MoreFragment;
import app.home.ui.MineFragment;
import app.testing.Host;
import com.fennetor.customer.activity.FeedbackActivity;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.customer.activity.discard.DiscoverActivity;
import com.welrotra.fragment.discard.DiscoverChildListFragment;

/** The More page (about, agreement, update check, feedback, logout) and its hidden test settings. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Test
    public void opensThePagesChecksForUpdateAndLogsOut() {
        MoreActivity more = openMore();
        View page = more.getWindow().getDecorView();

        Host.click(page, "关于我们");
        assertEquals("https://h5server.appvendor.example/app/about-us", shadowOf(more).getNextStartedActivity().getStringExtra("WEB_URL"));
        Host.click(page, "用户协议");
        assertEquals("https://h5server.appvendor.example/app/user-agreement", shadowOf(more).getNextStartedActivity().getStringExtra("WEB_URL"));
        Host.click(page, "隐私政策");
        assertEquals("https://wordpress.appvendor.example/?page_id=11880", shadowOf(more).getNextStartedActivity().getStringExtra("WEB_URL"));
        Host.click(page, "意见反馈");
        assertEquals(FeedbackActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        // the update stand-in and the startup config both say there is nothing newer
        Host.click(page, "检查更新");
        Host.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // an announced update is downloaded; when the download completes its APK goes to the installer
        app.common.PrefsUtils.setStringPreference(MoreFragment.KEY_UPDATE_APP_URL, "http://ccserver.app.example:8080/app.apk");
        app.common.PrefsUtils.setStringPreference(MoreFragment.KEY_UPDATE_INFO, "修复问题");
        app.common.PrefsUtils.setIntPreference(MoreFragment.KEY_UPDATE_APP_TYPE, 0);
        Host.click(page, "检查更新");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> more.getSharedPreferences("downloadlinjia_customer", 0).contains("fennetor_customer"));
        long id = more.getSharedPreferences("downloadlinjia_customer", 0).getLong("fennetor_customer", -1);
        DownloadManager downloads = (DownloadManager) more.getSystemService(Context.DOWNLOAD_SERVICE);
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        more.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Intent[] install = new Intent[1];
        Host.await(() -> (install[0] = shadowOf(more).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(downloads.getUriForDownloadedFile(id), install[0].getData());

        Host.press(more.findViewById(R.id.logout));
        assertNull(UserManager.getCurrentUser());
        assertTrue(Host.texts(page).contains("v" + app.common.AppSession.getInstance().getPhone()));

        // signed out, the discover feed still loads its posts
        app.common.UrlRouter.routeUrl(more, "linqu://customer/discover", "");
        DiscoverActivity feed = (DiscoverActivity) Host.next(more);
        Host.await(() -> {
            for (Fragment f : feed.discoverFragment.getChildFragmentManager().getFragments()) {
                if (f instanceof DiscoverChildListFragment && ((DiscoverChildListFragment) f).adapter2.getCount() > 0) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void sixQuickTapsOnTheVersionOpenTheTestSettings() {
        MoreActivity more = openMore();
        View version = more.findViewById(R.id.ver_layout);
        assertTrue(Host.texts(version).contains("版本 1.0"));
        while (shadowOf(more).getNextStartedActivity() != null) {
            // the permission prompts of the screens opened so far
        }
        for (int i = 0; i < 5; i++) {
            Host.press(version);
        }
        assertNull(shadowOf(more).getNextStartedActivity());
        Host.press(version);
        Intent settings = shadowOf(more).getNextStartedActivity();
        assertEquals(SecretKeyActivity.class.getName(), settings.getComponent().getClassName());

        SecretKeyActivity secret = (SecretKeyActivity) Host.start(settings);
        assertEquals(app.core2.ServerConfig.serverAddresses.length, secret.serverGroup.getChildCount());
        assertEquals(0, secret.selectedServerIndex);
        // picking a row only selects it (saving restarts the process, and rows with fixed addresses are never used)
        secret.serverGroup.check(secret.serverGroup.getChildAt(2).getId());
        assertEquals(2, secret.selectedServerIndex);

        secret.debugLinkInput.setText("");
        secret.confirmButton.performClick();
        assertEquals("还没输入测试链接", ShadowToast.getTextOfLatestToast());
        secret.debugLinkInput.setText("linqu://customer/coupons");
        Host.press(secret.confirmButton);
        assertEquals(CouponListActivity.class.getName(), shadowOf(secret).getNextStartedActivity().getComponent().getClassName());
        assertEquals("linqu://customer/coupons", app.common.PrefsUtils.getStringPreference("KEY_DEBUG_LINK"));
    }

    /** From the main screen's Mine tab, the settings icon opens the More page. */
    private static MoreActivity openMore() {
        MainActivity main = (MainActivity) Host.firstRun();
        main.findViewById(R.id.tab4).performClick();
        MineFragment mine = (MineFragment) main.currentFragment();
        Host.await(() -> mine.getView().findViewById(com.fennetor.customer.R.id.img_set) != null);
        mine.getView().findViewById(com.fennetor.customer.R.id.img_set).performClick();
        return (MoreActivity) Host.next(main);
    }
}
