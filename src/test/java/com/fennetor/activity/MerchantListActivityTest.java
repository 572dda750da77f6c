package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.UrlRouter;
import app.testing.Host;
import com.fennetor.customer.activity.SuiYiGouActivity;
import com.welrotra.datatype.Channel;

/** Merchants of a channel or tag: MerchantListActivity from a home channel and from a link. */
@RunWith(RobolectricTestRunner.class)
public class MerchantListActivityTest {

    private static int merchants(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void channelListsItsMerchantsPageByPageAndOpensOne() {
        Activity main = Host.firstRun();
        // the extras the home screen's type-1 channel sends
        Channel fruit = new Channel();
        fruit.setType((byte) 1);
        fruit.setTag("水果");
        fruit.setDisplayTag("水果");
        MerchantListActivity screen = (MerchantListActivity) Host.start(new Intent(main, MerchantListActivity.class)
                .putExtra("TAG", "水果").putExtra("TITLE", "水果").putExtra("CHANNEL", fruit));
        ListView list = screen.findViewById(android.R.id.list);
        Host.await(() -> list.getAdapter() != null && merchants(list) > 0);
        assertEquals("水果", screen.getSupportActionBar().getTitle());
        assertEquals(20, merchants(list));

        Host.scrollToEnd(list);
        Host.await(() -> merchants(list) > 20);
        assertEquals(22, merchants(list));

        list.setSelection(0);
        Host.await(() -> list.getFirstVisiblePosition() == 0 && list.getChildCount() > 0);
        assertTrue(Host.texts(list.getChildAt(0)).contains("鲜果园水果店"));
        // a tap on the row's stars opens the merchant and leaves its score as shown
        RatingBar stars = list.getChildAt(0).findViewById(R.id.rating_bar);
        float rating = stars.getRating();
        Host.press(stars);
        assertEquals(rating, stars.getRating(), 0f);
        Activity products = Host.next(screen);
        assertEquals(ProductActivity.class, products.getClass());
        assertEquals(Long.valueOf(2001), products.getIntent().getSerializableExtra("MERCHANT_ID"));

        // the first tap on the sort bar opens the sort drop-down, which offers the three orders the list knows
        Host.click(screen.findViewById(R.id.sortLayout), "默认排序");
        assertTrue(screen.findViewById(R.id.categories).isShown());
        ListAdapter sorts = ((ListView) screen.findViewById(R.id.categories)).getAdapter();
        assertEquals(3, sorts.getCount());
        assertEquals(Arrays.asList("默认排序", "距离最近", "销量最高"), Arrays.asList(sorts.getItem(0), sorts.getItem(1), sorts.getItem(2)));
    }

    @Test
    public void aMerchantListLinkListsTheMerchantsItNames() {
        Activity main = Host.firstRun();
        UrlRouter.routeUrl(main, "linqu://mobile/merchant_list?tag=超市&title=超市", "");
        MerchantListActivity screen = (MerchantListActivity) Host.next(main);
        ListView list = screen.findViewById(android.R.id.list);
        Host.await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(1, merchants(list));
        assertTrue(Host.texts(list).contains("好邻居便利店"));
        // the list's end offers buy-anything
        screen.findViewById(R.id.suiyigou).performClick();
        assertEquals(SuiYiGouActivity.class, Host.next(screen).getClass());
    }
}
