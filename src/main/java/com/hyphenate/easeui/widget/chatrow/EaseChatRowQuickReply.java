/*
 * A chat row that shows a list of quick-reply options as tappable text items. On setup it clears
 * its container and splits the message body's address string on "#". It adds one inflated item per
 * piece, tags each item with its index, and hides the timestamp and avatar. A tap looks the text
 * up by that tag and hands it to itemClickListener.onQuickClick. Send status and read
 * acknowledgement are then handled as for a text row.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.exceptions.HyphenateException;

// 快速回复
public class EaseChatRowQuickReply extends EaseChatRow {
    public LinearLayout mContainerLl;
    /**
     * Holds the options from the most recent setup; the click listeners read from it when tapped.
     */
    public String[] mReplyContents;

    public EaseChatRowQuickReply(Context context, EMMessage message, final int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    public void onInflateView() {
        inflater.inflate(R.layout.ease_row_quick_reply, this);
    }

    @Override
    public void onFindViewById() {
        mContainerLl = findViewById(R.id.chat_quick_reply_container_ll);
    }

    @Override
    public void onSetUpView() {
        // Clearing first keeps a repeated setup from appending a second copy of every option.
        mContainerLl.removeAllViews();
        // 回复选项以 "#" 分隔保存在 address 字段中
        mReplyContents = ((EMLocationMessageBody)message.getBody()).getAddress().split("#");
        if (mReplyContents != null && mReplyContents.length > 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            for (int i = 0, size = mReplyContents.length; i < size; i++) {
                View itemView = layoutInflater.inflate(R.layout.chat_quick_reply_item, null);
                TextView tv = itemView.findViewById(R.id.chat_quick_reply_item_tv);
                tv.setText(mReplyContents[i]);
                // Storing the index lets the listener recover the option text from mReplyContents
                // instead of capturing a loop variable.
                tv.setTag(i);
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any exception from the callback, including a NullPointerException when
                        // no itemClickListener is set, is printed instead of crashing the tap.
                        try {
                            itemClickListener.onQuickClick(mReplyContents[(Integer) view.getTag()]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                mContainerLl.addView(itemView);
            }
        }
        findViewById(R.id.timestamp).setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the avatar's space, so the row stays aligned with other
        // rows.
        userAvatarView.setVisibility(View.INVISIBLE);
        handleTextMessage();
    }

    @Override
    public void onUpdateView() {
        // Refreshes the whole adapter rather than only this row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBubbleClick() {

    }


    /**
     * handle text message
     */
    public void handleTextMessage() {
        // Sent messages switch between the progress bar and the status icon by send state; CREATE
        // and FAIL show the status icon. Received messages send a read acknowledgement instead.
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
            switch (message.status()) {
                case CREATE:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    break;
                case FAIL:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS:
                    progressBar.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            // Only one-to-one chats that are not yet acknowledged send a read receipt; group and
            // other chat types never do.
            if(!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat){
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
