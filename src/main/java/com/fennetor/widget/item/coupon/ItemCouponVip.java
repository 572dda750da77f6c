/*
 * Renders a VIP coupon banner. bindData loads the foreground and background images through
 * FrescoHelper and fills the description and sub-description text. A tap on the row sends the
 * bound wrapper to the selection listener with the action com.vip.coupon.click. Nothing is reset
 * when the wrapper or its coupon is null, so the views keep whatever they showed before.
 */
package com.fennetor.widget.item.coupon;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chatlinqu.R;
import com.fennetor.protocol.CsCoupon;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.common.FrescoHelper;

public class ItemCouponVip extends ItemRelativeLayout<WrapperObj<CsCoupon>>
        implements View.OnClickListener {
    @Override
    public void initViews() {
        backgroundView = (SimpleDraweeView) findView(R.id.mIvCouponVipBackground);
        imageView = (SimpleDraweeView)findView(R.id.mIvCouponVipImage);
        descriptionView = (TextView) findView(R.id.mTvCouponVipDescription);
        subDescView = (TextView) findView(R.id.mTvCouponVipSubDesc);
        // Only the row itself is registered. onClick acts only when this view's id is
        // R.id.mLlCouponVip and a coupon has already been bound.
        setOnClickListener(this);
    }

    @Override
    public void bindData(WrapperObj<CsCoupon> data) {
        if (data != null && data.getData() != null) {
            coupon = data.getData();
            FrescoHelper.loadImage(coupon.getImageUrl(), imageView);
            FrescoHelper.loadImage(coupon.getBackgroundUrl(), backgroundView);

            descriptionView.setText(coupon.getDescription());
            // The sub-description is written as given, unlike the product row, which writes an
            // empty string when it is empty.
            subDescView.setText(coupon.getSubDesc());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mLlCouponVip && coupon != null) {
            if (selectionListener != null) {
                item.setIntent(new Intent("com.vip.coupon.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }

    public ItemCouponVip(Context context) {
        super(context);
    }

    public ItemCouponVip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCouponVip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleDraweeView imageView;
    public TextView descriptionView;
    public TextView subDescView;
    public SimpleDraweeView backgroundView;
    public CsCoupon coupon;
}
