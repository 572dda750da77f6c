/*
 * Renders a standard money-off coupon row and turns taps into actions for the selection listener.
 * bindData formats the price, sizes the amount column and its text by the length of the formatted
 * price, and builds the condition text. It then picks the link, send button and date text from the
 * coupon's status: 0 shows the validity date and, unless the wrapper is checked, the link and send
 * options; 1 shows the use time and 2 the expiry date. onClick sends com.normal.coupon.click for a
 * row tap and com.coupon.send.click for the send button, both on the bound wrapper.
 */
package com.fennetor.widget.item.coupon;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;
import com.fennetor.protocol.CsCoupon;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.common.DateUtils;
import app.common.PriceFormatter;
import app.common.UserManager;

public class ItemCouponNormal extends ItemLinearLayout<WrapperObj<CsCoupon>>
        implements View.OnClickListener {
    @Override
    public void initViews() {
        amountView = (TextView) findView(R.id.mTvAmount);
        descriptionView = (TextView) findView(R.id.mTvDescription);
        conditionView = (TextView) findView(R.id.mTvCondition);
        sendView = (TextView) findView(R.id.mTvSend);
        expireView = (TextView) findView(R.id.mTvExpire);
        linkView = (TextView) findView(R.id.mTvLink);
        sendView.setOnClickListener(this);
        // The row itself listens too, so onClick tells the two sources apart by view id. The
        // row-tap branch runs only if this view's id is R.id.mRvContent.
        setOnClickListener(this);
        dividerView = findViewById(R.id.mIvDivider);
    }

    @Override
    public void bindData(WrapperObj<CsCoupon> data) {
        if (data != null && data.getData() != null) {
            coupon = data.getData();
            // Stays empty when the coupon has no price. That gives the narrow column, the large
            // text, and condition text without an amount.
            String priceString = "";
            if (coupon.getPrice() != null) {
                priceString = PriceFormatter.format(coupon.getPrice());
            }

            LayoutParams params = (LayoutParams) amountView.getLayoutParams();
            // Example: a one-character formatted price such as 5 keeps the 53dp column and shows
            // the divider. A price such as 20 widens the column to 61dp and hides the divider. A
            // price such as 100 also drops the text size from 48dp to 30dp through the check
            // below.
            int width = UserManager.dpToPx(getContext(), 53.0F);
            if (priceString != null && priceString.length() > 1) {
                dividerView.setVisibility(GONE);
                width = UserManager.dpToPx(getContext(), 61.0F);
            } else {
                dividerView.setVisibility(VISIBLE);
            }

            // Existing params are edited in place, and a new LinearLayout.LayoutParams is built
            // only when the view has none. Either way, setLayoutParams then applies the new width.
            if (params != null) {
                params.width = width;
            } else {
                params = new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            amountView.setLayoutParams(params);

            if (priceString != null && priceString.length() > 2) {
                // The dp size goes to px and back to sp because the one-argument
                // TextView.setTextSize takes its value in sp.
                amountView.setTextSize(UserManager.pxToSp(
                        getContext(),
                        UserManager.dpToPx(getContext(), 30.0F)));
            } else {
                amountView.setTextSize(UserManager.pxToSp(getContext(),
                        UserManager.dpToPx(getContext(), 48)));
            }
            amountView.setText(priceString);
            descriptionView.setText(coupon.getDescription());
            if (coupon.getRequiredPrice() != null) {
                // Example: if the required price and price format as 100 and 20, the text reads
                // 满100元抵20元. Without a required price only 抵20元 remains.
                conditionView.setText("满"
                        + PriceFormatter.format(coupon.getRequiredPrice()
                        .doubleValue()) + "元抵" + priceString + "元");
            } else {
                conditionView.setText("抵" + priceString + "元");
            }

            if (coupon.getStatus() != null && coupon.getStatus().byteValue() == 0) {
                // A checked wrapper hides both the link and send options, even for a usable
                // coupon.
                if (item.isChecked()) {
                    linkView.setVisibility(View.INVISIBLE);
                    sendView.setVisibility(View.GONE);
                } else {
                    // Types 2 and 6 show the link even without a URL. onClick applies the same
                    // test, so a tap on such a row still reaches the listener.
                    if (!TextUtils.isEmpty(coupon.getLinkUrl())
                            || (coupon.getType() !=null && (coupon.getType()
                            .byteValue() == 2 || coupon.getType().byteValue() == 6))) {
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
                }

                if (coupon.getExpireDate() != null) {
                    expireView.setText("有效期至"
                            + DateUtils.formatDate(coupon.getExpireDate()
                            .longValue()));
                } else {
                    expireView.setText("");
                }
            } else {
                // Status 1 shows the use time and status 2 the expiry date. Any other status, or
                // null, clears the date text.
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
                        expireView.setText(DateUtils.formatDate(coupon
                                .getExpireDate().longValue())
                                + "已过期");
                    } else {
                        expireView.setText("");
                    }
                }

                // Every non-zero or null status ends here, so those coupons never offer the link
                // or send options.
                linkView.setVisibility(View.INVISIBLE);
                sendView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mRvContent) {
            // The row tap is forwarded when the wrapper is checked, or the coupon has a link URL,
            // or its type is 2 or 6. Status is not tested here.
            if (coupon != null
                    && (item.isChecked()
                    || !TextUtils.isEmpty(coupon.getLinkUrl()) || (coupon
                    .getType() !=null && (coupon
                    .getType().byteValue() == 2 || coupon.getType()
                    .byteValue() == 6)))) {
                if (selectionListener != null) {
                    item.setIntent(new Intent("com.normal.coupon.click"));
                    selectionListener.onSelectionChanged(item, true);
                }
            }
        } else if (v.getId() == R.id.mTvSend) {
            if (selectionListener != null && item != null) {
                ((WrapperObj) item).setIntent(new Intent("com.coupon.send.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }

    public ItemCouponNormal(Context context) {
        super(context);
    }

    public ItemCouponNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCouponNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CsCoupon coupon;
    public TextView amountView;
    public TextView descriptionView;
    public TextView expireView;
    public TextView sendView;
    public TextView conditionView;
    public TextView linkView;
    public View dividerView;
}
