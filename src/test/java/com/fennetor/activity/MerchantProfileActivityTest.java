package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.AppSession;
import app.testing.Host;

/** Merchant profile: details, favourite toggle, comments, share (WeChat absent). */
@RunWith(RobolectricTestRunner.class)
public class MerchantProfileActivityTest {

    /** The merchant's product page, as a merchant row opens it. */
    private static ProductActivity merchantPage() {
        Activity main = Host.firstRun();
        ProductActivity page = (ProductActivity) Host.start(new Intent(main, ProductActivity.class)
                .putExtra("MERCHANT_ID", 2001L).putExtra("TITLE", "鲜果园水果店"));
        Host.await(() -> page.merchant != null);
        return page;
    }

    @Test
    public void profileShowsTheMerchantTogglesTheFavouriteAndPagesItsComments() {
        ProductActivity page = merchantPage();
        page.actionBarView.findViewById(R.id.tv_title).performClick();
        MerchantProfileActivity profile = (MerchantProfileActivity) Host.next(page);
        Host.await(() -> profile.favourite != null && profile.commentContainer.getChildCount() > 3);
        assertTrue(Host.texts(profile.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "鲜果园水果店", "人民大道180号", "08:00-22:00", "30分钟", "(21)", "第二次购买了")));

        boolean wasFavourite = profile.favourite;
        profile.favouriteButton.performClick();
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(wasFavourite ? "取消收藏成功" : "收藏成功", ShadowToast.getTextOfLatestToast());
        profile.favouriteButton.performClick();
        Host.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(wasFavourite ? "收藏成功" : "取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(wasFavourite, profile.favourite);

        profile.findViewById(R.id.merchant_comment_more_layout).performClick();
        ProductCommentListActivity comments = (ProductCommentListActivity) Host.next(profile);
        Host.await(() -> comments.commentAdapter.getCount() > 0);
        assertEquals(20, comments.commentAdapter.getCount());
        // the next page fails while the server is out of reach; scrolling to the end again loads it
        String server = AppSession.getInstance().getSessionToken();
        AppSession.getInstance().setSessionToken("unreachable.invalid");
        Host.scrollToEnd(comments.commentList);
        Host.await(() -> comments.commentsTask.getStatus() == AsyncTask.Status.FINISHED);
        AppSession.getInstance().setSessionToken(server);
        Host.scrollToEnd(comments.commentList);
        Host.await(() -> comments.commentAdapter.getCount() > 20);
        assertEquals(21, comments.commentAdapter.getCount());
        assertEquals(0, comments.commentList.getFooterViewsCount());
    }

    @Test
    public void sharingTheMerchantReportsThatWeChatIsMissing() {
        ProductActivity page = merchantPage();
        Dialog before = ShadowDialog.getLatestDialog();
        page.actionBarView.findViewById(R.id.rl_share_cover).performClick();
        Host.await(() -> ShadowDialog.getLatestDialog() != before);
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.use_button).performClick();
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
    }
}
