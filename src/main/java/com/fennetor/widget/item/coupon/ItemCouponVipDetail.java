/*
 * Shows one VIP coupon card. initViews caches the child views; bindData fills them from the coupon
 * in the wrapper and decides whether the whole card reacts to taps; onClick passes a tap on to the
 * selection listener. bindData must run after initViews because it writes to the cached views. The
 * coupon that bindData stores is what onClick checks before passing a tap on.
 */
package com.fennetor.widget.item.coupon;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennetor.protocol.CsCoupon;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.R;

import app.common.FrescoHelper;

public class ItemCouponVipDetail extends ItemRelativeLayout<WrapperObj<CsCoupon>> implements View.OnClickListener {

    public SimpleDraweeView backgroundImage;
    public SimpleDraweeView coverImage;

    public TextView descriptionText;
    public TextView subDescText;

    public TextView linkIcon;
    public TextView introText;

    /**
     * Last coupon bound. It stays null until bindData gets a wrapper with data, so onClick does
     * nothing on a card that was never bound.
     */
    public CsCoupon coupon;

    public ItemCouponVipDetail(Context context) {
        super(context);
    }

    public ItemCouponVipDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCouponVipDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        backgroundImage = (SimpleDraweeView) findView(R.id.vip_coupon_bg);
        coverImage = (SimpleDraweeView) findView(R.id.vip_coupon_type_image);
        descriptionText = (TextView) findView(R.id.vip_coupon_description);
        subDescText = (TextView) findView(R.id.vip_coupon_subdesc);
        linkIcon = (TextView) findView(R.id.go_link_icon);
        introText = (TextView) findView(R.id.vip_coupon_intro);
    }

    @Override
    public void bindData(WrapperObj<CsCoupon> coupon) {
        // A null wrapper or an empty payload returns early and leaves the views and coupon from
        // any earlier bind as they were.
        if (coupon == null || coupon.getData() == null) {
            return;
        }
        this.coupon = coupon.getData();

        FrescoHelper.loadImage(this.coupon.getImageUrl(), coverImage);
        FrescoHelper.loadImage(this.coupon.getBackgroundUrl(), backgroundImage);

        descriptionText.setText(this.coupon.getDescription());
        subDescText.setText(this.coupon.getSubDesc());

        // The card is clickable only when the coupon has an info link. Both branches set the
        // listener, so a reused card never keeps the click behavior of the coupon bound before it.
        if (!TextUtils.isEmpty(this.coupon.getInfoLinkUrl())) {
            linkIcon.setVisibility(VISIBLE);
            setOnClickListener(this);
        } else {
            setOnClickListener(null);
            // INVISIBLE rather than GONE keeps the icon's space, so the text does not move between
            // coupons with and without a link.
            linkIcon.setVisibility(INVISIBLE);
        }
        introText.setText(this.coupon.getIntroduction());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only taps from a view with this layout id go on. The inherited item is given the link
        // action and passed to the listener with the flag true.
        if (id == R.id.vip_coupon_detail_layout) {
            if (coupon != null && selectionListener != null) {
                item.setIntent(new Intent("com.goto.link"));
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }
}
