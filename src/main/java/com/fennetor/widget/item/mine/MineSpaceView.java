/*
 * A row with no behavior of its own. bindData and initViews are both empty, so everything it shows
 * comes from its layout, and it looks the same whatever entry it is bound to.
 */
package com.fennetor.widget.item.mine;

import android.content.Context;
import android.util.AttributeSet;

import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.Entry;

public class MineSpaceView extends ItemLinearLayout<Entry> {

    public MineSpaceView(Context context) {
        super(context);
    }

    public MineSpaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MineSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void bindData(Entry item) {

    }

    @Override
    public void initViews() {

    }
}
