/*
 * Base class for list item views built on LinearLayout. It finds child views once inflation
 * finishes, stores the selection listener and the bound item, and leaves initViews and bindData to
 * subclasses. Subclasses report clicks through the public selectionListener field.
 */
package com.fennetor.widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fennetor.widget.pulltorefresh.Entry;

import app.widget.listener.ListCallbacks;
import app.widget.listener.SelectionListener;

public abstract class ItemLinearLayout<E extends Entry> extends LinearLayout implements ListCallbacks<E>{
    public SelectionListener<Entry> selectionListener;
    public E item;

    public ItemLinearLayout(Context context) {
        // Both shorter constructors chain to the three-argument one, with null attributes and
        // style 0 as defaults.
        this(context, null);
    }

    public ItemLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // initViews runs only here, so subclass view fields stay null until the view is inflated
        // from XML.
        initViews();
    }

    public abstract void initViews();

    public abstract void bindData(E e);

    /**
     * The return type is inferred from the caller, so a mismatched type fails with
     * ClassCastException at the assignment.
     */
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
        this.item = t;
        bindData(t);
    }


}
