/*
 * Renders one child coupon inside the VIP section: initViews caches the value, units, description
 * and date views, and bindData fills them from the wrapped coupon. The value becomes text by
 * concatenation with an empty string, which uses String.valueOf. The date line is the prefix 获得日期：
 * followed by the formatted create time.
 */
package com.fennetor.widget.item.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;
import com.fennetor.protocol.CsCoupon;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.common.DateUtils;

public class ItemCouponVipChildView extends
        ItemLinearLayout<WrapperObj<CsCoupon>> {
    @Override
    public void initViews() {
        valueView = (TextView) findView(R.id.mTvValue);
        unitsView = (TextView) findView(R.id.mTvUnits);
        descriptionView = (TextView) findView(R.id.mTvVipChildDescription);
        dateView = (TextView) findView(R.id.mTvDate);
    }

    @Override
    public void bindData(WrapperObj<CsCoupon> data) {
        if (data != null && data.getData() != null) {
            coupon = data.getData();
            descriptionView.setText(coupon.getDescription());
            // Precondition: the coupon must have a create time, since longValue() is called on it
            // directly.
            dateView.setText("获得日期：" + DateUtils.formatDate(coupon.getCreateTime().longValue()));
            valueView.setText("" + coupon.getValue());
            unitsView.setText(coupon.getUnits());
        }
    }

    public ItemCouponVipChildView(Context context) {
        super(context);
    }

    public ItemCouponVipChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCouponVipChildView(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView valueView;
    public TextView unitsView;
    public TextView descriptionView;
    public TextView dateView;
    public CsCoupon coupon;
}
