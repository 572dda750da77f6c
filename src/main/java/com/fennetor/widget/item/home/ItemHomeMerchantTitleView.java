/*
 * Shows one section title in a home list, taking the text from an Entry. initViews finds the title
 * view, and bindData must run after it to copy the entry's title into that view.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.Entry;

public class ItemHomeMerchantTitleView extends ItemRelativeLayout<Entry> {
    public TextView titleText;

    public ItemHomeMerchantTitleView(Context context) {
        super(context);
    }

    public ItemHomeMerchantTitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ItemHomeMerchantTitleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void initViews() {
        // The cast assumes the layout's merchant_title_text is a TextView; bindData writes to this
        // field without a null check.
        titleText = (TextView) findView(R.id.merchant_title_text);
    }

    @Override
    public void bindData(Entry entry) {
        // The entry must be non-null. An empty title clears the text.
        if (!TextUtils.isEmpty(entry.getTitle())) {
            titleText.setText(entry.getTitle());
        } else {
            titleText.setText("");
        }
    }
}
