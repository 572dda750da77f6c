/*
 * Shows one search-history word as a tappable row and reports taps to the selection listener.
 * initViews looks up the divider and text and installs the row click handler. bindData fills in
 * the word and hides the divider for checked entries.
 */
package com.fennetor.widget.item.search;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

public class ItemSearchHistoryLineView extends ItemRelativeLayout<WrapperObj<String>> {

    public TextView wordText;
    public View divider;


    public ItemSearchHistoryLineView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        divider = findView(R.id.divider);
        wordText = (TextView) findView(R.id.word_text);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until both a listener and a bound item exist. The action
                // string lets the receiver tell a history-word tap from the clear action, which
                // arrives through the same callback.
                if (selectionListener != null && item != null) {
                    item.setIntent(new Intent("com.search.history.word.click"));
                    selectionListener.onSelectionChanged(item, true);
                }
            }
        });

    }

    @Override
    public void bindData(WrapperObj<String> entry) {
        // A null entry or null word leaves the text and divider as the previous binding set them.
        if (entry != null && entry.getData() != null) {
            String stringData = entry.getData();
            wordText.setText(stringData);
            // A checked entry drops its divider (GONE). An unchecked one shows it.
            divider.setVisibility(entry.isChecked() ? GONE : VISIBLE);
        }
    }

    public ItemSearchHistoryLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSearchHistoryLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
