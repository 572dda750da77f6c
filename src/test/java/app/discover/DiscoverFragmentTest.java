package app.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.UrlRouter;
import app.common.UserManager;
import app.order.task.OrderDetailTask;
import app.testing.Host;
import app.testing.Orders;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import com.common.widget.CustomToast;
import com.fennetor.activity.BindAccountActivity;
import com.fennetor.customer.activity.ImagePagerActivity;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.customer.activity.SubmitBaskOrderActivity;
import com.fennetor.customer.activity.discard.DiscoverActivity;
import com.fennetor.protocol.CsBaskOrder;
import com.hyphenate.chatlinqu.R;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.fragment.discard.DiscoverChildListFragment;

/** Photo feed: the four lists with banners and notice, likes and favourites shared between them, one's own post. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    private static List<DiscoverChildListFragment> lists(DiscoverFragment discover) {
        List<DiscoverChildListFragment> lists = new ArrayList<DiscoverChildListFragment>();
        Host.await(() -> {
            lists.clear();
            for (Fragment f : discover.getChildFragmentManager().getFragments()) {
                if (f instanceof DiscoverChildListFragment && !((DiscoverChildListFragment) f).requesting) {
                    lists.add((DiscoverChildListFragment) f);
                }
            }
            return lists.size() == 4;
        });
        return lists;
    }

    /** The user taps a tab of the feed; its pager slides to that list. */
    private static void openTab(DiscoverFragment discover, int tab, int index) {
        Host.press(discover.getView().findViewById(tab));
        ViewPager pager = discover.getView().findViewById(R.id.vp_container);
        assertEquals(index, pager.getCurrentItem());
        Host.settle(pager);
    }

    /** The shown row of the list's order at position, the list scrolled to it as a finger does. */
    private static View row(DiscoverChildListFragment list, int position) {
        int at = position + list.listView.getHeaderViewsCount();
        list.listView.setSelection(at);
        Host.await(() -> !list.listView.isLayoutRequested());
        View row = list.listView.getChildAt(at - list.listView.getFirstVisiblePosition());
        assertTrue("the feed shows no row " + position, row != null && row.isShown());
        return row;
    }

    /** The app's one shared toast (UIHelper.showMsg) only swaps its text. */
    private static String shownMessage() {
        return ((TextView) CustomToast.toast.getView().findViewById(com.common.R.id.text)).getText().toString();
    }

    @Test
    public void feedSharesLikesAndFavouritesBetweenLists() {
        MainActivity main = (MainActivity) Host.firstRun();
        Orders.place((byte) 0);
        UrlRouter.routeUrl(main, "linqu://customer/discover", "");
        DiscoverActivity page = (DiscoverActivity) Host.next(main);
        List<DiscoverChildListFragment> lists = lists(page.discoverFragment);
        DiscoverChildListFragment hot = lists.get(0), fresh = lists.get(1), liked = lists.get(3);
        Host.await(() -> hot.switcherContainer.getVisibility() == View.VISIBLE);
        assertTrue(hot.adapter2.getCount() >= 2 && fresh.adapter2.getCount() >= 2);
        assertEquals(View.VISIBLE, hot.bannerLayout.getVisibility());
        assertFalse(hot.loginButton.isShown());

        CsBaskOrder top = hot.adapter2.orders.get(0);
        int favourites = top.getFavoriteCount(), likes = top.getRateCount();
        Host.press(row(hot, 0).findViewById(R.id.favorite_layout));
        Host.logIn(Host.next(page));
        Host.press(row(hot, 0).findViewById(R.id.favorite_layout));
        Host.press(row(hot, 0).findViewById(R.id.rate_layout));
        Host.await(() -> liked.adapter2.getCount() == 1);
        assertEquals(top.getId(), ((CsBaskOrder) liked.adapter2.getItem(0)).getId());
        CsBaskOrder same = null;
        for (CsBaskOrder o : fresh.adapter2.orders) {
            same = o.getId().equals(top.getId()) ? o : same;
        }
        assertEquals(favourites + 1, (int) same.getFavoriteCount());
        assertEquals(likes + 1, (int) same.getRateCount());
        assertTrue(Host.texts(row(hot, 0)).contains(String.valueOf(likes + 1)));

        Host.press(row(hot, 0).findViewById(R.id.rate_layout));
        assertEquals("不能再赞了～", shownMessage());
    }

    @Test
    public void mineAndFavouritesOfAGuestOfferTheLogin() {
        MainActivity main = (MainActivity) Host.firstRun();
        UrlRouter.routeUrl(main, "linqu://customer/discover", "");
        DiscoverActivity page = (DiscoverActivity) Host.next(main);
        List<DiscoverChildListFragment> lists = lists(page.discoverFragment);
        for (DiscoverChildListFragment list : lists.subList(2, 4)) {
            Host.await(() -> list.emptyShown);
            assertTrue(Host.texts(list.getView()).contains("立即登录"));
        }
        openTab(page.discoverFragment, R.id.my_like_tab, 3);
        Host.press(lists.get(3).loginButton);
        assertEquals(BindAccountActivity.class, Host.next(page).getClass());
    }

    @Test
    public void ownPostShowsUnderMineAndCanBeDeleted() throws Exception {
        MainActivity main = (MainActivity) Host.firstRun();
        UserManager.requireLogin(main);
        Host.logIn(Host.next(main));
        Order placed = Orders.place((byte) 0);
        Orders.deliver(placed.getId(), 0);
        Orders.deliver(placed.getId(), 5);
        UrlRouter.routeUrl(main, "linqu://customer/complete_order?orderId=" + placed.getId(), "");
        // the confirm question, not a dialog left from the start
        Host.await(() -> ShadowDialog.getLatestDialog() != null
                && Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认已收到商品了吗？"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Order[] done = new Order[1];
        for (int tries = 0; done[0] == null || !done[0].isEnableBaskOrder(); tries++) {
            assertTrue("the order never became done", tries < 20);
            done[0] = null;
            new OrderDetailTask(placed.getId(), main, o -> done[0] = o).execute();
            Host.await(() -> done[0] != null);
        }

        Intent starter = new Intent(main, SubmitBaskOrderActivity.class).putExtra("ORDER", done[0]);
        SubmitBaskOrderActivity post = (SubmitBaskOrderActivity) Host.start(starter);
        post.findViewById(com.fennetor.customer.R.id.btn_submit).performClick();
        assertEquals("请填写晒单内容", shownMessage());
        post.contentInput.setText("很好吃，下次还买");
        List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
        for (int i = 0; i < 4; i++) {
            File file = File.createTempFile("photo", ".jpg");
            Files.write(file.toPath(), new byte[] {1, 2, 3});
            photos.add(new PhotoInfo());
            photos.get(i).setPhotoPath(file.getPath());
        }
        post.photoCallback.onHanlderSuccess(1001, photos);
        post.findViewById(com.fennetor.customer.R.id.btn_submit).performClick();
        assertEquals(MainActivity.class, Host.next(post).getClass());

        // MainActivity comes back to the front; the post's event has it show the feed, where the user opens "mine"
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(main);
        host.callActivityOnResume(main);
        DiscoverChildListFragment mine = lists(main.discoverFragment).get(2);
        Host.await(() -> mine.adapter2.getCount() == 1);
        CsBaskOrder own = mine.adapter2.orders.get(0);
        assertEquals("很好吃，下次还买", own.getMessage());
        assertEquals(4, own.getPhotoList().size());
        assertTrue(own.getPhotoList().get(0).contains("baskorder/" + placed.getId() + "_"));
        // of four, the third thumbnail stands in the fourth slot and opens the third photo
        openTab(main.discoverFragment, R.id.my_post_tab, 2);
        Host.press(row(mine, 0).findViewById(R.id.photo_imageview_4));
        assertEquals("3/4", ((ImagePagerActivity) Host.next(main)).indicatorView.getText().toString());

        Host.press(row(mine, 0).findViewById(R.id.delete_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> mine.adapter2.getCount() == 0);
    }
}
