/*
 * Shows a merchant's name and an edit/done toggle at the head of an order list, and reports taps
 * on either one as an Intent action on the inherited item. On each bind, the toggle's label and
 * color follow the wrapper's edit mode.
 */
package com.fennetor.widget.item.purchase;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.Merchant;

/**
@class ItemPurchaseMerchantTitle
-- view create at order purchase page
*/
public class ItemPurchaseMerchantTitle extends ItemLinearLayout<WrapperObj<Merchant>> implements View.OnClickListener {

    public Merchant merchant;

    public TextView nameText;
    public TextView statusText;

    public ItemPurchaseMerchantTitle(Context context) {
        super(context);
    }

    public ItemPurchaseMerchantTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemPurchaseMerchantTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initViews() {
        nameText = (TextView) findView(R.id.text_merchant_name);
        statusText = (TextView) findView(R.id.text_edit_status);
        statusText.setOnClickListener(this);
        nameText.setOnClickListener(this);
    }

    @Override
    public void bindData(WrapperObj<Merchant> obj) {
        if (obj == null) {
            return;
        }
        // A null merchant leaves whatever nameText already shows, while the toggle below is still
        // updated.
        merchant = obj.getData();
        if (merchant != null) {
            nameText.setText(merchant.getName());
        }

        // In edit mode the toggle reads as done in red; otherwise it offers edit in blue.
        if(obj.isEditMode()) {
            statusText.setTextColor(getResources().getColor(R.color.red_level_2));
            statusText.setText(getResources().getString(R.string.action_sheet_done));
        } else {
            statusText.setTextColor(getResources().getColor(R.color.blue));
            statusText.setText(getResources().getString(R.string.text_order_edit));
        }


    }

    /**
     * Each tap sets its own Intent action on the wrapper and reports it with
     * onSelectionChanged(item, true). Nothing happens unless the inherited listener and item are
     * both set.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_edit_status) {
            if (selectionListener != null && item != null) {
                ((WrapperObj) item).setIntent(new Intent("com.purchase.edit.status.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }else if (v.getId() == R.id.text_merchant_name) {
            if (selectionListener != null && item != null) {
                ((WrapperObj) item).setIntent(new Intent("com.purchase.goto.merchant.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }
}
