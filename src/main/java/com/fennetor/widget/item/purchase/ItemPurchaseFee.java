/*
 * Renders the fee summary row of an order list: the package fee, the item total, a shortfall
 * measured against the merchant play price, and either a clear-all button or a checkout button.
 * bindData stores the wrapped item list in orderItems, and every money method reads that field, so
 * bindData must run before any of them. The shortfall is kept in discount so that onClick can
 * refuse checkout while it is positive. Button clicks are reported by setting an Intent action on
 * the inherited item and passing that item to the inherited selectionListener.
 */
package com.fennetor.widget.item.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.commerce.OrderItem;

import app.common.PriceFormatter;

import java.util.List;

/**
@class ItemPurchaseFee
-- view create at order purchase page
*/
public class ItemPurchaseFee extends ItemLinearLayout<WrapperObj<List<OrderItem>>> implements View.OnClickListener {
    public TextView packageFeeText;
    public TextView totalMoneyText;
    public TextView discountText;
    public TextView clearAllButton;
    public TextView checkoutButton;

    /**
     * Set by bindData; getTotalMoney, getTotalPackageMoney and getPlayPrice iterate over it or
     * index it, so it must be non-null when they run.
     */
    public List<OrderItem> orderItems;
    /**
     * Last shortfall computed by bindData; onClick ignores checkout taps while this is above zero.
     */
    public double discount = 0;

    public ItemPurchaseFee(Context context) {
        super(context);
    }

    public ItemPurchaseFee(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemPurchaseFee(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the merchant play price from the first item's product only. It returns 0 for an empty
     * list or a null price, and also for any exception, such as a null product, after logging it.
     */
    private int getPlayPrice() {
        if (orderItems.size() > 0) {
            try {
                return orderItems.get(0).getProduct().getMerchantPlayPrice() == null ? 0 : orderItems.get(0).getProduct().getMerchantPlayPrice();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public void initViews() {
        packageFeeText = (TextView) findView(R.id.text_package_fee);
        totalMoneyText = (TextView) findView(R.id.text_total_money);
        discountText = (TextView) findView(R.id.text_discount_money);
        checkoutButton = (TextView) findView(R.id.button_checkout);

        clearAllButton = (TextView) findView(R.id.text_clear_all);
        clearAllButton.setOnClickListener(this);

        checkoutButton.setOnClickListener(this);

    }

    @Override
    public void bindData(WrapperObj<List<OrderItem>> obj) {
        if (obj == null) {
            return;
        }

        // Edit mode shows clear-all instead of checkout. This runs before the data check, so the
        // buttons still switch when the list is null.
        if(obj.isEditMode()) {
            clearAllButton.setVisibility(View.VISIBLE);
            checkoutButton.setVisibility(View.GONE);
        } else {
            clearAllButton.setVisibility(View.GONE);
            checkoutButton.setVisibility(View.VISIBLE);
        }

        // Color.parseColor throws IllegalArgumentException if the wrapper's color string is not a
        // valid color.
        findView(R.id.layout_spacing).setBackgroundColor(Color.parseColor(obj.getBackgroundColor()));

        orderItems = obj.getData();
        if (orderItems == null) {
            return;
        }

        // The package fee and the total below both go through PriceFormatter.
        packageFeeText.setText(String.format(getResources().getString(R.string.capital_moneysymbol), PriceFormatter.format(getTotalPackageMoney())));
        totalMoneyText.setText(String.format(getResources().getString(R.string.capital_moneysymbol),
                PriceFormatter.format(getTotalMoney())));

        // Stored in the field rather than a local because onClick checks it; a positive value
        // grays the checkout button and shows the shortfall text.
        discount = getDiscountAmount(getPlayPrice());
        if (discount > 0) {
            discountText.setVisibility(View.VISIBLE);
            discountText.setText(String.format(getResources().getString(R.string.purchase_text_discount_money),PriceFormatter.format(discount)));
            checkoutButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_button_gray));
        } else {
            discountText.setVisibility(View.GONE);
            checkoutButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_button_red));
        }

    }

    /**
     * Sums price times count without package fees; for example, items at 3.5 x 2 and 4 x 1 give
     * 11.
     */
    public double getTotalMoney() {
        double total = 0;
        for (OrderItem item : orderItems) {
            total += (item.getPrice() * item.getCount());
        }
        return total;
    }

    /**
     * Items with a null product add nothing; every other item adds its package fee times its
     * count.
     */
    public double getTotalPackageMoney() {
        double total = 0;
        for (OrderItem item : orderItems) {
            if (item.getProduct() != null) {
                total += (item.getProduct().getPackageFee() * item.getCount());
            }
        }
        return total;
    }

    /**
     * Returns how far play_price exceeds getTotalMoney, floored at 0. With a play price of 20 and
     * a total of 15 it returns 5; with a total of 25 it returns 0. A play price of 0 or less
     * always returns 0.
     */
    public final double getDiscountAmount(int play_price) {
        if(play_price <= 0) {
            return 0;
        }
        double dis_amount = play_price - getTotalMoney();
        return dis_amount > 0 ? dis_amount : 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_clear_all) {
            if (selectionListener != null && item != null) {
                ((WrapperObj) item).setIntent(new Intent("com.purchase.del.all.product.count.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        } else if (v.getId() == R.id.button_checkout) {
            // Checkout is swallowed while a shortfall exists, matching the gray button that
            // bindData sets.
            if (discount > 0) {
                return;
            }
            if (selectionListener != null && item != null) {
                ((WrapperObj) item).setIntent(new Intent("com.purchase.goto.confirm.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }
}
