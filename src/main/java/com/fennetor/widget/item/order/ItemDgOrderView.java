/*
 * Extends the base order row with a second merchant block for orders that mix merchants. The base
 * bindData runs first and sets order and, for type 1 orders, merchantId from the first item; this
 * class then gathers the products of the next merchant it finds and shows them with the order's
 * creation time in merchantLayout, or hides the block when no item belongs to another merchant.
 */
package com.fennetor.widget.item.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennetor.customer.R;
import com.fennetor.protocol.CsOrder;
import com.fennetor.protocol.CsOrderItem;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.common.DateUtils;

import java.util.List;

public class ItemDgOrderView extends ItemOrderBaseView {
    public LinearLayout merchantLayout;
    public TextView merchantNameView;
    public TextView createTimeView2;
    public TextView productNamesView;

    public ItemDgOrderView(Context context) {
        super(context);
    }

    public ItemDgOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemDgOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        super.initViews();
        merchantLayout = (LinearLayout) findView(R.id.merchantLayout);
        createTimeView2 = (TextView) findView(R.id.tv_create_time_2);
        merchantNameView = (TextView) findView(R.id.tv_merchatn_name);
        productNamesView = (TextView) findView(R.id.tv_product_names);
    }

    @Override
    public void bindData(WrapperObj<CsOrder> item) {
        // Must run first: it assigns the order and merchantId fields read below.
        super.bindData(item);
        String productNames = "";
        String merchantName = null;
        Long mId = null;
        List<CsOrderItem> itemList = order.getOrderItems();
        if(itemList != null && itemList.size()>0){
            // Collects the products of the first merchant other than the one shown in the header
            for(int i=0; i<itemList.size(); i++){
                CsOrderItem orderItem = itemList.get(i);
                if(!orderItem.getProduct().getMerchantId().equals(merchantId)){
                    // Only one extra merchant is collected: with items A(m1), B(m2), C(m1), D(m3),
                    // E(m2) and merchantId m1, mId becomes m2 and the text is "B、E"; D is skipped.
                    if(mId == null){
                        mId = orderItem.getProduct().getMerchantId();
                        merchantName = orderItem.getProduct().getMerchantName();
                        productNames = orderItem.getProduct().getName();
                    }else if(orderItem.getProduct().getMerchantId().equals(mId)){
                        productNames = productNames + "、" + orderItem.getProduct().getName();
                    }

                }
            }
        }

        if(mId != null){
            merchantLayout.setVisibility(VISIBLE);
            createTimeView2.setText(DateUtils.formatDateWithPattern(order.getCreateTime().longValue(), "yyyy-MM-dd HH:mm:ss"));
            merchantNameView.setText(merchantName);
            productNamesView.setText(productNames);
        }else{
            // The block is hidden when no second merchant is found, so a rebind does not leave an
            // earlier order's block visible.
            merchantLayout.setVisibility(GONE);
        }

    }
}
