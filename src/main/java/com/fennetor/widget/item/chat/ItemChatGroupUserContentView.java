/*
 * Renders the user's own chat row, with avatar and message text taken from a wrapped order-consult
 * record. initViews caches both views and bindData fills them. Unlike the delivery row there is no
 * name view and no reset to a default photo, so an empty photo URL leaves whatever image the
 * avatar view already shows.
 */
package com.fennetor.widget.item.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;
import com.fennetor.protocol.CsOrderConsult;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.common.UserManager;

/**
 * 用户聊天内容
 */

public class ItemChatGroupUserContentView extends
        ItemRelativeLayout<WrapperObj<CsOrderConsult>> {
    public CsOrderConsult consult;
    public ImageView avatarView;
    public TextView contentView;

    public ItemChatGroupUserContentView(Context context) {
        super(context);
    }

    public ItemChatGroupUserContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemChatGroupUserContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        avatarView = (ImageView) findView(R.id.mIvUserAvatar);
        contentView = (TextView) findView(R.id.mTvUserContent);
    }

    @Override
    public void bindData(WrapperObj<CsOrderConsult> wrapperObj) {
        if (wrapperObj != null) {
            consult = wrapperObj.getData();
            if (consult != null) {
                // The text is set whenever a record is present; only the avatar depends on the
                // photo URL being non-empty.
                contentView.setText(consult.getComment());
                if (!TextUtils.isEmpty(consult.getPhotoUrl())) {
                    UserManager.loadFadeImage(consult.getPhotoUrl(), avatarView);
                }
            }
        }

    }
}
