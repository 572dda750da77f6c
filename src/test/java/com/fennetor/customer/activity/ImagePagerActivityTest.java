package com.fennetor.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.module.fragment.PhotoFragment;
import app.common.UrlRouter;
import app.testing.Host;
import app.testing.Steps;
import com.fennetor.activity.LargeImageViewerActivity;
import com.fennetor.customer.activity.discard.DiscoverActivity;
import com.fennetor.protocol.CsBaskOrder;
import com.hyphenate.chatlinqu.R;
import com.welrotra.fragment.discard.DiscoverChildListFragment;

/** View images: a feed post's photos in the pager, and a review link in the large-image viewer. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

    @Test
    public void postPhotosPageAndReviewImageCloses() {
        Activity main = Host.firstRun();
        UrlRouter.routeUrl(main, "linqu://customer/discover", "");
        DiscoverActivity page = (DiscoverActivity) Host.next(main);
        DiscoverChildListFragment hot = Steps.hotFeed(page);
        int two = 0;
        while (hot.adapter2.orders.get(two).getPhotoList().size() != 2) {
            two++;
        }
        CsBaskOrder post = hot.adapter2.orders.get(two);
        hot.adapter2.getView(two, null, hot.listView).findViewById(R.id.photo_imageview_2).performClick();

        ImagePagerActivity pager = (ImagePagerActivity) Host.next(page);
        assertEquals("2/2", pager.indicatorView.getText().toString());
        Host.await(() -> pager.getSupportFragmentManager().getFragments().size() == 2);
        List<String> shown = new ArrayList<String>();
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            assertTrue(f.getView() instanceof ImageView);
            shown.add(((PhotoFragment) f).getArguments().getString("url"));
        }
        assertTrue(shown.containsAll(post.getPhotoList()));
        pager.viewPager.setCurrentItem(0);
        assertEquals("1/2", pager.indicatorView.getText().toString());

        UrlRouter.routeUrl(main, "linqu://customer/imageReview?photoUrl=" + post.getPhotoList().get(0), "");
        LargeImageViewerActivity viewer = (LargeImageViewerActivity) Host.next(main);
        assertEquals(post.getPhotoList().get(0), viewer.getIntent().getStringExtra("PHOTO"));
        viewer.findViewById(com.fennetor.activity.R.id.f_image).performClick();
        assertTrue(viewer.isFinishing());
    }
}
