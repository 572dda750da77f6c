package com.fennetor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cart.Cart;

/**
 * Floating cart button: a cart icon with a badge holding the number of items in the cart.
 */
public class PurchaseView extends FrameLayout {
    public ImageView iconView;
    public TextView countView;

    public PurchaseView(Context context) {
        this(context, null);
    }

    public PurchaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        countView = new TextView(context);
        countView.setTextColor(0xFFFFFFFF);
        countView.setTextSize(10);
        countView.setBackgroundColor(0xFFFF0000);
        addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        refresh(null);
    }

    /**
     * Shows count on the badge; null reads the count from the cart. Zero hides the badge.
     */
    public void refresh(Integer count) {
        int n = count != null ? count : Cart.getInstance().getTotalCount();
        iconView.setImageResource(n > 0 ? R.drawable.shows_shopcar_hasproduct : R.drawable.shows_shopcar_noproduct);
        if (n > 0) {
            countView.setText(String.valueOf(n));
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
        }
    }
}
