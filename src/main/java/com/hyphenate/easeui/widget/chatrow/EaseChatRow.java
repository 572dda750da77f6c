package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hyphenate.chat.EMMessage;

/**
 * One message in the chat list: the sender's avatar, the content a subclass inflates, and the send
 * progress and failure marks. Subclasses inflate (onInflateView), find their views
 * (onFindViewById), fill them for the bound message (onSetUpView), refresh (onUpdateView) and
 * handle a tap on the content (onBubbleClick).
 */
public abstract class EaseChatRow extends LinearLayout {

    /**
     * Told when the user taps a quick-reply option of a row.
     */
    public interface MessageListItemClickListener {
        void onQuickClick(String content);
    }

    public Context context;
    public LayoutInflater inflater;
    public EMMessage message;
    public int position;
    public BaseAdapter adapter;
    public ImageView userAvatarView;
    public ProgressBar progressBar;
    public ImageView statusView;
    public MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    public void initView() {
        setOrientation(HORIZONTAL);
        userAvatarView = new ImageView(context);
        int avatarSize = (int) (40 * getResources().getDisplayMetrics().density);
        addView(userAvatarView, new LayoutParams(avatarSize, avatarSize));
        int before = getChildCount();
        onInflateView();
        // The content takes the width left beside the avatar and the status marks.
        for (int i = before; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBubbleClick();
                }
            });
        }
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusView = new ImageView(context);
        statusView.setImageResource(android.R.drawable.stat_notify_error);
        statusView.setVisibility(GONE);
        addView(statusView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        onFindViewById();
    }

    /**
     * Binds the row to a message; itemClickListener receives quick-reply taps.
     */
    public void setUpView(EMMessage message, int position, MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        onSetUpView();
    }

    /**
     * For a message being sent: refreshes the list once the message has left, so the row shows its
     * final status.
     */
    public void setMessageSendCallback() {
        if (message.status() == EMMessage.Status.INPROGRESS || message.status() == EMMessage.Status.CREATE) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (message.status() == EMMessage.Status.SUCCESS || message.status() == EMMessage.Status.FAIL) {
                        onUpdateView();
                    }
                }
            });
        }
    }

    public abstract void onInflateView();

    public abstract void onFindViewById();

    public abstract void onSetUpView();

    public abstract void onUpdateView();

    public abstract void onBubbleClick();
}
