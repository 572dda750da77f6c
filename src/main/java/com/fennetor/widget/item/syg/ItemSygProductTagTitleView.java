/*
 * Section title row for the current category, showing the wrapped string as its text.
 */
package com.fennetor.widget.item.syg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

/**
 * 当前 分类的 标题
 */

public class ItemSygProductTagTitleView extends ItemLinearLayout<WrapperObj<String>> {

    public TextView titleText;


    public ItemSygProductTagTitleView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        titleText = (TextView) findView(R.id.title_text);
    }

    @Override
    public void bindData(WrapperObj<String> entry) {
        // The title is cleared first, so a null entry shows an empty title instead of text left
        // over from an earlier binding.
        titleText.setText("");
        if (entry != null) {
            // A non-null entry whose data is null shows no text.
            titleText.setText(entry.getData());
        }
    }

    public ItemSygProductTagTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSygProductTagTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
