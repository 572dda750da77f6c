/*
 * Spacer row whose height in pixels comes from the entry's title parsed as an integer. The height
 * is applied as full-width layout params on the spacer view.
 */
package com.fennetor.widget.item.order;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.common.R;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.Entry;

/**
 * 标题栏分割线，高度由条目数据给出
 */
public class ItemOrderTitleView extends ItemLinearLayout<Entry> {
    public View spacerView;

    public ItemOrderTitleView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        spacerView = findView(R.id.layout_spacer_view);
    }

    @Override
    public void bindData(Entry entry) {
        try {
            // The height is applied only on KitKat and later; on older releases the spacer keeps
            // the height from its layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int height = Integer.parseInt(entry.getTitle());
                LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                spacerView.setLayoutParams(params);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public ItemOrderTitleView(Context context, AttributeSet set) {
        super(context, set);
    }

    public ItemOrderTitleView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }
}
