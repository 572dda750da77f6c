/*
 * Same base as ItemLinearLayout but built on RelativeLayout. After inflation it calls the
 * subclass's initViews, keeps the selection listener and the bound item, and defers the filling of
 * views to bindData.
 */
package com.fennetor.widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fennetor.widget.pulltorefresh.Entry;

import app.widget.listener.ListCallbacks;
import app.widget.listener.SelectionListener;

public abstract class ItemRelativeLayout<E extends Entry> extends RelativeLayout implements ListCallbacks<E>{
    public SelectionListener<Entry> selectionListener;
    public E item;

    public ItemRelativeLayout(Context context) {
        // Chains to the full constructor through the two-argument one, passing null attributes and
        // style 0.
        this(context, null);
    }

    public ItemRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Subclass view lookups happen only after XML inflation, so a view created without
        // inflation never gets its fields set.
        initViews();
    }

    public abstract void initViews();

    public abstract void bindData(E e);

    public <T extends View> T findView(int resId){
        return findViewById(resId);
    }

    @Override
    public void setSelectionListener(SelectionListener<Entry> l) {
        this.selectionListener = l;
    }

    @Override
    public void onItemRemoved(E t) {
        if(t == null) return;
        // item is set before bindData so that subclass click handlers can read it; null input
        // changes nothing.
        this.item = t;
        bindData(t);
    }


}
