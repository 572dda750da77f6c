/*
 * Shows one coupon's detail: a header row built from the response's info coupon, followed by the
 * coupons it contains, loaded for the accountCouponId passed in the intent. onLoadData asks
 * loadMyCoupons for 30 items from the offset. onSuccess adds the header and the rows and calls
 * setData with no further page. Tapping a row whose intent action is the go-to-link action sends
 * that coupon's info link URL to UrlRouter.
 */
package com.fennetor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.R;
import com.fennetor.activity.base.BaseLoadMoreActivity;
import com.fennetor.customer.model.CouponListJsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsCoupon;
import com.fennetor.protocol.CsMyCouponResponse;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.util.StatusBarUtil;

import app.net.request.ResponseData;
import app.widget.listener.SelectionListener;
import app.common.UrlRouter;

import java.util.ArrayList;
import java.util.List;

public class CouponVipDetailActivity extends BaseLoadMoreActivity implements SelectionListener<Entry> {
    /**
     * Rows shown in the list; the first response or a refresh starts a new list, and any other
     * success appends to the existing one, header included.
     */
    private List<Entry> entries;
    /**
     * Read from the "accountCouponId" extra; getInt gives 0 when the extra is absent.
     */
    private int accountCouponId;
    /**
     * Reset to 0 on refresh; nothing in this class advances it, so every request starts from 0.
     */
    private int offset = 0;

    @Override
    public void onSuccess(int action, ResponseData data, Object args) {
        super.onSuccess(action, data, args);
        stopPresenter();
        if (action == LQRequestAction.MY_COUPON.getCode()) {
            boolean isRefresh = false;
            if (args instanceof Boolean) {
                isRefresh = ((Boolean) args).booleanValue();
            }
            CsMyCouponResponse res = (CsMyCouponResponse) data.getTypedData();
            if (res != null) {
                if (entries == null || isRefresh) {
                    entries = new ArrayList<>();
                }
                // The header wraps the info coupon, which may be null, and is added ahead of the
                // detail rows on every successful response.
                WrapperObj obj = new WrapperObj<>();
                obj.setData(res.getInfoCoupon());
                obj.setLayoutId(R.layout.item_customer_coupon_vip);
                entries.add(obj);
                List<CsCoupon> vips = res.getCoupons();
                if (vips != null) {
                    entries.addAll(wrapAll(vips, R.layout.item_customer_coupon_vip_detail));
                }
                // false tells the list there is no further page.
                this.setData(entries, false);
            } else {
                finishLoading();
            }
        }

    }

    @Override
    public void onFailed2(int action, ResponseData data, Object args) {
        super.onFailed2(action, data, args);
        // Loading stops for every action, but finishLoading runs only for MY_COUPON.
        stopPresenter();
        if (action == LQRequestAction.MY_COUPON.getCode()) {
            finishLoading();
        }
    }

    @Override
    public void onError(int action, Object args) {
        super.onError(action, args);
        stopPresenter();
        if (action == LQRequestAction.MY_COUPON.getCode()) {
            finishLoading();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        init(R.layout.layout_customer_list);
        getSupportActionBar().hide();
        setupTitleOnly(getString(R.string.coupon_vip), true);
        findViewById(R.id.top).setBackgroundColor(Color.WHITE);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setLightMode(this, true);
        this.initTitleBar();
        setEmptyText("none");
        setDataSource(this);
        setEmptyLayout(com.common.R.color.transparent);
        findViewById(R.id.listViewRL).setBackgroundColor(Color.WHITE);
        findViewById(R.id.topRightLayout).setVisibility(View.GONE);
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        super.handleIntentExtras(bundle);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getExtras must return non-null here.
        accountCouponId = extras.getInt("accountCouponId");
    }

    @Override
    public void onLoadData(boolean isRefresh, int pageNo) {
        showDefaultLoading();
        if (isRefresh) {
            offset = 0;
        }
        // Type and the second filter are passed as null; isRefresh returns as args in onSuccess.
        getModel().loadMyCoupons(offset, 30, null, null, isRefresh, accountCouponId);
    }

    @Override
    public CouponListJsonModel getModel() {
        return (CouponListJsonModel) model;
    }

    @Override
    public CouponListJsonModel createModel() {
        return new CouponListJsonModel();
    }

    @Override
    public void onSelectionChanged(Entry entry, boolean isSelected) {
        if (entry != null) {
            String action = entry.getIntent().getAction();
            if (!TextUtils.isEmpty(action)) {
                if ("com.goto.link".equals(action)) {
                    if (entry instanceof WrapperObj) {
                        WrapperObj vo = (WrapperObj) entry;
                        if (vo.getData() instanceof CsCoupon) {
                            CsCoupon resultVo = (CsCoupon) vo.getData();
                            // Only coupons with a non-empty info link URL are routed; the third
                            // argument is null.
                            if (resultVo != null && !TextUtils.isEmpty(resultVo.getInfoLinkUrl())) {
                                UrlRouter.routeUrl(this, resultVo.getInfoLinkUrl(), null);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean hasMore() {
        return true;
    }
}
