/*
 * Lets the user pick one coupon from a list that arrives in the "COUPONS" extra rather than from
 * the network. handleIntentExtras converts each Coupon to a CsCoupon row, and setupView shows the
 * rows with paging off. Tapping a row whose intent action is the normal-coupon click and whose
 * status is 0 returns that coupon, converted back, as the "COUPON" result with RESULT_OK and
 * closes the screen.
 */
package com.fennetor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.R;
import com.fennetor.activity.base.BaseLoadMoreActivity;
import com.fennetor.protocol.CsCoupon;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.commerce.Coupon;
import com.welrotra.datatype.converter.CommerceDataConverter;
import com.welrotra.util.StatusBarUtil;

import app.widget.listener.SelectionListener;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectActivity extends BaseLoadMoreActivity implements SelectionListener<Entry> {
    /**
     * Built only from the intent extras; it stays null when no list is passed, and then nothing is
     * shown.
     */
    private List<Entry> entries;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        init(R.layout.layout_customer_list);
        getSupportActionBar().hide();
        setupTitleOnly(getString(R.string.coupon_select), true);
        findViewById(R.id.top).setBackgroundColor(Color.WHITE);
        // All data is supplied up front, so load-more is off and onLoadData does nothing.
        getLoadMoreHelper().setLoadMoreEnabled(false);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setLightMode(this, true);
        this.initTitleBar();
        setEmptyText("none");
        // Passes this activity to setDataSource; taps on rows arrive in onSelectionChanged.
        setDataSource(this);
        setEmptyLayout(com.common.R.color.transparent);
        findViewById(R.id.topRightLayout).setVisibility(View.GONE);

    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        super.handleIntentExtras(bundle);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Unchecked cast: the extra must be an ArrayList of Coupon, and getExtras must return
        // non-null or this line throws.
        ArrayList<Coupon> coupons = (ArrayList<Coupon>) extras.get("COUPONS");
        if (coupons != null) {
            entries = new ArrayList<>();
            for (Coupon coupon : coupons) {
                CsCoupon resultVo = CommerceDataConverter.convert(coupon);
                Entry entry = this.wrapWithType(resultVo, R.layout.item_customer_coupon);
                // Every row starts out marked as checked.
                entry.setChecked(true);
                entries.add(entry);
            }
        }

    }

    @Override
    public void setupView() {
        super.setupView();
        if (entries != null) {
            // hasMore is false because the whole list is already present.
            setData(entries, false);
        }
    }

    @Override
    public void onSelectionChanged(Entry entry, boolean isSelected) {
        if (entry != null) {
            String action = entry.getIntent().getAction();
            if (!TextUtils.isEmpty(action)) {
                if ("com.normal.coupon.click".equals(action)) {
                    if (entry instanceof WrapperObj) {
                        WrapperObj vo = (WrapperObj) entry;
                        if (vo.getData() instanceof CsCoupon) {
                            CsCoupon resultVo = (CsCoupon) vo.getData();
                            // Only a coupon with status 0 can be chosen; for any other status the
                            // screen stays open. getStatus must be non-null for the unboxing.
                            if (resultVo != null && resultVo.getStatus().byteValue() == 0) {
                                Intent intent = new Intent();
                                intent.putExtra("COUPON", CommerceDataConverter.convert(resultVo));
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onLoadData(boolean isLoadMore, int pageNo) {

    }

}
