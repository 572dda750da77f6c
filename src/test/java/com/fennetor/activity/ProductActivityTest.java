package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.Host;
import cart.Cart;

/** Products: a merchant's products by tag, one tag page by page, product detail and the cart. */
@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {

    @Test
    public void merchantProductsByTagThenOneTagPageByPage() {
        Activity main = Host.firstRun();
        ProductActivity merchant = (ProductActivity) Host.start(new Intent(main, ProductActivity.class)
                .putExtra("MERCHANT_ID", 2001L).putExtra("TITLE", "鲜果园水果店"));
        Host.await(() -> merchant.productFragment.merchantAdapter != null);
        ListView groups = merchant.productFragment.listView;
        assertEquals(2, merchant.productFragment.merchantAdapter.getCount());
        // the tag strip: the pressed tag is the selected one
        LinearLayout tags = merchant.productFragment.tagContainer;
        Host.press(tags.getChildAt(1));
        assertTrue(tags.getChildAt(1).isSelected() && !tags.getChildAt(0).isSelected());
        Host.press(tags.getChildAt(0));
        assertTrue(tags.getChildAt(0).isSelected() && !tags.getChildAt(1).isSelected());
        View more = null;
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (Host.texts(groups.getChildAt(i)).contains("国产水果")) {
                more = groups.getChildAt(i).findViewById(R.id.more_product_button);
            }
        }
        more.performClick();

        ProductActivity tag = (ProductActivity) Host.next(merchant);
        Host.await(() -> tag.productFragment.adapter.getCount() > 0);
        assertEquals(15, tag.productFragment.adapter.getSortMode());
        assertEquals("筛选", tag.filterText.getText().toString());
        Host.scrollToEnd(tag.productFragment.listView);
        Host.await(() -> tag.productFragment.adapter.getSortMode() > 15);
        assertEquals(16, tag.productFragment.adapter.getSortMode());
        // the last page is in: the list draws its end row
        Host.scrollToEnd(tag.productFragment.listView);
    }

    @Test
    public void filterPicksOneTagThenAllOfTheMerchant() {
        Activity main = Host.firstRun();
        ProductActivity tag = (ProductActivity) Host.start(new Intent(main, ProductActivity.class)
                .putExtra("MERCHANT_ID", 2001L).putExtra("MERCHANT_TAG", "国产水果"));
        Host.await(() -> tag.filterText != null);
        ListView filter = tag.findViewById(R.id.right_drawer);
        filter.performItemClick(filter.getAdapter().getView(2, null, filter), 2, 0);
        Host.await(() -> tag.productFragment.adapter != null && tag.productFragment.adapter.getSortMode() > 0
                && Host.texts(tag.productFragment.listView).contains("进口香蕉"));
        assertEquals("进口水果", tag.filterText.getText().toString());
        assertEquals(2, tag.productFragment.adapter.getSortMode());
        java.util.List<String> shown = Host.texts(tag.productFragment.listView);
        assertTrue(shown.contains("阳光玫瑰葡萄") && !shown.contains("红富士苹果"));

        filter.performItemClick(filter.getAdapter().getView(0, null, filter), 0, 0);
        // 全部 sends no tag: the merchant's whole list, grouped by tag
        Host.await(() -> tag.productFragment.merchantAdapter != null);
        assertEquals("筛选", tag.filterText.getText().toString());
        assertEquals(2, tag.productFragment.merchantAdapter.getCount());
    }

    @Test
    public void productDetailAddsToTheCartAndTogglesTheFavourite() {
        Activity main = Host.firstRun();
        ProductDetailActivity detail = (ProductDetailActivity) Host.start(new Intent(main, ProductDetailActivity.class)
                .putExtra("MERCHANT_ID", 2001L).putExtra("PRODUCT_ID", 3001L));
        Host.await(() -> detail.product != null && detail.commentsContainer.getChildCount() > 3);
        assertTrue(Host.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "红富士苹果", "12.8", "山东烟台红富士，脆甜多汁", "(21)")));

        detail.buyButton.performClick();
        assertEquals(1, Cart.getInstance().getTotalCount());
        Host.await(() -> "1".equals(detail.cartCountText.getText().toString()));

        boolean wasFavourite = Boolean.TRUE.equals(detail.favourite);
        Host.press(detail.favouriteIcon);
        assertEquals(!wasFavourite, detail.favourite);

        detail.merchantEntry.performClick();
        Activity profile = Host.next(detail);
        assertEquals(Long.valueOf(2001), profile.getIntent().getSerializableExtra("MERCHANT_ID"));
    }
}
