/*
 * Renders one delivery-side chat row from a wrapped order-consult record. initViews caches the
 * avatar, name and content views, and bindData fills them each time the row is bound. The avatar
 * is first reset to the default photo, so a recycled row does not keep the previous sender's
 * picture. It is then replaced through UserManager.loadFadeImage only when the record has a
 * non-empty photo URL.
 */
package com.fennetor.widget.item.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;
import com.fennetor.protocol.CsOrderConsult;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.common.UserManager;

/**
 * 配送聊天内容
 */

public class ItemChatGroupDeliverContentView extends
        ItemLinearLayout<WrapperObj<CsOrderConsult>> {
    /**
     * Record from the latest bind. It keeps its old value when a null wrapper is bound, and
     * becomes null when the wrapper holds no data.
     */
    public CsOrderConsult consult;
    public ImageView avatarView;
    public TextView nameView;
    public TextView contentView;

    public ItemChatGroupDeliverContentView(Context context) {
        super(context);
    }

    public ItemChatGroupDeliverContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemChatGroupDeliverContentView(Context context, AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        avatarView = (ImageView) findView(R.id.mIvAvatar);
        nameView = (TextView) findView(R.id.mTvName);
        contentView = (TextView) findView(R.id.mTvContent);
    }

    @Override
    public void bindData(WrapperObj<CsOrderConsult> wrapperObj) {
        // The reset comes before the null checks, so a null wrapper or record still leaves the
        // default photo showing.
        avatarView.setImageResource(R.drawable.default_user_photo);
        if (wrapperObj != null) {
            consult = wrapperObj.getData();
            if (consult != null) {
                nameView.setText(consult.getUserName());
                contentView.setText(consult.getComment());
                if (!TextUtils.isEmpty(consult.getPhotoUrl())) {
                    UserManager.loadFadeImage(consult.getPhotoUrl(), avatarView);
                }
            }
        }

    }
}
