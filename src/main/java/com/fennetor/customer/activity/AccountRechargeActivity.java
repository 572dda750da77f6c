/*
 * Shows the user's cash account: it sets up the title bar, the balance views and a category list,
 * fetches recharge info once the user is logged in, and fills the views when the reply with
 * request id 22 arrives. Login goes through request code 1000, and onActivityResult fetches after
 * a successful login or closes the screen otherwise. An event of type 1 only sets a flag, and
 * onResume fetches again while that flag is set. onClick opens the transaction list, a web page or
 * the routed recharge link, depending on which view was tapped.
 */
package com.fennetor.customer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.utilcode.util.ActivityUtils;
import com.common.utils.utilcode.util.ConvertUtils;
import com.common.utils.utilcode.util.EmptyUtils;
import com.common.widget.recyclerview.DividerItemDecoration;
import com.fennetor.customer.R;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.protocol.CsGetRechargeInfoResponse;
import com.fennetor.protocol.CsRechargeCategory;
import com.fennetor.protocol.CsUser;

import app.stats.EventLogger;
import app.adapter.RechargeCategoryAdapter;
import app.core2.ServerSettings;
import app.common.UserManager;
import app.common.IntentNavigator;
import app.common.UrlRouter;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.HashMap;
import java.util.List;

public class AccountRechargeActivity extends ParentActivity {

    public TextView totalMoneyView;
    public TextView descriptionView;
    public TextView accountMoneyView;
    public TextView bonusView;
    public TextView rechargeLinkView;
    public View linkDividerView;

    /**
     * Comes from the latest response. Whether it is empty decides if the link row is shown, and
     * onClick routes it only when it is non-empty.
     */
    public String rechargeLinkUrl;
    /**
     * Set by onEvent for event type 1. While it is true, every onResume repeats the recharge-info
     * fetch.
     */
    public boolean needRefresh = false;

    public RecyclerView recyclerView;
    public LinearLayout backgroundLayout;

    public RechargeCategoryAdapter categoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_account_recharge);
    }

    @Override
    public void setupView() {
        this.getSupportActionBar().hide();
        super.setupTitleBarWithText(getString(R.string.account_recharge), getString(R.string.recharge_tip), true);
        ((Button) this.findViewById(R.id.btnRight)).setTextColor(this.getResources().getColor(R.color.white));
        setupImmersiveStatusBar();
        setLightStatusBar();

        recyclerView = (RecyclerView) findViewById(R.id.lv_category);
        backgroundLayout = (LinearLayout) findViewById(R.id.ll_background);

        rechargeLinkView = (TextView) findViewById(R.id.tv_recharge_link);
        totalMoneyView = (TextView) findViewById(R.id.tv_recharge_total_money);
        descriptionView = (TextView) findViewById(R.id.tv_account_description);
        accountMoneyView = (TextView) findViewById(R.id.tv_account_money);
        bonusView = (TextView) findViewById(R.id.tv_account_bonus);
        linkDividerView = findViewById(R.id.view_link_divider);

        rechargeLinkView.setOnClickListener(this);
        descriptionView.setOnClickListener(this);

        categoryAdapter = new RechargeCategoryAdapter(this, R.layout.item_recharge_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(categoryAdapter);
        // Color.parseColor reads the string as ARGB with zero alpha, so the decoration draws
        // nothing visible and only the 18 dp gap between items shows.
        DividerItemDecoration divider = new DividerItemDecoration(this, 0,
                ConvertUtils.dp2px(18), Color.parseColor("#00000000"));
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public void setupData() {
        // 1000 is the request code used when the login screen has to be shown first
        if (UserManager.isLogined(this, 1000)) {
            // When the user is not logged in, nothing is fetched here. The fetch happens in
            // onActivityResult once the login screen returns RESULT_OK.
            permissionHelper.fetchRechargeInfo();
        }
    }

    @Override
    public void setupResponse(int requestId, int resultCode, HashMap data) {
        // Only request id 22 is handled. Replies to any other request are ignored here.
        switch (requestId) {
            case 22:
                CsGetRechargeInfoResponse response = (CsGetRechargeInfoResponse) uiHelper.obtainResponse(data);
                response.getRechargeCardDesc();

                String url = response.getRechargeCardBackgroundUrl();
                rechargeLinkUrl = response.getRechargeLinkUrl();
                totalMoneyView.setText(UserManager.formatPrice(response.getMoney().doubleValue()));
                CsUser csUser = response.getUser();
                // A missing user, or a null money or bonus field, falls back to 0, so those views
                // show "0.0" rather than staying blank.
                double currentMoney = 0;
                double bonus = 0;
                if (csUser != null) {
                    currentMoney = csUser.getMoney() == null ? 0 : csUser.getMoney();
                    bonus = csUser.getBonus() == null ? 0 : csUser.getBonus();
                }
                // These two values become text through plain string concatenation, unlike the
                // total, which goes through formatPrice. For example, 12.5 shows as "12.5" and 0
                // shows as "0.0".
                accountMoneyView.setText(currentMoney + "");
                bonusView.setText(bonus + "");

                // An empty link hides both the link and its divider. The else branch shows both.
                if (EmptyUtils.isEmpty(rechargeLinkUrl)) {
                    rechargeLinkView.setVisibility(View.GONE);
                    linkDividerView.setVisibility(View.GONE);
                } else {
                    rechargeLinkView.setVisibility(View.VISIBLE);
                    linkDividerView.setVisibility(View.VISIBLE);
                }

                // The background loads asynchronously and only when a URL is present. Until Glide
                // delivers the drawable, the layout keeps whatever background it already had.
                if (EmptyUtils.isNotEmpty(url)) {
                    com.bumptech.glide.Glide.with(this).load(url)
                            .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                                @Override
                                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) {
                                    backgroundLayout.setBackgroundDrawable(resource);
                                }
                            });
                }

                List<CsRechargeCategory> rechargeCategorys = response.getRechargeCategorys();
                // A null or empty category list hides the RecyclerView without clearing the
                // adapter, so the adapter's earlier items stay in it while hidden.
                if (EmptyUtils.isNotEmpty(rechargeCategorys)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    categoryAdapter.setNewData(rechargeCategorys);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }

            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            permissionHelper.fetchRechargeInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the same request code that setupData passes to UserManager.isLogined. Any result
        // other than RESULT_OK finishes the activity, so the screen is never left open without
        // account data.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                permissionHelper.fetchRechargeInfo();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRight:
                EventLogger.logEvent(this, "moneyaccount_record");
                ActivityUtils.startActivity(this, TransactionListActivity.class);
                break;
            case R.id.tv_account_description:
                EventLogger.logEvent(this, "moneyaccount_description");
                // The page address is built from ServerSettings.webHost, so it follows whichever
                // host is configured. The second argument is passed as the page title.
                IntentNavigator.startWebView(this,
                        "http://" + ServerSettings.webHost + "/h5app/appdoc/xianjinzhanghu.html",
                        "现金账户",
                        false);
                break;
            case R.id.tv_recharge_link:
                // The link row is already hidden when the URL is empty, so this check only keeps
                // UrlRouter from ever receiving a null or empty link.
                if (EmptyUtils.isNotEmpty(rechargeLinkUrl)) {
                    UrlRouter.routeUrl(this, rechargeLinkUrl, null);
                }
                break;
        }
    }

    @Override
    public void onEvent(int eventType, Object event) {
        // Event type 1 only marks the data as stale. The fetch itself waits for the next onResume,
        // so it runs when the screen is shown again.
        if (eventType == 1) {
            needRefresh = true;
        }
    }
}
