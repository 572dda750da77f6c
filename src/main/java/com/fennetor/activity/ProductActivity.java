/*
 * Shows a product list for a merchant or category inside a fragment, under a custom action bar
 * with a title, a close icon, an optional merchant-profile link and an optional filter toggle.
 * onCreate builds the action bar, loads the layout, shows the first ProductListFragment and locks
 * the right filter drawer until setupFilterMenu supplies labels. Picking a label rebuilds the
 * fragment with a MERCHANT_TAG extra. Cart and product callbacks are forwarded to the current
 * fragment, and onMerchantLoaded reveals a share button once a merchant with an id is known.
 */
package com.fennetor.activity;

import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.common.PrefsUtils;
import app.common.UserManager;
import app.fragments.ProductListFragment;
import app.list.adapter.FilterAdapter;
import app.stats.EventLogger;

import com.common.wrapper.UIHelper;
import com.hyphenate.chatlinqu.R;
import com.fennetor.protocol.CsMerchant;
import com.welrotra.datatype.Merchant;
import com.welrotra.datatype.commerce.Product;
import com.welrotra.datatype.converter.UserDataConverter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ProductActivity extends AttributePopupBaseActivity {
    public View actionBarView;
    public Bundle extras;
    /**
     * Set only by onMerchantLoaded from a non-null merchant; the share listener and callback read
     * it through getMerchant.
     */
    public Merchant merchant;
    /**
     * Parent view for the attribute popup; stays null until GetShowLocationView is called.
     */
    public View locationView;
    /**
     * Always the fragment most recently created by showProductFragment; the refresh methods call
     * it directly, so they rely on onCreate having shown one.
     */
    public ProductListFragment productFragment = null;

    @Override
    public View getPopupParentView(){
        return locationView;
    }
    public TextView filterText;
    public FilterAdapter filterAdapter;

    public DrawerLayout drawerLayout = null;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarView = getLayoutInflater().inflate(R.layout.actionbar_with_filter, null);

        final TextView actionBarTitle = (TextView) actionBarView.findViewById(R.id.tv_title);
        extras =getIntent().getExtras();

        // TITLE is read with getSerializable and cast to String; without the key the title view is
        // left unchanged.
        if (extras.containsKey("TITLE")) {
            actionBarTitle.setText((String) extras.getSerializable("TITLE"));
        }

        final View productDetailIcon = actionBarView.findViewById(R.id.rl_product_detail);

        // getBoolean yields false when the key is absent, so only an explicit true hides the
        // merchant link.
        boolean fromProductGrid = extras.getBoolean("FROM_PRODUCT_GRID");

        // The title opens MerchantProfileActivity with this activity's extras passed on, and the
        // detail icon is shown, only when a merchant id is present and the list was not opened
        // from the product grid; otherwise the icon is made invisible but keeps its space.
        if(extras.containsKey("MERCHANT_ID") && !fromProductGrid){
            actionBarTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventLogger.logEvent(ProductActivity.this, "productlist_merchantname");
                    final Bundle extras = getIntent().getExtras();
                    final Intent intent = new Intent(ProductActivity.this, MerchantProfileActivity.class);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
            });

            productDetailIcon.setVisibility(View.VISIBLE);
        }else{
            productDetailIcon.setVisibility(View.INVISIBLE);
        }

        View cancelIcon = actionBarView.findViewById(R.id.iv_cancel);
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        final ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionbar.setCustomView(actionBarView, layoutParams);
        // init receives the activity layout; the fragment container and the drawer are used only
        // after it.
        init(R.layout.product_activity_layout);
        showProductFragment(extras);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Locked closed so the drawer cannot be swiped open before setupFilterMenu has filled and
        // unlocked it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    public void refreshProductList(){
        productFragment.refreshCartViews();
    }

    /**
     * Add filter menu to actionbar and binding the event.
     */
    public void setupFilterMenu(List<String> labels) {
        // Unlocks the drawer locked in onCreate, so this must run after onCreate; the filter text
        // then toggles the right drawer open or closed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        filterText = (TextView) actionBarView.findViewById(R.id.tv_filter);
        filterText.setVisibility(View.VISIBLE);
        filterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLogger.logEvent(ProductActivity.this, "productlist_filter");
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });

        filterAdapter = new FilterAdapter(this, labels);
        filterAdapter.setLabels(labels);
        ListView filterListView = (ListView) findViewById(R.id.right_drawer);
        filterListView.setDivider(null);
        filterListView.setAdapter(filterAdapter);
        filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView label = (TextView) view.findViewById(R.id.label_view);
                // The chosen label's text is shown in the action bar, except that the label "全部"
                // resets it to "筛选".
                if (label.getText().toString().equals("全部")) {
                    filterText.setText("筛选");
                }else{
                    filterText.setText(label.getText().toString());
                }
                // The tag sent to the new fragment is read back from filterText after the update,
                // so picking "全部" sends "筛选" as MERCHANT_TAG while other labels send their own
                // text.
                Bundle extras = getIntent().getExtras();
                extras.putString("MERCHANT_TAG", filterText.getText().toString());
                updateFragment(ProductActivity.this, extras);
                drawerLayout.closeDrawers();
            }
        });
    }

    public void animateProductImage(final View productImage, final String imageUrl, View cartView) {
        final int[] imageViewLocation = new int[2];
        productImage.getLocationInWindow(imageViewLocation);
        final int imageWidth = productImage.getWidth();
        // Moves the start point to the image centre, using the width for both axes; e.g. an
        // 80-pixel-wide image at (100, 300) starts at (140, 340).
        imageViewLocation[0] += imageWidth / 2;
        imageViewLocation[1] += imageWidth / 2;

        final ImageView animationProductImage = new ImageView(this);
        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
            productImage.getLayoutParams().width, productImage.getLayoutParams().height);
        // The flying copy is fixed at 120 by 120 whatever the source image's size.
        lp.height = 120;
        lp.width = 120;
        animationProductImage.setLayoutParams(lp);
        UserManager.loadDefaultImage(imageUrl, animationProductImage);
        final int[] cartLocation = new int[2];
        cartView.getLocationInWindow(cartLocation);
        flyToCart(animationProductImage, imageViewLocation, cartLocation);
    }

    public void openProduct(final Product product){
        showAttributePopup(product);
    }

    public static void updateFragment(ProductActivity productActivity, Bundle extras) {
        productActivity.showProductFragment(extras);
    }

    /**
     * Every call creates a new ProductListFragment with the bundle as arguments and replaces
     * whatever is in fl_product_list, so the list's state comes only from the bundle passed in.
     */
    public final void showProductFragment(Bundle bundle){
        productFragment = new ProductListFragment();
        productFragment.setArguments(bundle);
        final FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.fl_product_list, productFragment);
        fragmentManager.commit();
    }

    @Override
    public void onProductAdded(){
        productFragment.refreshAdapters();
    }

    @Override
    public void refreshCart(){
        productFragment.refreshCartViews();
    }

    public void GetShowLocationView(final View view) {
        locationView = view;
    }

    /**
     * A null merchant is ignored and leaves any previous value in place.
     */
    public void onMerchantLoaded(final CsMerchant merchant) {
        if (merchant != null) {
            this.merchant = UserDataConverter.convert(merchant);
            // The cover image URL is read from preferences once here and fixed into the listener.
            final String shareCoverImageUrl = PrefsUtils.getStringPreference("KEY_SHARE_COVER_IMAGE_URL");
            Merchant merchantLoaded = this.merchant;
            // The share button stays hidden unless the converted merchant has an id, which
            // ShareClickListener sends with the share request.
            if (merchantLoaded != null && merchantLoaded.getId() != null) {
                final View shareCover = actionBarView.findViewById(R.id.rl_share_cover);
                shareCover.setVisibility(View.VISIBLE);
                shareCover.setOnClickListener(new ShareClickListener(this, shareCoverImageUrl));
            }
        }
    }

    /**
     * Static accessors through which ShareClickListener and ShareResultCallback reach the merchant
     * and the inherited UI helper.
     */
    public static Merchant getMerchant(ProductActivity productActivity) {
        return productActivity.merchant;
    }

    public static UIHelper getUIHelper(ProductActivity productActivity) {
        return productActivity.uiHelper;
    }
}
