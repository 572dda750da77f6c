package app.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.UserManager;
import app.testing.Host;
import com.fennetor.activity.ProductActivity;
import com.fennetor.customer.R;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.customer.activity.MyInfoDetailActivity;
import com.fennetor.widget.pulltorefresh.LqRecycleView;

/** The Mine page: the logged-in user's name, balance, coupons and points, topics and the profile detail. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void showsTheUsersProfileAndOpensItsDetail() {
        MainActivity main = (MainActivity) Host.firstRun();
        main.findViewById(R.id.tab4).performClick();
        MineFragment mine = (MineFragment) main.currentFragment();
        Host.await(() -> mine.getView().findViewById(R.id.upgrade_layout) != null);
        // without an account the header asks to log in
        mine.getView().findViewById(R.id.upgrade_layout).performClick();
        String phone = Host.logIn(Host.next(main));

        // back on the Mine page: the profile is loaded again with the account
        main.findViewById(R.id.tab1).performClick();
        main.findViewById(R.id.tab4).performClick();
        String name = UserManager.getCurrentUser().getLoginName();
        Host.await(() -> Host.texts(mine.getView()).contains(name));
        // the page's tools lie under the profile header and the points: the user moves the page up to them
        scrollTo(mine, R.id.mine_address_item, 40);
        assertTrue(Host.texts(mine.getView()).containsAll(List.of("0.0", "0", "收货地址", "我的收藏", "意见反馈")));

        // a topic routes its link
        Host.press(scrollTo(mine, R.id.mine_topic_first_image, -40));
        Intent products = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("今日特价水果", products.getStringExtra("TITLE"));

        Host.press(scrollTo(mine, R.id.upgrade_layout, -40));
        Activity detail = Host.next(main);
        assertEquals(MyInfoDetailActivity.class, detail.getClass());
        assertTrue(Host.texts(detail.getWindow().getDecorView()).contains("手机号: " + phone));
    }

    /** The user moves the page (dy above 0: up) until the row holding the view comes in; returns the view. */
    private static View scrollTo(MineFragment mine, int id, int dy) {
        RecyclerView rows = ((LqRecycleView) mine.getView().findViewById(R.id.pull_list_item)).getRefreshableView();
        return Host.scrollTo(rows, mine.getView(), id, dy);
    }
}
