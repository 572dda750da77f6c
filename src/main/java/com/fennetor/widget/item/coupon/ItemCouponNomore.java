/*
 * Footer row shown after the coupon list, with one link that asks the listener to show other
 * coupons. It displays no data from its entry. Its only behaviour is the click, which sets the
 * action com.coupon.look.others.click on the bound entry and forwards it.
 */
package com.fennetor.widget.item.coupon;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.Entry;

public class ItemCouponNomore extends ItemRelativeLayout<Entry> implements
        View.OnClickListener {

    @Override
    public void initViews() {
        lookOthersView = (TextView) findView(R.id.mTvNomoreLookOthers);
        lookOthersView.setOnClickListener(this);
    }

    @Override
    public void bindData(Entry data) {
    }

    @Override
    public void onClick(View view) {
        // This listener is registered only on the link view, so the id test just confirms the
        // source.
        if (view.getId() == R.id.mTvNomoreLookOthers) {
            if (selectionListener != null && item != null) {
                item.setIntent(new Intent("com.coupon.look.others.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }

    public ItemCouponNomore(Context context) {
        super(context);
    }

    public ItemCouponNomore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCouponNomore(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView lookOthersView;
}
