/*
 * Shows the user's favourites in three tabs (merchant, product, deliverer) that share one
 * container, R.id.frame_content. Each tab tap restyles all three tabs so only the chosen one gets
 * the "_he" background and white text. It then builds a fresh list fragment carrying a
 * FRAGMENT_FAVORITE argument and replaces whatever the container held. onCreate wires the handlers
 * and opens on the merchant tab. The cart hooks from AttributePopupBaseActivity forward to the
 * current product fragment, and flyProductImageToCart builds a small image for the base class's
 * flyToCart.
 */
package com.fennetor.activity;

import androidx.fragment.app.FragmentTransaction;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.stats.EventLogger;
import app.common.UserManager;
import app.fragments.DeliverListFragment;
import app.fragments.MerchantListFragment2;
import app.fragments.ProductListFragment;

import com.welrotra.datatype.commerce.Product;
import com.umeng.analytics.MobclickAgent;

public class MyFavouriteActivity extends AttributePopupBaseActivity {

    /**
     * Each click handler resets the style of all three labels, so the selected look depends on
     * every handler setting all six properties.
     */
    public TextView merchantTab;
    public TextView productTab;
    public TextView deliverTab;

    /**
     * Each field holds the fragment created by the latest tap on its tab (merchantFragment is also
     * set by onCreate); an earlier instance is dropped once it is replaced.
     */
    public MerchantListFragment2 merchantFragment;
    public ProductListFragment productFragment;
    public DeliverListFragment deliverFragment;

    /**
     * Set through GetShowLocationView and returned to the base class by getPopupParentView; it
     * stays null until that setter is called.
     */
    public View popupParentView;

    public void GetShowLocationView(View view) {
        this.popupParentView = view;
    }

    @Override
    public View getPopupParentView() {
        return popupParentView;
    }

    /**
     * refreshCart, onProductAdded and refreshProductCart all reach productFragment, which is
     * assigned only in the product tab's handler, so they act on the fragment from the most recent
     * product-tab tap.
     */
    @Override
    public void refreshCart() {
        productFragment.refreshCartViews();
    }

    @Override
    public void onProductAdded() {
        productFragment.refreshAdapters();
    }

    public void refreshProductCart() {
        productFragment.refreshCartViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        init(R.layout.activity_my_favourite);

        getSupportActionBar().hide();
        merchantTab = (TextView) findViewById(R.id.tab_favourite_merchant);
        productTab = (TextView) findViewById(R.id.tab_favourite_product);
        deliverTab = (TextView) findViewById(R.id.tab_favourite_deliver);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Logs the choice under collection_tab, highlights the left tab and shows a new
        // MerchantListFragment2. Tapping the tab that is already selected still builds and swaps
        // in a new fragment.
        merchantTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventLogger.logEventWithLabel(MyFavouriteActivity.this, "collection_tab", "商家");

                merchantTab.setBackgroundResource(R.drawable.shape_tab_left_he);
                productTab.setBackgroundResource(R.drawable.shape_tab_center);
                deliverTab.setBackgroundResource(R.drawable.shape_tab_right);
                merchantTab.setTextColor(getResources().getColor(android.R.color.white));
                deliverTab.setTextColor(getResources().getColor(R.color.theme_color));
                productTab.setTextColor(getResources().getColor(R.color.theme_color));

                merchantFragment = new MerchantListFragment2();
                Bundle mbundle = new Bundle();
                mbundle.putString("FRAGMENT_FAVORITE", "FavouriteMerchantActivity");
                merchantFragment.setArguments(mbundle);

                FragmentTransaction merchantTransaction = getSupportFragmentManager().beginTransaction();
                merchantTransaction.replace(R.id.frame_content, merchantFragment);
                merchantTransaction.commit();
            }
        });

        // Same pattern for products: centre tab highlighted, new ProductListFragment, and
        // productFragment is replaced.
        productTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventLogger.logEventWithLabel(MyFavouriteActivity.this, "collection_tab", "商品");

                productTab.setBackgroundResource(R.drawable.shape_tab_center_he);
                merchantTab.setBackgroundResource(R.drawable.shape_tab_left);
                deliverTab.setBackgroundResource(R.drawable.shape_tab_right);
                productTab.setTextColor(getResources().getColor(android.R.color.white));
                deliverTab.setTextColor(getResources().getColor(R.color.theme_color));
                merchantTab.setTextColor(getResources().getColor(R.color.theme_color));

                productFragment = new ProductListFragment();
                Bundle pbundle = new Bundle();
                pbundle.putString("FRAGMENT_FAVORITE", "FavouriteProductActivity");
                productFragment.setArguments(pbundle);

                FragmentTransaction productTransaction = getSupportFragmentManager().beginTransaction();
                productTransaction.replace(R.id.frame_content, productFragment);
                productTransaction.commit();
            }
        });

        // Same pattern for deliverers: right tab highlighted and a new DeliverListFragment shown.
        deliverTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventLogger.logEventWithLabel(MyFavouriteActivity.this, "collection_tab", "配送员");

                deliverTab.setBackgroundResource(R.drawable.shape_tab_right_he);
                merchantTab.setBackgroundResource(R.drawable.shape_tab_left);
                productTab.setBackgroundResource(R.drawable.shape_tab_center);
                deliverTab.setTextColor(getResources().getColor(android.R.color.white));
                productTab.setTextColor(getResources().getColor(R.color.theme_color));
                merchantTab.setTextColor(getResources().getColor(R.color.theme_color));

                deliverFragment = new DeliverListFragment();
                Bundle dbundle = new Bundle();
                dbundle.putString("FRAGMENT_FAVORITE", "FavouriteDeliverActivity");
                deliverFragment.setArguments(dbundle);

                FragmentTransaction deliverTransaction = getSupportFragmentManager().beginTransaction();
                deliverTransaction.replace(R.id.frame_content, deliverFragment);
                deliverTransaction.commit();
            }
        });

        //初始default
        merchantTab.setBackgroundResource(R.drawable.shape_tab_left_he);
        productTab.setBackgroundResource(R.drawable.shape_tab_center);
        deliverTab.setBackgroundResource(R.drawable.shape_tab_right);
        merchantTab.setTextColor(getResources().getColor(android.R.color.white));
        deliverTab.setTextColor(getResources().getColor(R.color.theme_color));
        productTab.setTextColor(getResources().getColor(R.color.theme_color));

        // Repeats the merchant tab handler without the event log, so the screen opens on merchant
        // favourites; keep both in step when changing either.
        merchantFragment = new MerchantListFragment2();
        Bundle mbundle = new Bundle();
        mbundle.putString("FRAGMENT_FAVORITE", "FavouriteMerchantActivity");
        merchantFragment.setArguments(mbundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_content, merchantFragment);
        transaction.commit();
    }


    /**
     * Reports the page's pause and resume to Umeng analytics, one call per lifecycle callback.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Takes startView's window position and offsets it by half the view's width on both axes, so a
     * 100-pixel-wide view at (20, 300) gives (70, 350). It loads imageUrl into a new ImageView
     * through UserManager.loadDefaultImage, reads cartView's window position, and hands the image
     * and both points to flyToCart.
     */
    public void flyProductImageToCart(View startView, String imageUrl, View cartView) {
        int[] loc = new int[2];
        startView.getLocationInWindow(loc);
        int width = startView.getWidth();
        loc[0] += width / 2;
        loc[1] += width / 2;

        ImageView imageView = new ImageView(this);

        // The params start from startView's size but are then overwritten, so the image is always
        // 60 by 60 pixels.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                startView.getLayoutParams().width,
                startView.getLayoutParams().height);
        layoutParams.height = 60;
        layoutParams.width = 60;
        imageView.setLayoutParams(layoutParams);

        UserManager.loadDefaultImage(imageUrl, imageView);

        int[] startLoc = new int[2];
        cartView.getLocationInWindow(startLoc);

        flyToCart(imageView, loc, startLoc);
    }

    /**
     * Forwards to showAttributePopup in the base class.
     */
    public void showProductAttributes(Product product) {
        showAttributePopup(product);
    }
}
