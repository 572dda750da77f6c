/*
 * A home-list row with no behaviour of its own: it looks up no child views, sets no listeners and
 * ignores its data, so what it shows comes only from its layout.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.util.AttributeSet;

import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.Entry;

public class ItemHomeDeliverView extends ItemRelativeLayout<Entry> {
    public ItemHomeDeliverView(Context context) {
        super(context);
    }

    public ItemHomeDeliverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeDeliverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {

    }

    /**
     * Any Entry, null included, is accepted and ignored.
     */
    @Override
    public void bindData(Entry data) {

    }
}
