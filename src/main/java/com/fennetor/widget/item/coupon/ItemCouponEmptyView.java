/*
 * Shows the placeholder row for an empty coupon list: a message plus an optional button to look at
 * other coupons. The wrapped Boolean picks between two message strings and decides whether the
 * button shows. A tap stamps the action com.coupon.look.others.click on the bound wrapper and
 * passes it to the selection listener.
 */
package com.fennetor.widget.item.coupon;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

/**
 * 无优惠券的显示界面
 */
public class ItemCouponEmptyView extends ItemLinearLayout<WrapperObj<Boolean>> {
    @Override
    public void initViews() {
        lookOthersButton = (TextView) findView(R.id.mTvLookOthers);
        messageView = (TextView) findView(R.id.mTvMessage);
        lookOthersButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionListener != null && item != null) {
                    ((WrapperObj) item).setIntent(new Intent("com.coupon.look.others.click"));
                    selectionListener.onSelectionChanged(item, true);
                }
            }
        });
    }

    @Override
    public void bindData(WrapperObj<Boolean> data) {
        // Defaults to true, so a null wrapper or a null Boolean shows the ordinary empty message
        // with the button. Only an explicit false switches to the VIP message and hides the
        // button.
        boolean enableSend = true;
        if (data != null && data.getData() != null) {
            enableSend = data.getData().booleanValue();
        }
        lookOthersButton.setVisibility(enableSend ? View.VISIBLE : View.GONE);
        messageView.setText(enableSend ? R.string.empty_coupon_message
                : R.string.empty_vip_coupon_message);
    }

    public ItemCouponEmptyView(Context context) {
        super(context);
    }

    public ItemCouponEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCouponEmptyView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView lookOthersButton;
    public TextView messageView;
}
