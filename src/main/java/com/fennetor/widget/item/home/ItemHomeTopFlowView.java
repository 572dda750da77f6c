/*
 * Shows a top banner with a text label, set either from a wrapped string in bindData or directly
 * through setSearchText. initViews wires this view as the banner's click listener. A tap builds a
 * new Entry carrying the same search intent action that ItemHomeSearchView uses and passes it to
 * the inherited selectionListener.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;

public class ItemHomeTopFlowView extends ItemRelativeLayout<WrapperObj<String>>
        implements View.OnClickListener{
    public RelativeLayout flowLayout;
    public TextView flowText;

    public ItemHomeTopFlowView(Context context) {
        super(context);
    }

    public ItemHomeTopFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeTopFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        flowLayout = (RelativeLayout) findView(R.id.home_top_flow_layout);
        flowLayout.setOnClickListener(this);
        flowText = (TextView) findView(R.id.home_top_flow_text);
    }

    @Override
    public void bindData(WrapperObj<String> obj) {
        if(obj == null){
            return;
        }

        String searchTextDefault = obj.getData();
        flowText.setText(searchTextDefault);
    }

    @Override
    public void onClick(View v) {
        // Unlike the search view, this handler does not need an item: each tap sends a fresh
        // Entry, so it fires whenever a listener is set.
        if(v.getId() == R.id.home_top_flow_layout && selectionListener != null) {
            Entry entry = new Entry();
            Intent intent = new Intent("com.home.search.click");
            entry.setIntent(intent);
            selectionListener.onSelectionChanged(entry, true);
        }
    }

    /**
     * Changes the label without a rebind; flowText is set only in initViews, so this must be
     * called after that.
     */
    public void setSearchText(String searchText){
        flowText.setText(searchText);
    }
}
