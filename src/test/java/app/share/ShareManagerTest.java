package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.UrlRouter;
import app.testing.Host;
import app.testing.Steps;
import com.common.R;
import com.fennetor.customer.activity.discard.DiscoverActivity;
import com.welrotra.fragment.discard.DiscoverChildListFragment;

/** Share to WeChat: a feed post shared to friends and to moments; the served WeChat SDK finds no WeChat. */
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
        DiscoverChildListFragment hot = Steps.hotFeed(page);
        View share = hot.adapter2.getView(0, null, hot.listView).findViewById(com.hyphenate.chatlinqu.R.id.share_layout);
        share.performClick();
        Host.logIn(Host.next(page));

        assertEquals("微信未安装", shareTo(share, R.id.use_button));
        // the post's photo was fetched as the thumbnail, and the post's page is what would be shared
        ShareParams sent = ShareManager.getInstance().pendingRequest;
        assertEquals((byte) 0x89, sent.getImageData()[0]);
        assertEquals('P', sent.getImageData()[1]);
        assertTrue(sent.getImageUrl().contains("baskOrderId=" + hot.adapter2.orders.get(0).getId() + "&sharerAccountId="));
        assertEquals("微信未安装", shareTo(share, R.id.close_dialog));
    }
}
