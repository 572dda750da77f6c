/*
 * Shows a row of quick-reply phrases, capped at three until the user expands it with the more
 * button. bindData rebuilds the container from the wrapped list on every call, and the wrapper's
 * checked flag records the expansion. onItemClick sets that flag, rebinds so every phrase is
 * listed, and forwards the wrapper. Tapping a phrase sends a new wrapper carrying that phrase and
 * the action com.chat.group.quick.reply.item.click to the selection listener, so expansion and
 * phrase taps reach the listener as different wrappers.
 */
package com.fennetor.widget.item.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import java.util.List;

public class ItemChatGroupQuickReplyView extends
        ItemLinearLayout<WrapperObj<List<String>>> {

    @Override
    public void initViews() {
        replyContainer = (LinearLayout) findView(R.id.mLlQuickReply);
        moreButton = (RelativeLayout) findView(R.id.mRlMore);
        // Marks the bound wrapper checked before rebinding. This lifts the three-item cap in
        // bindData and keeps the more button hidden on that bind.
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    ((WrapperObj) item).setChecked(true);
                    onItemClick(ItemChatGroupQuickReplyView.this.item);
                }
            }
        });
    }

    @Override
    public void bindData(WrapperObj<List<String>> data) {
        // Clearing first makes each bind start from scratch; without it every bind would append
        // another copy of the phrases.
        replyContainer.removeAllViews();
        moreButton.setVisibility(View.GONE);
        if (data != null) {
            replies = data.getData();
            if (replies != null && replies.size() > 0) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Example: five phrases on an unchecked wrapper give count 3 and a visible more
                // button; once checked, count is 5. Three or fewer phrases are all shown whatever
                // the flag says.
                int count = replies.size() > 3
                        && !data.isChecked() ? 3
                        : replies.size();
                for (int i = 0; i < count; i++) {
                    View view = inflater.inflate(R.layout.chat_reply_item, null);
                    TextView messageView = (TextView) view
                            .findViewById(R.id.message_view);
                    messageView.setText(replies.get(i));
                    // The tag holds the phrase index, which the click handler reads back. The
                    // handler looks that index up in the replies field as it stands at click time,
                    // so the size check below guards against a shorter list having been bound
                    // since.
                    messageView.setTag(i);
                    messageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int id = (int) v.getTag();
                            if (selectionListener != null && id >= 0) {
                                // 发回给上层进行处理
                                if (replies != null
                                        && replies.size() > id
                                        && !TextUtils
                                        .isEmpty(replies.get(id))) {
                                    WrapperObj wrapper = new WrapperObj();
                                    wrapper.setData(replies.get(id));
                                    wrapper.setIntent(new Intent("com.chat.group.quick.reply.item.click"));
                                    selectionListener.onSelectionChanged(wrapper, true);
                                }
                            }
                        }
                    });

                    replyContainer.addView(view);
                }
            }
            // This check sits outside the non-empty branch, but it needs more than three phrases.
            // An empty or null list therefore leaves the button in the hidden state set at the
            // top.
            if (replies != null && replies.size() > 3
                    && !data.isChecked()) {
                moreButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds the row again (a checked wrapper lists every reply) and passes the wrapper up.
     */
    public void onItemClick(WrapperObj<List<String>> data) {
        bindData(data);
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(data, true);
        }
    }

    public ItemChatGroupQuickReplyView(Context context) {
        super(context);
    }

    public ItemChatGroupQuickReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemChatGroupQuickReplyView(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinearLayout replyContainer;
    public RelativeLayout moreButton;
    public List<String> replies;
}
