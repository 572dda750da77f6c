/*
 * Binds one account-history record into three text views: signed amount, description and formatted
 * creation time. bindData reads the CsMoneyHistory from the wrapper and returns early on a null
 * wrapper or a null record.
 */
package com.fennetor.widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fennetor.protocol.CsMoneyHistory;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.common.DateUtils;

/**
 * 账户历史记录
 */
public class ItemAccountHistoryView extends ItemLinearLayout<WrapperObj<CsMoneyHistory>> {

    public TextView amountView;
    public TextView descriptionView;
    public TextView timeView;
    public ItemAccountHistoryView(Context context) {
        super(context);
    }

    public ItemAccountHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemAccountHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        descriptionView = findView(R.id.description_textview);
        timeView = findView(R.id.time_textview);
        amountView = findView(R.id.amount_textview);
    }

    @Override
    public void bindData(WrapperObj<CsMoneyHistory> data) {
        if (data == null) return;
        CsMoneyHistory csMoney = data.getData();
        if(csMoney == null) return;
        // A positive amount gets a "+" prefix, so 12.5 shows as "+12.5"; zero shows as "0", and a
        // negative amount keeps its own minus, as in "-3". The result fills the
        // account_history_mony format string.
        amountView.setText(String.format(getResources().getString(R.string.account_history_mony), csMoney.getMoney().doubleValue() > 0 ? "+" + csMoney.getMoney() : csMoney.getMoney() + ""));
        descriptionView.setText(csMoney.getDescription());
        // createTime is passed to DateUtils.formatDate as a long.
        timeView.setText(DateUtils.formatDate(csMoney.getCreateTime().longValue()));
    }
}
