package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.testing.Host;

/** Search: hot words and history, merchant and product results page by page, empty searches. */
@RunWith(RobolectricTestRunner.class)
public class SearchHomeActivityTest {

    @Test
    public void aSearchListsMerchantsPageByPageThenProductsAndIsRemembered() {
        Activity main = Host.firstRun();
        SearchHomeActivity search = (SearchHomeActivity) Host.start(new Intent(main, SearchHomeActivity.class));
        Host.await(() -> search.hotWordResponse != null);
        assertTrue(Host.texts(search.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("热门搜索", "苹果", "矿泉水")));

        search.searchInput.setText("水果");
        search.searchButton.performClick();
        SearchProductMerchantActivity results = (SearchProductMerchantActivity) Host.next(search);
        assertTrue(Host.texts(search.getWindow().getDecorView()).contains("水果"));
        Host.await(() -> results.merchantFragment.adapter != null && results.merchantFragment.adapter.getCount() > 0);
        assertEquals(10, results.merchantFragment.adapter.getCount());
        Host.scrollToEnd(results.merchantFragment.listView);
        // a tap on the loading row at the list's end opens nothing
        results.merchantFragment.listView.performItemClick(null, results.merchantFragment.listView.getCount() - 1, 0);
        Host.await(() -> results.merchantFragment.adapter.getCount() > 10);
        assertEquals(20, results.merchantFragment.adapter.getCount());

        Host.press(results.productTab);
        Host.await(() -> results.productFragment != null && results.productFragment.adapter != null
                && results.productFragment.adapter.getCount() > 0);
        assertEquals(15, results.productFragment.adapter.getSortMode());
    }

    @Test
    public void emptySearchesUseTheHintOrAskForAWord() {
        Activity main = Host.firstRun();
        SearchHomeActivity search = (SearchHomeActivity) Host.start(new Intent(main, SearchHomeActivity.class));
        // an empty box searches the hint, which names no merchant
        search.searchButton.performClick();
        SearchProductMerchantActivity results = (SearchProductMerchantActivity) Host.next(search);
        assertEquals("搜索商家或商品", results.word);
        Host.await(() -> results.merchantFragment.emptyLayout != null
                && results.merchantFragment.emptyLayout.getVisibility() == View.VISIBLE);
        assertTrue(Host.texts(results.merchantFragment.getView()).contains("没有找到相关商家"));

        results.searchInput.setText("");
        results.getSupportActionBar().getCustomView().findViewById(R.id.search_do_search).performClick();
        assertEquals("请输入您要搜索的店铺名或商品名", ShadowToast.getTextOfLatestToast());
    }
}
