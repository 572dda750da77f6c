package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.UserManager;
import app.core2.ServerSettings;
import app.home.ui.MineFragment;
import app.testing.Host;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.widget.pulltorefresh.LqRecycleView;

/** Points: the Mine page's points open the user's credit and the credit shop from the profile. */
@RunWith(RobolectricTestRunner.class)
public class LindouActivityTest {

    @Test
    public void showsTheCreditAndOpensTheShop() {
        MainActivity main = (MainActivity) Host.firstRun();
        UserManager.requireLogin(main);
        Host.logIn(Host.next(main));
        main.findViewById(R.id.tab4).performClick();
        MineFragment mine = (MineFragment) main.currentFragment();
        Host.await(() -> mine.creditShopUrl != null && mine.getView() != null);
        // the points row lies under the profile header: the user moves the page up until it comes in
        RecyclerView rows = ((LqRecycleView) mine.getView().findViewById(com.fennetor.customer.R.id.pull_list_item)).getRefreshableView();
        Host.press(Host.scrollTo(rows, mine.getView(), com.fennetor.customer.R.id.mine_bean_container, 40));
        LindouActivity points = (LindouActivity) Host.next(main);
        Host.await(() -> "0".equals(points.creditView.getText().toString()));
        Host.click(points.getWindow().getDecorView(), "邻豆商城");
        assertEquals(mine.creditShopUrl, shadowOf(points).getNextStartedActivity().getStringExtra("WEB_URL"));
        Host.click(points.getWindow().getDecorView(), "邻豆妙用");
        assertEquals("http://" + ServerSettings.webHost + "/h5app/appdoc/lindoumiaoyong.html", shadowOf(points).getNextStartedActivity().getStringExtra("WEB_URL"));
    }
}
