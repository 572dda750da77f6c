/*
 * Binds one coupon wrapper to a list row. It formats the price, builds the threshold line, and
 * picks the expiry text and a color scheme from the status. It also decides whether a
 * merchant-link label appears. initViews() looks up the child views and makes the whole row
 * clickable, bindData() fills them on each bind, and a click tags the inherited item with a marker
 * intent before reporting it to the selection listener.
 */
package com.fennetor.widget.item.coupon;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fennetor.fruit.R;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.commerce.Coupon;

import java.util.Date;

import app.common.DateUtils;
import app.common.PriceFormatter;

/**
 * List row for one coupon. For statuses 0, 1 and 2, bindData() sets every color and the price
 * background, so a reused row keeps none of them from the coupon it showed before.
 */
public class ItemCouponView extends ItemLinearLayout<WrapperObj<Coupon>> implements View.OnClickListener {
    /**
     * These child views are resolved once in initViews(), and bindData() writes into them on every
     * bind, so initViews() must have run before any bind.
     */
    private TextView priceText;
    private TextView descText;
    private TextView requiredPriceText;
    private TextView expireText;
    private TextView merchantLinkText;
    private View priceBgView;

    public ItemCouponView(Context context) {
        super(context);
    }

    public ItemCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        priceText = (TextView) findView(R.id.coupon_price);
        descText = (TextView) findView(R.id.coupon_desc_1);
        requiredPriceText = (TextView) findView(R.id.coupon_desc_2);
        expireText = (TextView) findView(R.id.coupon_desc_3);
        merchantLinkText = (TextView) findView(R.id.coupon_desc_merchant);
        priceBgView = findView(R.id.coupon_price_bg);
        // The listener is registered on the row itself, so onClick() always receives this view and
        // compares its id.
        setOnClickListener(this);
    }

    @TargetApi(23)
    @Override
    public void bindData(WrapperObj<Coupon> couponObj) {
        // A null wrapper, or a wrapper without data, leaves the row showing whatever was bound
        // before.
        if (couponObj != null && couponObj.getData() != null) {
            final Coupon coupon = couponObj.getData();
            // The price is formatted once and reused in the threshold line. getPrice() must be
            // non-null because doubleValue() is called on it directly.
            String price = PriceFormatter.formatPrice(coupon.getPrice().doubleValue());
            priceText.setText(price);
            descText.setText(coupon.getDescription());
            // With a required price, the line names both the threshold and the discount. Without
            // one, only the discount amount is shown. Both amounts pass through the same
            // formatter.
            if (coupon.getRequiredPrice() != null) {
                requiredPriceText.setText("满" + PriceFormatter.formatPrice(coupon.getRequiredPrice().doubleValue()) + "元抵" + price + "元");
            } else {
                requiredPriceText.setText("抵" + price + "元");
            }
            // Status 0 uses the normal text color with the red price background, and statuses 1
            // and 2 use gray. Any other status reaches the empty default, which leaves the expiry
            // text, colors and background as the previous bind set them.
            switch (coupon.getStatus()) {
                case 0: // 可用
                    // A missing expiry date clears the text so a reused row does not keep an old
                    // date.
                    if (coupon.getExpireDate() != null) {
                        expireText.setText("有效期至" + DateUtils.formatDate(coupon.getExpireDate().longValue()));
                    } else {
                        expireText.setText("");
                    }
                    descText.setTextColor(this.getContext().getResources().getColor(R.color.coupon_text_color));
                    requiredPriceText.setTextColor(this.getContext().getResources().getColor(R.color.coupon_text_color));
                    expireText.setTextColor(this.getContext().getResources().getColor(R.color.coupon_text_color));
                    priceBgView.setBackgroundResource(R.drawable.bg_couple_circle_red);
                    break;
                case 1: // 已使用
                    // The displayed date here comes from the use time. The expiry date only
                    // decides whether any text appears at all.
                    if (null != coupon.getExpireDate()) {
                        Date date = new Date(coupon.getUseTime());
                        if (date != null) {
                            expireText.setText(DateUtils.formatDate(date.getTime()) + "已使用");
                        } else {
                            expireText.setText("已使用");
                        }
                    } else {
                        expireText.setText("");
                    }
                    descText.setTextColor(this.getContext().getResources().getColor(R.color.coupon_default_gray_color));
                    requiredPriceText.setTextColor(this.getContext().getResources().getColor(R.color.coupon_default_gray_color));
                    expireText.setTextColor(this.getContext().getResources().getColor(R.color.coupon_default_gray_color));
                    priceBgView.setBackgroundResource(R.drawable.bg_coup_circle_gray);
                    break;
                case 2: // 已过期
                    if (coupon.getExpireDate() != null) {
                        expireText.setText(DateUtils.formatDate(coupon.getExpireDate()) + "已过期");
                    } else {
                        expireText.setText("");
                    }
                    descText.setTextColor(this.getContext().getResources().getColor(R.color.coupon_default_gray_color));
                    requiredPriceText.setTextColor(this.getContext().getResources().getColor(R.color.coupon_default_gray_color));
                    expireText.setTextColor(this.getContext().getResources().getColor(R.color.coupon_default_gray_color));
                    priceBgView.setBackgroundResource(R.drawable.bg_coup_circle_gray);
                    break;
                default:
            }
            // The link can appear only for status-0 rows outside select mode.
            boolean showMerchantLink = false;
            if (!couponObj.isSelectMode() && coupon.getStatus().byteValue() == 0) {
                showMerchantLink = true;
            }

            // The label is hidden first so that every path not reaching a VISIBLE call ends
            // hidden, including reused rows that showed a link before.
            merchantLinkText.setVisibility(View.GONE);
            if (showMerchantLink) {
                // Types 2 and 6 get the first label whatever linkUrl holds. Other types get the
                // second label only when linkUrl is non-empty. Example: type 3 with an empty
                // linkUrl stays GONE.
                if (coupon.getType().byteValue() == 2 || coupon.getType().byteValue() == 6) {
                    merchantLinkText.setVisibility(VISIBLE);
                    merchantLinkText.setText("进入商家 >");
                } else if (!TextUtils.isEmpty(coupon.getLinkUrl())) {
                    merchantLinkText.setVisibility(VISIBLE);
                    merchantLinkText.setText("立即使用 >");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // This matches only when the row view carries that id from its layout. The item is tagged
        // with the intent before the listener is told it was selected.
        if (v.getId() == R.id.item_conpou_vw && selectionListener != null) {
            item.setIntent(new Intent("com.coupon.click"));
            selectionListener.onSelectionChanged(item, true);
        }
    }
}
