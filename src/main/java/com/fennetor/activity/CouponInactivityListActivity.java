/*
 * Shows a paged list of coupons requested with the inactive type, and picks item layouts by the
 * tab position passed in the intent. onLoadData resets the offset on refresh and asks the model
 * for 30 coupons starting at that offset. onSuccess rebuilds or extends the entry list, moves the
 * offset forward by the number of coupons returned and hands the list to setData along with the
 * server's hasMore flag. The failure and error callbacks for the same action only stop the loading
 * indicator and finish loading.
 */
package com.fennetor.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.common.R;
import com.fennetor.activity.base.BaseLoadMoreActivity;
import com.fennetor.customer.model.CouponListJsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsCoupon;
import com.fennetor.protocol.CsMyCouponRequest;
import com.fennetor.protocol.CsMyCouponResponse;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.util.StatusBarUtil;

import app.net.request.ResponseData;
import app.widget.listener.SelectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 失效卡券列表界面
 */
public class CouponInactivityListActivity extends BaseLoadMoreActivity implements SelectionListener<Entry> {
    /**
     * Rows gathered across pages; a refresh replaces it with a new list, so earlier pages are
     * dropped.
     */
    private List<Entry> entries;
    /**
     * Read from the "position" extra in onCreate, before the first load; values 0 to 2 choose a
     * layout scheme, and any other value adds no coupon rows at all.
     */
    private int tabIndex = 0;
    /**
     * Number of coupons received so far, sent as the start index of the next request.
     */
    private int offset = 0;

    @Override
    public void onSuccess(int action, ResponseData data, Object args) {
        super.onSuccess(action, data, args);
        stopPresenter();
        if (action == LQRequestAction.MY_COUPON.getCode()) {
            boolean isRefresh = false;
            // The refresh flag comes back as the request args; anything that is not a Boolean is
            // handled as a load-more.
            if (args instanceof Boolean) {
                isRefresh = ((Boolean) args).booleanValue();
            }
            CsMyCouponResponse res = (CsMyCouponResponse) data.getTypedData();
            if (res != null) {
                List<CsCoupon> inactivitys = res.getCoupons();
                if (entries == null || isRefresh) {
                    entries = new ArrayList<>();
                }
                if (inactivitys != null) {
                    if (tabIndex == 0) {
                        entries.addAll(wrapAll(inactivitys, R.layout.item_customer_coupon));
                    } else if (tabIndex == 1) {
                        entries.addAll(wrapAll(inactivitys, R.layout.item_customer_coupon_normal));
                    } else if (tabIndex == 2) {
                        // Only coupons whose display type equals the card or coupon constant get a
                        // row; a null or other type is skipped, though it still counts toward the
                        // offset below.
                        for (CsCoupon inactivity : inactivitys) {
                            if (inactivity.getDisplayType() != null) {
                                if (CsCoupon.DISPLAY_TYPE_CARD == inactivity.getDisplayType()) {
                                    entries.add(wrapWithType(inactivity, R.layout.item_customer_coupon_goto));
                                } else if (CsCoupon.DISPLAY_TYPE_COUPON == inactivity.getDisplayType()) {
                                    entries.add(wrapWithType(inactivity, R.layout.item_customer_coupon_invalid_buy));
                                }
                            }
                        }
                    }
                }
                // A null hasMore from the server counts as false.
                boolean hasMore = res.getHasMore() != null && res.getHasMore();
                // Advances by the raw coupon count, e.g. offset 30 plus 30 returned gives 60 for
                // the next page, even when tab 2 filtered some of them out.
                offset += inactivitys != null ? inactivitys.size() : 0;
                // With no rows at all, one placeholder item using the empty layout is added, so
                // the list shows an empty state rather than nothing.
                if (entries.size() == 0) {
                    WrapperObj empty = new WrapperObj<>();
                    empty.setData(Boolean.FALSE);
                    empty.setLayoutId(R.layout.item_inactive_coupon_empty);
                    entries.add(empty);
                }
                this.setData(entries, hasMore);
            } else {
                // A null typed response ends the loading state and leaves entries unchanged.
                finishLoading();
            }
        }

    }

    @Override
    public void onFailed2(int action, ResponseData data, Object args) {
        super.onFailed2(action, data, args);
        if (action == LQRequestAction.MY_COUPON.getCode()) {
            stopPresenter();
            finishLoading();
        }
    }

    @Override
    public void onError(int action, Object args) {
        super.onError(action, args);
        if (action == LQRequestAction.MY_COUPON.getCode()) {
            stopPresenter();
            finishLoading();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        init(R.layout.layout_customer_list);
        getSupportActionBar().hide();
        setupTitleOnly(getString(R.string.coupon_inactivity), true);
        findViewById(R.id.top).setBackgroundColor(Color.WHITE);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setLightMode(this, true);
        this.initTitleBar();
        setEmptyText("none");
        setEmptyLayout(com.common.R.color.transparent);
        tabIndex = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void onLoadData(boolean isRefresh, int pageNo) {
        showDefaultLoading();
        if (isRefresh) {
            offset = 0;
        }
        // Page size is fixed at 30; isRefresh is passed through so that it returns as args in
        // onSuccess.
        getModel().loadCouponList(offset, 30, CsMyCouponRequest.TYPE_INACTIVE, tabIndex, isRefresh);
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
    public boolean hasMore() {
        // Returns true unconditionally; the per-page flag from the server goes to setData instead.
        return true;
    }


    @Override
    public void onSelectionChanged(Entry entry, boolean isSelected) {

    }
}
