package app.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.testing.Host;
import com.fennetor.activity.AddressManageActivity;
import com.fennetor.activity.FreePurchaseStepOneActivity;
import com.fennetor.activity.MerchantListActivity;
import com.fennetor.activity.SearchHomeActivity;
import com.fennetor.activity.ShipForMeStepOneActivity;
import com.fennetor.customer.R;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.protocol.CsActivityTopic;
import com.fennetor.widget.item.home.ItemHomeActivityTopicView;
import com.fennetor.widget.item.home.ItemHomeChannelView;
import com.fennetor.widget.item.home.ItemHomeTopView;
import com.fennetor.widget.pulltorefresh.WrapperObj;

/** Home feed: location, channels, topics, banners, the bottom merchant and bargain tabs, pop-ups. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void feedLoadsAroundTheUserAndAChannelOpensItsMerchants() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeFragment home = ((MainActivity) Host.launch()).homeFragment;
        Host.await(() -> home.topicResponse != null && home.banners != null);

        assertEquals("人民广场小区", home.headerTitle);
        assertEquals(7, home.channels.size());
        assertEquals(2, home.topics.size());

        // the new user's picture heads the feed; the location and the search box above it take their own taps
        RecyclerView feed = home.getRecyclerView();
        Host.await(() -> feed.getChildAt(0) instanceof ItemHomeTopView);
        ItemHomeTopView top = (ItemHomeTopView) feed.getChildAt(0);
        assertTrue(top.activityImageView.isShown());
        Host.press(top.searchLayout);
        assertEquals(SearchHomeActivity.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
        Host.press(top.locationView);
        assertEquals(AddressManageActivity.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // the bottom tabs: nearby merchants page by page, bargains
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        Host.await(() -> home.getChildFragmentManager().getFragments().size() == 2);
        MerchantListFragment merchants = (MerchantListFragment) home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_view_pager + ":0");
        BargainListFragment bargains = (BargainListFragment) home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_view_pager + ":1");
        Host.await(() -> merchants.merchants != null && bargains.bargains != null);
        assertEquals(10, merchants.merchants.size());
        assertEquals(3, bargains.bargains.size());
        merchants.getRecyclerView().scrollBy(0, 100000);
        Host.await(() -> merchants.merchants.size() > 10);

        // scrolling back up: the deliverer count and the channels
        ItemHomeChannelView channels = null;
        List<String> texts = new ArrayList<String>();
        for (int i = feed.getAdapter().getItemCount() - 1; i >= 0; i--) {
            feed.scrollToPosition(i);
            Host.await(() -> true);
            texts.addAll(Host.texts(feed));
            for (int k = 0; k < feed.getChildCount(); k++) {
                if (feed.getChildAt(k) instanceof ItemHomeChannelView) {
                    channels = (ItemHomeChannelView) feed.getChildAt(k);
                }
            }
        }
        assertTrue(texts.contains("附近有3位配送员"));
        assertTrue(texts.contains("起送¥20") && texts.contains("配送费¥5"));
        channels.iconViews.get(0).performClick();
        Intent list = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(MerchantListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("水果", list.getStringExtra("TAG"));
        assertEquals("水果", list.getStringExtra("TITLE"));
        // the ship-for-me and free-purchase channels open their order screens
        channels.iconViews.get(4).performClick();
        assertEquals(ShipForMeStepOneActivity.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
        channels.iconViews.get(5).performClick();
        assertEquals(FreePurchaseStepOneActivity.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anActivityTopicWithoutALinkTakesNoTapWhenItsViewIsReused() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ItemHomeActivityTopicView item = (ItemHomeActivityTopicView) LayoutInflater.from(screen)
                .inflate(R.layout.item_home_activity_topic, new FrameLayout(screen), false);
        CsActivityTopic linked = new CsActivityTopic();
        linked.setLinkUrl("linqu://customer/coupons");
        WrapperObj<CsActivityTopic> topic = new WrapperObj<CsActivityTopic>();
        topic.setObj(linked);
        item.bindData(topic);
        assertTrue(item.isClickable());
        topic.setObj(new CsActivityTopic());
        item.bindData(topic);
        assertFalse(item.isClickable());
    }

    @Test
    public void aFailedFixPromptsAndARetryLoadsTheFeed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("stub.location", "0,0");
        try {
            HomeFragment home = ((MainActivity) Host.launch()).homeFragment;
            Host.await(() -> home.addressStatus == -1);
            assertEquals("定位失败", home.headerTitle);

            home.getView().findViewById(R.id.btn_retry_loc).performClick();
            View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(Host.texts(prompt).contains("位置获取失败,请刷新试试"));

            System.clearProperty("stub.location");
            prompt.findViewById(R.id.btn2).performClick();
            Host.await(() -> home.topicResponse != null);
            assertEquals("人民广场小区", home.headerTitle);
        } finally {
            System.clearProperty("stub.location");
        }
    }
}
