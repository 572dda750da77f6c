/*
 * Header row of the search history whose only behaviour is its clear button. That button stamps
 * the bound item with a clear action and hands it to the selection listener. Binding data changes
 * nothing, so the row looks the same for any entry.
 */
package com.fennetor.widget.item.search;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.Entry;

public class ItemSearchHistoryTitleView extends ItemLinearLayout<Entry> {

    public View clearButton;


    public ItemSearchHistoryTitleView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        clearButton = findView(R.id.clear_button);
        // The handler only reacts when a listener and a bound item are both present. The item
        // passed on is the bound entry itself, carrying the clear action as its intent.
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionListener != null && item != null) {
                    item.setIntent(new Intent("com.search.history.clear.click"));
                    selectionListener.onSelectionChanged(item, true);
                }
            }
        });
    }

    public ItemSearchHistoryTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSearchHistoryTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The header has nothing to display from the entry, so binding is a no-op.
     */
    @Override
    public void bindData(Entry entry) {

    }
}
