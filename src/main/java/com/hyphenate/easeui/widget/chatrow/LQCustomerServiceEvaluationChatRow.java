/*
 * A chat row that asks the user to rate customer service with a star bar. It shows the message
 * text with smileys, or a default prompt when that text is empty. It then reads a WeiChat payload
 * from the message through LQHXMessageFilter. When the user picks a star count, it maps that count
 * to an entry in the payload's evaluationDegree list. It sends a new text message back to the
 * original sender, carrying an "enquiry" payload, and tells the OnMessageEvent listener. The
 * static LQHXMessageFilter.mWeiChat keeps the last evaluation, so a redrawn row can show its stars
 * again.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.LQHXMessageFilter;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.WeiChat;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论星级
 */
public class LQCustomerServiceEvaluationChatRow extends EaseChatRow{
    public TextView contentView;
    public RatingBar mRatingBar;
    /**
     * Called after a rating is sent. It is used without a null check, so it must be non-null
     * before any user rates.
     */
    public OnMessageEvent mOnMessageEvent;

    public LQCustomerServiceEvaluationChatRow(Context context, EMMessage message, int position,
                                              BaseAdapter adapter, OnMessageEvent onMessageEvent) {
        super(context, message, position, adapter);
        mOnMessageEvent = onMessageEvent;
    }

    @Override
    public void onInflateView() {

        inflater.inflate(R.layout.em_row_customer_service_evaluation_message, this);
    }

    @Override
    public void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        mRatingBar = findViewById(R.id.rb);
    }

    @Override
    public void onSetUpView() {

        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();

        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        // 设置内容
        if(TextUtils.isEmpty(span)){
            // Default prompt shown when the body text yields an empty span.
            span = new SpannableString("为提升客服品质，更高效地替您解决问题，请点选星级对以上服务进行评价。");
        }
        contentView.setText(span, TextView.BufferType.SPANNABLE);

        handleTextMessage();
        // Reset first so a row whose message has no WeiChat payload shows zero stars.
        mRatingBar.setRating(0);

        final WeiChat mWeiChat = LQHXMessageFilter.getWeiChatFromMessage(message);

        if (mWeiChat != null) {
            // The shared static keeps only one evaluation, so stars are restored only on the row
            // whose WeiChat message id matches the most recently rated one.
            if (LQHXMessageFilter.mWeiChat != null && mWeiChat.getMsgId().equals(LQHXMessageFilter.mWeiChat.getMsgId())) {
                mRatingBar.setRating(LQHXMessageFilter.mWeiChat.LQStartNum);
            }else{
                mRatingBar.setRating(0);
            }
            // The list is captured for the listener; its order sets which entry each star count
            // selects.
            final List<WeiChat.CtrlArgsBean.EvaluationDegreeBean> evaluationDegree = mWeiChat.getCtrlArgs().getEvaluationDegree();

            mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Stars map to index 5 - rating. For example, 5 stars gives 0, 1 star gives 4,
                    // and 3.5 stars truncates to 3, giving 2. Zero stars gives 5, which is
                    // accepted only if the list has more than five entries.
                    int index = 5 - (int) rating;
                    // The fromUser check ignores programmatic setRating calls, such as a later
                    // reset, so they never send an evaluation.
                    if (fromUser && index >= 0 && index < evaluationDegree.size()) {
                        selectStar(evaluationDegree.get(index));
                    }
                }
            });
        }
    }

    /**
     * 点击星级发送消息
     */
    private void selectStar(WeiChat.CtrlArgsBean.EvaluationDegreeBean mEvaluationDegreeBean) {

        // The visible text is the prefix followed by the chosen degree's name.
        sendEvaluation(message, "已评价：" + mEvaluationDegreeBean.getName(),mEvaluationDegreeBean);

        mOnMessageEvent.onMessageSendOver();
    }

    /**
     * 评论客服
     */
    public void sendEvaluation(EMMessage message, String text,WeiChat.CtrlArgsBean.EvaluationDegreeBean mEvaluationDegreeBean) {
        WeiChat mWeiChat = LQHXMessageFilter.getWeiChatFromMessage(message);

        // The chosen level is stored on the object and published as the shared last evaluation,
        // which the check in onSetUpView reads to restore the stars.
        mWeiChat.LQStartNum = mEvaluationDegreeBean.getLevel();
        LQHXMessageFilter.mWeiChat = mWeiChat;

        // Turns the request payload into a reply: the options list is removed, detail carries the
        // chosen name, and summary carries the level as a string, for example level 5 becomes "5".
        mWeiChat.setCtrlType("enquiry");
        WeiChat.CtrlArgsBean ctrlArgs = mWeiChat.getCtrlArgs();
        ctrlArgs.setEvaluationDegree(null);
        ctrlArgs.setDetail(mEvaluationDegreeBean.getName());
        ctrlArgs.setSummary(String.valueOf(mEvaluationDegreeBean.getLevel()));

        String json = LQHXMessageFilter.toJson(mWeiChat);
        JSONObject jsonObject = null;
        // If the serialized JSON fails to parse, jsonObject stays null and is still passed to
        // setAttribute below.
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Addressed to the sender of the evaluation request, so the reply goes back to that
        // conversation.
        EMMessage mEMMessage = EMMessage.createTxtSendMessage(text, message.getFrom());
        mEMMessage.setAttribute("weichat",jsonObject);
        EMClient.getInstance().chatManager().sendMessage(mEMMessage);
    }

    /**
     * handle text message
     */
    public void handleTextMessage() {
        // Sent messages switch between the progress bar and the status icon by send state;
        // received one-to-one messages that are not yet acknowledged send a read receipt.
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
            if(!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat){
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBubbleClick() {
        // Tapping the bubble only shows a hint; rating happens through the star bar.
        Toast.makeText(context, "请点选星级进行评价", Toast.LENGTH_SHORT).show();
    }

}
