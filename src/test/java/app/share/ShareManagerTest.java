package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.UrlRouter;
import app.testing.Host;
import com.common.R;
import com.fennetor.customer.activity.discard.DiscoverActivity;
import com.welrotra.fragment.discard.DiscoverChildListFragment;

/** J44 share to WeChat: a feed post shared to friends and to moments; the served WeChat SDK finds no WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

    /** Picks one of the two platforms in the share dialog; returns what the user is told. */
    private static String shareTo(View shareButton, int choice) {
        ShadowToast.reset();
        shareButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedPostShareEndsAtWeChatMissing() {
        Activity main = Host.firstRun();
        UrlRouter.routeUrl(main, "linqu://customer/discover", "");
        DiscoverActivity page = (DiscoverActivity) Host.next(main);
        DiscoverChildListFragment[] hot = new DiscoverChildListFragment[1];
        Host.await(() -> {
            for (Fragment f : page.discoverFragment.getChildFragmentManager().getFragments()) {
                if (f instanceof DiscoverChildListFragment && ((DiscoverChildListFragment) f).tag == 0) {
                    hot[0] = (DiscoverChildListFragment) f;
                }
            }
            return hot[0] != null && hot[0].adapter2.getCount() > 0;
        });
        View share = hot[0].adapter2.getView(0, null, hot[0].listView).findViewById(com.hyphenate.chatlinqu.R.id.share_layout);
        share.performClick();
        Host.logIn(Host.next(page));

        assertEquals("微信未安装", shareTo(share, R.id.use_button));
        // the post's photo was fetched as the thumbnail, and the post's page is what would be shared
        ShareParams sent = ShareManager.getInstance().pendingRequest;
        assertEquals((byte) 0x89, sent.getImageData()[0]);
        assertEquals('P', sent.getImageData()[1]);
        assertTrue(sent.getImageUrl().contains("baskOrderId=" + hot[0].adapter2.orders.get(0).getId() + "&sharerAccountId="));
        assertEquals("微信未安装", shareTo(share, R.id.close_dialog));
    }
}
