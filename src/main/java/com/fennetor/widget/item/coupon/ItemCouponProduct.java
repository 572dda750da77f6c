/*
 * Renders a product coupon row with an image, description, sub-description, and date, link and
 * send views that depend on status. bindData loads the image through FrescoHelper and then follows
 * the same status rules as the standard coupon row: status 0 shows the validity date plus the link
 * and send options the coupon allows, 1 shows the use time and 2 the expiry date. onClick forwards
 * a background tap only when the coupon has a link URL, and a send-button tap whenever a listener
 * and item are present, each with its own action on the bound wrapper.
 */
package com.fennetor.widget.item.coupon;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chatlinqu.R;
import com.fennetor.protocol.CsCoupon;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.common.DateUtils;
import app.common.FrescoHelper;
import app.common.PriceFormatter;

public class ItemCouponProduct extends ItemLinearLayout<WrapperObj<CsCoupon>>
        implements View.OnClickListener {
    @Override
    public void initViews() {
        imageView = (SimpleDraweeView) findView(R.id.mIvCoupon);
        priceView = (TextView)findView(R.id.mTvPrice);
        subDescView = (TextView) findView(R.id.mTvSubDesc);
        sendView = (TextView) findView(R.id.mTvProductSend);
        expireView = (TextView) findView(R.id.mTvProductExpire);
        linkView = (TextView) findView(R.id.mTvProductLink);

        sendView.setOnClickListener(this);

        // The whole row listens as well, and onClick tells the sources apart by id. The background
        // branch runs only if this view's id is R.id.mRlBackground.
        setOnClickListener(this);
    }

    @Override
    public void bindData(WrapperObj<CsCoupon> data) {
        if (data != null && data.getData() != null) {
            coupon = data.getData();
            FrescoHelper.loadImage(coupon.getImageUrl(), imageView);
            PriceFormatter.format(coupon.getPrice());
            // The price view shows the coupon's description text, not a formatted price.
            priceView.setText(coupon.getDescription());

            // An empty string is written otherwise, so a recycled row does not keep the previous
            // coupon's sub-description.
            if (!TextUtils.isEmpty(coupon.getSubDesc())) {
                subDescView.setText(coupon.getSubDesc());
            } else {
                subDescView.setText("");
            }

            if (coupon.getStatus() != null && coupon.getStatus().byteValue() == 0) {

                // Unlike the standard row there is no checked-wrapper override and no type test:
                // only a non-empty link URL shows the link.
                if (!TextUtils.isEmpty(coupon.getLinkUrl())) {
                    linkView.setVisibility(View.VISIBLE);
                } else {
                    linkView.setVisibility(View.INVISIBLE);
                }
                if (coupon.getIsSupportPresent() != null
                        && coupon.getIsSupportPresent()) {
                    sendView.setVisibility(View.VISIBLE);
                } else {
                    sendView.setVisibility(View.GONE);
                }

                if (coupon.getExpireDate() != null) {
                    expireView.setText("有效期至"
                            + DateUtils.formatDate(coupon.getExpireDate()
                            .longValue()));
                } else {
                    expireView.setText("");
                }

            } else {
                // Status 1 shows the use time and status 2 the expiry date. Other values clear the
                // date text.
                expireView.setText("");
                if (coupon.getStatus() != null
                        && coupon.getStatus().byteValue() == 1) {

                    if (coupon.getUseTime() != null) {
                        expireView.setText(DateUtils.formatDate(coupon.getUseTime()
                                .longValue()) + "已使用");
                    } else {
                        expireView.setText("");
                    }
                } else if (coupon.getStatus() != null
                        && coupon.getStatus().byteValue() == 2) {
                    if (coupon.getExpireDate() != null) {
                        expireView.setText(DateUtils.formatDate(coupon.getExpireDate()
                                .longValue())
                                + "已过期");
                    } else {
                        expireView.setText("");
                    }
                }

                linkView.setVisibility(View.INVISIBLE);
                sendView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mRlBackground) {
            // Only the link URL is tested, not the status, so a used or expired coupon that has a
            // URL still forwards the tap.
            if (coupon != null && !TextUtils.isEmpty(coupon.getLinkUrl())) {
                if (selectionListener != null) {
                    item.setIntent(new Intent("com.normal.coupon.click"));
                    selectionListener.onSelectionChanged(item, true);
                }
            }
        } else if (v.getId() == R.id.mTvProductSend) {
            // Reached through the send button, which bindData shows only for status 0 with
            // isSupportPresent true.
            if (selectionListener != null && item != null) {
                ((WrapperObj) item).setIntent(new Intent("com.coupon.send.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }

    public ItemCouponProduct(Context context) {
        super(context);
    }

    public ItemCouponProduct(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCouponProduct(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimpleDraweeView imageView;
    public TextView priceView;
    public TextView subDescView;
    public TextView expireView;
    public TextView sendView;
    public TextView linkView;
    public CsCoupon coupon;
}
