/*
 * Shows eight fixed, tappable shortcut entries on the mine page and reports which one was tapped.
 * initViews finds each LinearLayout and registers this view as its click listener. bindData does
 * nothing, so the entries depend only on the layout. onClick builds a new MineItemObj carrying a
 * "com.mine.item.click" Intent, sets its MineItemType from the tapped view's id, and forwards it
 * to selectionListener.
 */
package com.fennetor.widget.item.mine;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fennetor.customer.entry.mine.MineItemObj;
import com.fennetor.customer.entry.mine.MineItemType;
import com.fennetor.fruit.R;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.Entry;

public class MineToolsView extends ItemLinearLayout<Entry> implements View.OnClickListener {

    public LinearLayout addressItem;
    public LinearLayout favouriteItem;
    public LinearLayout joinUsItem;
    public LinearLayout merchantJoinItem;
    public LinearLayout opinionItem;
    public LinearLayout rechargeItem;
    public LinearLayout invoiceItem;
    public LinearLayout serviceOnlineItem;

    public MineToolsView(Context context) {
        super(context);
    }

    public MineToolsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MineToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Nothing is bound, because the entries do not change with the data.
     */
    @Override
    public void bindData(Entry item) {
    }

    @Override
    public void initViews() {
        addressItem = findView(R.id.mine_address_item);
        favouriteItem = findView(R.id.mine_favourite_item);
        joinUsItem = findView(R.id.mine_join_us_item);
        merchantJoinItem = findView(R.id.mine_merchant_join_item);
        rechargeItem = findView(R.id.mine_recharge_item);
        opinionItem = findView(R.id.mine_opinion_item);
        invoiceItem = findView(R.id.mine_invoice_item);
        serviceOnlineItem = findView(R.id.mine_service_item);

        addressItem.setOnClickListener(this);
        favouriteItem.setOnClickListener(this);
        joinUsItem.setOnClickListener(this);
        merchantJoinItem.setOnClickListener(this);
        rechargeItem.setOnClickListener(this);
        opinionItem.setOnClickListener(this);
        invoiceItem.setOnClickListener(this);
        serviceOnlineItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Without a listener, taps are ignored and no entry is built.
        if (selectionListener != null) {
            // A new object is built on each tap, so an Intent or type from one tap never carries
            // over to the next. Unlike the other mine rows, this one does not use the inherited
            // item.
            MineItemObj entry = new MineItemObj();
            Intent intent = new Intent("com.mine.item.click");
            entry.setIntent(intent);

            // Maps the tapped view's id to a type. For example, a tap on mine_recharge_item yields
            // MineItemType.RECHARGE.
            switch (v.getId()) {
                case R.id.mine_address_item:
                    entry.setType(MineItemType.ADDRESS);
                    break;
                case R.id.mine_favourite_item:
                    entry.setType(MineItemType.MY_FAVOURITE);
                    break;
                case R.id.mine_join_us_item:
                    entry.setType(MineItemType.JOIN_US);
                    break;
                case R.id.mine_merchant_join_item:
                    entry.setType(MineItemType.MERCHANT_JOIN);
                    break;
                case R.id.mine_opinion_item:
                    entry.setType(MineItemType.OPINION);
                    break;
                case R.id.mine_recharge_item:
                    entry.setType(MineItemType.RECHARGE);
                    break;
                case R.id.mine_invoice_item:
                    entry.setType(MineItemType.INVOICE);
                    break;
                case R.id.mine_service_item:
                    entry.setType(MineItemType.SERVICE_ONLINE);
                    break;
            }
            // Sends only when getType is non-null, which skips a tap whose id matched none of the
            // eight cases.
            if (entry.getType() != null) {
                selectionListener.onSelectionChanged(entry, true);
            }
        }
    }
}
