/*
 * Shows a coupon row with a formatted price, a description and a status line, and passes taps to
 * the selection listener. initViews caches the views and makes the row its own click listener,
 * once. bindData stores the coupon and picks the status text and arrow visibility from the
 * coupon's status code. Status 0 shows the expiry date, 1 the use time and 2 the expiry as past; a
 * null or any other status leaves the line empty. onClick reads the stored coupon and passes a tap
 * on only when that coupon has a link URL.
 */
package com.fennetor.widget.item.coupon;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fennetor.protocol.CsCoupon;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.R;

import app.common.DateUtils;
import app.common.PriceFormatter;

public class ItemCouponVipTypeTwo extends ItemLinearLayout<WrapperObj<CsCoupon>> implements View.OnClickListener {

    public TextView priceText;

    public TextView expireText;
    public TextView descriptionText;
    public TextView subDescText;
    public TextView arrowIcon;

    public CsCoupon coupon;

    public ItemCouponVipTypeTwo(Context context) {
        super(context);
    }

    public ItemCouponVipTypeTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCouponVipTypeTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        priceText = (TextView) findView(R.id.cvt_price_textview);
        expireText = (TextView) findView(R.id.cvt_expire_textview);
        descriptionText = (TextView) findView(R.id.cvt_description_textview);
        subDescText = (TextView) findView(R.id.cvt_subdesc_textview);
        arrowIcon = (TextView) findView(R.id.cvt_arrow_icon);
        // The listener is registered once, not on each bind; onClick decides from the bound coupon
        // whether a tap does anything.
        setOnClickListener(this);
    }

    @Override
    public void bindData(WrapperObj<CsCoupon> wrapper) {
        if (wrapper == null || wrapper.getData() == null) {
            return;
        }

        coupon = wrapper.getData();
        // An empty string when the coupon has no price, so a reused row does not keep the previous
        // coupon's price.
        String price = "";
        if (coupon.getPrice() != null) {
            price = PriceFormatter.formatPrice(coupon.getPrice().doubleValue());
        }
        priceText.setText(price);
        descriptionText.setText(coupon.getDescription());
        subDescText.setText(coupon.getSubDesc());

        // Status is a boxed Integer. The null check comes first so that comparing it with 0 never
        // unboxes null.
        if (coupon.getStatus() != null && coupon.getStatus() == 0) {
            // The arrow can show only for status 0, and only when there is a link URL.
            if (!TextUtils.isEmpty(coupon.getLinkUrl())) {
                arrowIcon.setVisibility(VISIBLE);
            } else {
                arrowIcon.setVisibility(INVISIBLE);
            }
            if (coupon.getExpireDate() != null) {
                // For an active coupon the label goes before the date; in the used and expired
                // branches it goes after.
                expireText.setText("有效期至" + DateUtils.formatDate(coupon.getExpireDate()));
            } else {
                expireText.setText("");
            }
        } else {
            // Cleared first, so any status other than 1 or 2 ends with an empty line rather than
            // text left from an earlier bind.
            expireText.setText("");
            if (coupon.getStatus() != null && coupon.getStatus() == 1) {
                if (coupon.getUseTime() != null) {
                    expireText.setText(DateUtils.formatDate(coupon.getUseTime()) + "已使用");
                } else {
                    expireText.setText("");
                }
            } else if (coupon.getStatus() != null && coupon.getStatus() == 2) {
                if (coupon.getExpireDate() != null) {
                    expireText.setText(DateUtils.formatDate(coupon.getExpireDate()) + "已过期");
                } else {
                    expireText.setText("");
                }
            }
            // The arrow is hidden for every status other than 0, whether or not there is a link.
            arrowIcon.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cvt_layout) {
            // Needs a bound coupon that has a link URL, plus a listener. The status code is not
            // checked here, so whether a tap goes on does not depend on the arrow being shown.
            if (coupon != null && !TextUtils.isEmpty(coupon.getLinkUrl()) && selectionListener != null) {
                item.setIntent(new Intent("com.normal.coupon.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }
}
