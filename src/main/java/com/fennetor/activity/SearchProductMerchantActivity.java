/*
 * Runs a product and merchant search screen: a search field in the action bar, history and
 * hot-word chips in the body, and a list fragment swapped into a container for results. Every
 * entry point (Enter key, search button, chip tap, tab tap, and a "word" intent extra) ends in
 * showMerchantSearch or showProductSearch. These set merchantMode, build a new list fragment with
 * the search text and replace the container's content. Hot words arrive later through
 * setupResponse and reuse the chip click listener. Cart callbacks from the base class go to the
 * current productFragment, so they rely on a product search having already run.
 */
package com.fennetor.activity;

import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.hyphenate.chatlinqu.R;
import com.fennetor.protocol.CsGetHotSearchWordResponse;
import com.welrotra.datatype.commerce.Product;
import com.taltalor.flowlayout.FlowLayout;
import com.umeng.analytics.MobclickAgent;

import app.stats.EventLogger;
import app.fragments.MerchantListFragment;
import app.fragments.ProductListFragment;
import app.common.PrefsUtils;
import app.common.UserManager;

import java.util.HashMap;
import java.util.List;

public class SearchProductMerchantActivity extends AttributePopupBaseActivity {

    public EditText searchInput;
    public FlowLayout historyLayout;
    public FlowLayout hotWordsLayout;
    public InputMethodManager inputMethodManager;
    public View historyContainer;
    public View hotWordsContainer;
    /**
     * Stays null until the first product search; refreshCart, onProductAdded and reloadProductList
     * dereference it directly.
     */
    public ProductListFragment productFragment;
    public TextView clearHistoryButton;
    public MerchantListFragment merchantFragment;
    public RelativeLayout fragmentContainer;
    public RelativeLayout merchantTab;
    public RelativeLayout productTab;
    public TextView merchantTabText;
    public TextView productTabText;
    public ImageView merchantTabIcon;
    public ImageView productTabIcon;
    public LinearLayout tabBar;
    public View showLocationView;
    /**
     * Forwarded only to the merchant list fragment, never to the product list.
     */
    public String mTag;
    /**
     * The exact string "true" hides the tab bar during merchant searches.
     */
    public String mSearchAble;
    public String word;
    /**
     * Picks which list a search fills; it starts true and is flipped by the two show methods, so
     * Enter, the search button and chips follow the last tab used.
     */
    public boolean merchantMode;
    public TextView emptyStateText;
    /**
     * Shared by history chips and hot-word chips. A click runs a search in the active tab, and the
     * word is not written back to history.
     */
    public View.OnClickListener historyItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            searchInput.setText(textView.getText());
            if (merchantMode) {
                showMerchantSearch(textView.getText().toString());
            } else {
                showProductSearch(textView.getText().toString());
            }
        }
    };

    /**
     * Stores the anchor that getPopupParentView returns for the attribute popup; until this is
     * called the anchor is null.
     */
    public void GetShowLocationView(View auxShowLocationView) {
        this.showLocationView = auxShowLocationView;
    }

    @Override
    public View getPopupParentView() {
        return showLocationView;
    }

    @Override
    public void refreshCart() {
        productFragment.refreshCartViews();
    }

    @Override
    public void onProductAdded() {
        productFragment.refreshAdapters();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTag = getIntent().getStringExtra("INTENT_KEY_SEARCH_TAG");
        mSearchAble = getIntent().getStringExtra("INTENT_KEY_SEARCH_ABLE");
        // A non-empty value here runs a merchant search as the last step of onCreate.
        word = getIntent().getStringExtra("word");
        Log.e("TAG", "searchable=" + mSearchAble);
        Log.e("TAG", "tag=" + mTag);
        // Matches the merchant tab highlight applied further down, so the tab colours and
        // merchantMode agree on first display.
        merchantMode = true;
        // Must run before the findViewById calls below, which look up views in this layout.
        init(R.layout.search_product_merchant_activity);
        // Inflated without a parent, so its children are found through view.findViewById; the view
        // joins the window only at setCustomView.
        View view = getLayoutInflater().inflate(R.layout.search_actionbar, null);

        hotWordsContainer = findViewById(R.id.hot_words_container);
        hotWordsLayout = (FlowLayout) findViewById(R.id.flowLayout1);
        historyLayout = (FlowLayout) findViewById(R.id.flowLayout2);
        historyContainer = findViewById(R.id.search_history_container);
        emptyStateText = (TextView) findViewById(R.id.search_empty_rect);
        clearHistoryButton = (TextView) findViewById(R.id.search_clear_button);
        ActionBar.LayoutParams layout =
                new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        layout.gravity = Gravity.CENTER;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        searchInput = (EditText) view.findViewById(R.id.search_input);
        searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger lift, focus is dropped and taken again so the soft keyboard reopens on
                // every tap; returning false lets the EditText handle the touch as usual.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    searchInput.clearFocus();
                    searchInput.requestFocus();
                    inputMethodManager.showSoftInput(searchInput, 1);
                }
                return false;
            }
        });


        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Only the key-up half of Enter runs a search and is consumed, so one press
                    // gives one search; key-down falls through with false.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // Only an exactly empty field is rejected; text made only of spaces passes
                        // and is searched and saved.
                        if (searchInput.getText().toString().equals("")) {
                            Toast.makeText(SearchProductMerchantActivity.this, "请输入您要搜索的店铺名或商品名", Toast.LENGTH_SHORT).show();
                        } else {
                            String searchName = searchInput.getText().toString();
                            // Only typed searches (Enter or the search button) are saved to
                            // history; chip taps and tab switches are not.
                            PrefsUtils.saveMerchantHistory(searchInput.getText().toString());


                            if (merchantMode) {
                                showMerchantSearch(searchName);
                            } else {
                                showProductSearch(searchName);
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        view.findViewById(R.id.search_do_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check, save and dispatch as the Enter key handler.
                if (searchInput.getText().toString().equals("")) {
                    Toast.makeText(SearchProductMerchantActivity.this, "请输入您要搜索的店铺名或商品名", Toast.LENGTH_SHORT).show();
                } else {
                    String searchName = searchInput.getText().toString();

                    PrefsUtils.saveMerchantHistory(searchInput.getText().toString());

                    if (merchantMode) {
                        showMerchantSearch(searchName);
                    } else {
                        showProductSearch(searchName);
                    }
                }
            }
        });
        view.findViewById(R.id.search_cancel_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowCustomEnabled(true);
        bar.setCustomView(view, layout);
        fragmentContainer = (RelativeLayout) findViewById(R.id.fragment_container);
        tabBar = (LinearLayout) findViewById(R.id.tab_bar);
        List<String> merchantHistory = PrefsUtils.getMerchantHistory();
        // A null or empty history hides the section, and the clear button gets no listener in that
        // case.
        if (merchantHistory == null || merchantHistory.size() <= 0) {
            historyContainer.setVisibility(View.GONE);
        } else {
            clearHistoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventLogger.logEvent(SearchProductMerchantActivity.this, "search_history_remove");
                    PrefsUtils.clearMerchantHistory();
                    // Hides the section but leaves the existing chips inside historyLayout.
                    historyContainer.setVisibility(View.GONE);
                }
            });
            historyContainer.setVisibility(View.VISIBLE);
            // A failure while building a chip stops the remaining chips but not the rest of
            // onCreate.
            try {
                for (int index = 0; index < merchantHistory.size(); index++) {
                    View view2 = getLayoutInflater().inflate(R.layout.view_flow_item, null);
                    final TextView textView = (TextView) view2.findViewById(R.id.flow_text_viewm);
                    textView.setText(merchantHistory.get(index));
                    textView.setOnClickListener(historyItemClickListener);
                    historyLayout.addView(view2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        merchantTab = (RelativeLayout) findViewById(R.id.merchant_tab);
        productTab = (RelativeLayout) findViewById(R.id.product_tab);
        merchantTabText = (TextView) findViewById(R.id.merchant_tab_text);
        productTabText = (TextView) findViewById(R.id.product_tab_text);
        merchantTabIcon = (ImageView) findViewById(R.id.merchant_tab_icon);
        productTabIcon = (ImageView) findViewById(R.id.product_tab_icon);
        // Orange text and the blue icon mark the active tab, grey marks the other; each tab
        // listener below swaps these.
        merchantTabText.setTextColor(0xFFFF7E00);
        productTabText.setTextColor(0xFF787878);
        merchantTabIcon.setImageResource(R.drawable.icon_dianpu_blue);
        productTabIcon.setImageResource(R.drawable.icon_shangping_grey);
        merchantTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEventWithLabel(SearchProductMerchantActivity.this,
                        "search_tab", "商家");
                // Tab switches search with whatever is in the field, with no empty check, so an
                // empty field gives an empty query.
                String searchName = searchInput.getText().toString();
                merchantTabText.setTextColor(0xFFFF7E00);
                productTabText.setTextColor(0xFF787878);
                merchantTabIcon.setImageResource(R.drawable.icon_dianpu_blue);
                productTabIcon.setImageResource(R.drawable.icon_shangping_grey);
                showMerchantSearch(searchName);
            }
        });
        productTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEventWithLabel(SearchProductMerchantActivity.this,
                        "search_tab", "商品");
                String searchName = searchInput.getText().toString();
                merchantTabText.setTextColor(0xFF787878);
                productTabText.setTextColor(0xFFFF7E00);
                merchantTabIcon.setImageResource(R.drawable.icon_dianpu_grey);
                productTabIcon.setImageResource(R.drawable.icon_shangping_blue);
                showProductSearch(searchName);
            }
        });
        // TextUtils.isEmpty covers both null and "", so no search runs when the extra is absent.
        if (!TextUtils.isEmpty(word)) {
            searchInput.setText(word);
            showMerchantSearch(word);
        }
    }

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
     * Same effect as refreshCart.
     */
    public void reloadProductList() {
        productFragment.refreshCartViews();
    }

    /**
     * Each call builds a fresh fragment and replaces the container's content; the transaction is
     * not added to the back stack, so Back leaves the activity instead of returning to an earlier
     * result.
     */
    public final void showMerchantSearch(String searchName) {
        merchantMode = true;
        fragmentContainer.setVisibility(View.VISIBLE);
        // The tab bar is hidden when the search was opened as "searchable"
        if (!TextUtils.isEmpty(mSearchAble) && mSearchAble.equals("true")) {
            tabBar.setVisibility(View.GONE);
        } else {
            tabBar.setVisibility(View.VISIBLE);
        }
        // Only the history chip layout is hidden; historyContainer and the hot-word section keep
        // their visibility.
        historyLayout.setVisibility(View.GONE);
        emptyStateText.setVisibility(View.GONE);
        merchantFragment = new MerchantListFragment();
        Bundle merchantBundle = new Bundle();
        merchantBundle.putString("SEARCH_NAME", searchName);
        merchantBundle.putString("FRAGMENT_SEARCH", "SearchProductMerchantActivity");
        // The merchant fragment also gets the tag and the searchable flag, which the product
        // fragment does not.
        merchantBundle.putString("INTENT_KEY_SEARCH_TAG", mTag);
        merchantBundle.putString("INTENT_KEY_SEARCH_ABLE", mSearchAble);
        merchantFragment.setArguments(merchantBundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, merchantFragment);
        transaction.commit();
        searchInput.clearFocus();
        // Closes the keyboard once results are shown, after focus has left the field.
        inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    public final void showProductSearch(String searchName) {
        merchantMode = false;
        fragmentContainer.setVisibility(View.VISIBLE);
        // Unlike merchant search, the tab bar is shown here whatever mSearchAble holds.
        tabBar.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);
        emptyStateText.setVisibility(View.GONE);
        // Replaces the reference the cart callbacks use, so they always act on the latest product
        // list.
        productFragment = new ProductListFragment();
        Bundle productBundle = new Bundle();
        productBundle.putString("FRAGMENT_SEARCH", "SearchProductMerchantActivity");
        productBundle.putString("SEARCH_NAME", searchName);
        productFragment.setArguments(productBundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, productFragment);
        transaction.commit();
        searchInput.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);

    }

    @Override
    public void setupResponse(int apiId, int errorNo, HashMap responseInfo) {
        switch (apiId) {
            // hot search words
            case 14:
                // The parsed response object is stored under "responseObj" in the response map.
                CsGetHotSearchWordResponse response = (CsGetHotSearchWordResponse) responseInfo.get("responseObj");
                if (response.getWords() != null && response.getWords()
                                                           .size() > 0) {
                    hotWordsContainer.setVisibility(View.VISIBLE);
                    // Word i takes its colour from entry i of getColors, so that list needs at
                    // least as many entries as words, each a string Color.parseColor accepts, or
                    // parseColor throws.
                    for (int index = 0; index < response.getWords()
                                                        .size(); index++) {
                        View view = getLayoutInflater().inflate(R.layout.view_flow_item, null);
                        final TextView textView = (TextView) view.findViewById(R.id.flow_text_viewm);
                        textView.setText(response.getWords()
                                                 .get(index));
                        textView.setTextColor(Color.parseColor(response.getColors()
                                                                       .get(index)));
                        textView.setOnClickListener(historyItemClickListener);
                        // Chips are appended, so a second response adds to the chips already shown
                        // rather than replacing them.
                        hotWordsLayout.addView(view);
                    }
                } else {
                    hotWordsContainer.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void animateProductToCart(final View view, final String remoteImagePath, View shoppingCartView) {
        // Start point: offset from the view's top-left corner by half its width
        int[] startLoc = new int[2];
        view.getLocationInWindow(startLoc);
        // For example, a view at (100, 200) that is 80 wide starts the flight at (140, 240).
        startLoc[0] += (view.getWidth() / 2);
        startLoc[1] += (view.getWidth() / 2);

        ImageView imageView = new ImageView(this);
        // The params start from the source view's size and are then overridden to a fixed 60 by 60
        // pixels for the flying image.
        ViewGroup.LayoutParams params = new android.app.ActionBar.LayoutParams(
                view.getLayoutParams().width, view.getLayoutParams().height);
        params.height = 60 ;
        params.width = 60 ;
        imageView.setLayoutParams(params);
        UserManager.loadDefaultImage(remoteImagePath, imageView);

        int[] targetLoc = new int[2];
        shoppingCartView.getLocationInWindow(targetLoc);
        // Both points are in window coordinates, so start and target share one frame for
        // flyToCart.
        flyToCart(imageView, startLoc, targetLoc);

    }

    public void addProductToCart(final Product product) {
        // Adding goes through the attribute popup instead of straight to the cart, so the user can
        // pick options first.
        showAttributePopup(product);
    }
}
