package app.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.UserManager;
import app.testing.Host;
import com.fennetor.activity.ProductActivity;
import com.fennetor.customer.R;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.customer.activity.MyInfoDetailActivity;

/** J9 the Mine page: the logged-in user's name, balance, coupons and points, topics and the profile detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MineFragmentTest {

    @Test
    public void showsTheUsersProfileAndOpensItsDetail() {
        MainActivity main = (MainActivity) Host.firstRun();
        main.findViewById(2131298183).performClick();
        MineFragment mine = (MineFragment) main.currentFragment();
        Host.await(() -> mine.getView().findViewById(R.id.upgrade_layout) != null);
        // without an account the header asks to log in
        mine.getView().findViewById(R.id.upgrade_layout).performClick();
        String phone = Host.logIn(Host.next(main));

        // back on the Mine page: the profile is loaded again with the account
        main.findViewById(2131298170).performClick();
        main.findViewById(2131298183).performClick();
        String name = UserManager.getCurrentUser().getLoginName();
        Host.await(() -> Host.texts(mine.getView()).contains(name));
        assertTrue(Host.texts(mine.getView()).containsAll(List.of("0.0", "0", "收货地址", "我的收藏", "意见反馈")));

        // a topic routes its link
        mine.getView().findViewById(R.id.mine_topic_first_image).performClick();
        Intent products = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("今日特价水果", products.getStringExtra("TITLE"));

        mine.getView().findViewById(R.id.upgrade_layout).performClick();
        Activity detail = Host.next(main);
        assertEquals(MyInfoDetailActivity.class, detail.getClass());
        assertTrue(Host.texts(detail.getWindow().getDecorView()).contains("手机号: " + phone));
    }
}
