/*
 * Renders a system message row: initViews caches the single text view and bindData writes the
 * record's comment into it. A null wrapper or record leaves the text untouched, so a recycled row
 * keeps its previous message in that case.
 */
package com.fennetor.widget.item.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;
import com.fennetor.protocol.CsOrderConsult;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

/**
 * 系统聊天内容
 */

public class ItemChatGroupSysContentView extends
        ItemRelativeLayout<WrapperObj<CsOrderConsult>> {
    /**
     * Record from the latest bind with a non-null wrapper; a wrapper without data sets it to null.
     */
    public CsOrderConsult consult;
    public TextView contentView;

    public ItemChatGroupSysContentView(Context context) {
        super(context);
    }

    public ItemChatGroupSysContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemChatGroupSysContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        contentView = (TextView) findView(R.id.mTvSysContent);
    }

    @Override
    public void bindData(WrapperObj<CsOrderConsult> wrapperObj) {
        if (wrapperObj != null) {
            consult = wrapperObj.getData();
            if (consult != null) {
                contentView.setText(consult.getComment());
            }
        }

    }
}
