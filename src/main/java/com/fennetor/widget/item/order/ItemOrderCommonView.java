/*
 * Plain order row with no extra views: both overrides only delegate to ItemOrderBaseView, so it
 * lays out and binds exactly as the base class does.
 */
package com.fennetor.widget.item.order;

import android.content.Context;
import android.util.AttributeSet;

import com.fennetor.protocol.CsOrder;
import com.fennetor.widget.pulltorefresh.WrapperObj;

public class ItemOrderCommonView extends ItemOrderBaseView {

    public ItemOrderCommonView(Context context) {
        super(context);
    }

    public ItemOrderCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemOrderCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void bindData(WrapperObj<CsOrder> item) {
        // Delegates unchanged; any extra binding added here belongs after this call, once the base
        // fields are set.
        super.bindData(item);
    }
}
