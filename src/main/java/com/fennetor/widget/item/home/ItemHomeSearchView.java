/*
 * Shows a search bar whose text comes from a wrapped string. initViews registers this view as the
 * bar's click listener and looks up the text view, so it must run before bindData. A tap on the
 * bar tags the inherited item with a search intent action and passes it to the inherited
 * selectionListener.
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
import com.fennetor.widget.pulltorefresh.WrapperObj;

public class ItemHomeSearchView extends ItemRelativeLayout<WrapperObj<String>>
        implements View.OnClickListener{
    public RelativeLayout searchLayout;
    public TextView searchText;

    public ItemHomeSearchView(Context context) {
        super(context);
    }

    public ItemHomeSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        searchLayout = (RelativeLayout) findView(R.id.home_search_layout);
        searchLayout.setOnClickListener(this);
        searchText = (TextView) findView(R.id.home_search_text);
    }

    @Override
    public void bindData(WrapperObj<String> obj) {
        if(obj == null){
            return;
        }

        String searchTextDefault = obj.getData();
        // A wrapper whose data is null still gets bound; TextView treats null text as empty.
        searchText.setText(searchTextDefault);
    }

    @Override
    public void onClick(View v) {
        // The id check limits the handling to the search layout; a tap is ignored when no listener
        // or item is set.
        if(v.getId() == R.id.home_search_layout && selectionListener != null && item != null) {
            item.setIntent(new Intent("com.home.search.click"));
            selectionListener.onSelectionChanged(item, true);
        }
    }
}
