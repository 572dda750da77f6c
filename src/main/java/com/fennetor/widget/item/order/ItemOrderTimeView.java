/*
 * Shows a single time string in a list row; bindData copies the wrapped string into the text view
 * cached by initViews.
 */
package com.fennetor.widget.item.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.common.R;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

/**
 * 时间文本
 */
public class ItemOrderTimeView extends ItemLinearLayout<WrapperObj<String>> {
    public TextView timeView;

    public ItemOrderTimeView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        timeView = (TextView) findView(R.id.item_order_time_view);
    }

    @Override
    public void bindData(WrapperObj<String> object) {
        // Null or empty data leaves the previous text in place rather than clearing it, so a
        // reused row keeps its old value.
        if (object != null && !TextUtils.isEmpty(object.getData())) {
            timeView.setText(object.getData());
        }
    }

    public ItemOrderTimeView(Context context, AttributeSet set) {
        super(context, set);
    }

    public ItemOrderTimeView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }
}
