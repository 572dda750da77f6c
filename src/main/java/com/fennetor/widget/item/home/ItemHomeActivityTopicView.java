/*
 * Shows an activity topic card with two images, three texts and a countdown to its end time, and
 * turns a tap into a link selection. bindData fills the views and draws the countdown once. Later
 * redraws happen only when onComplete is called, which posts message 111 so that updateCountdown
 * runs on the handler's thread; nothing in this class calls onComplete itself. While attached, the
 * view keeps itself registered in ReferenceCache under its hashCode, and it removes that entry on
 * both full and temporary detach.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fennetor.protocol.CsActivityTopic;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.callback.ActionCallback;
import app.util.cache.ReferenceCache;
import app.ui.dialog.handler.SafeHandler;
import app.common.FrescoHelper;

/**
 * 活动专题
 */

public class ItemHomeActivityTopicView extends ItemRelativeLayout<WrapperObj<CsActivityTopic>> implements ActionCallback {

    public SimpleDraweeView backgroundImage;//背景图片
    public SimpleDraweeView image;//活动封面
    public TextView nameText;//活动名称
    public TextView timeText;//活动有效期
    public TextView descText;//活动描述
    public LinearLayout countdownLayout;//倒计时背景
    public TextView countdownText;//倒计时

    public CsActivityTopic activityTopic;//活动专题数据model
    public SafeHandler handler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 111, sent by onComplete, redraws the countdown; other messages are ignored.
            if(111==msg.what){
                updateCountdown();
            }
            return false;
        }
    });

    public ItemHomeActivityTopicView(Context context) {
        super(context);
    }

    public ItemHomeActivityTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeActivityTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        backgroundImage = (SimpleDraweeView) findView(R.id.topic_background);
        image = (SimpleDraweeView) findView(R.id.topic_image);
        nameText = (TextView) findView(R.id.topic_name);
        timeText = (TextView) findView(R.id.topic_time);
        countdownText = (TextView) findView(R.id.topic_countdown);
        descText = (TextView) findView(R.id.topic_desc);
        countdownLayout = (LinearLayout) findView(R.id.topic_background_layout);
    }

    @Override
    public void bindData(WrapperObj<CsActivityTopic> bean) {
        if (null != bean) {
            activityTopic = bean.getObj();

            FrescoHelper.loadImage(activityTopic.getBackgroudUrl(), backgroundImage);
            FrescoHelper.loadImage(activityTopic.getImageUrl(), image);
            nameText.setText(activityTopic.getName());
            timeText.setText(activityTopic.getTimeDesc());
            descText.setText(activityTopic.getActivityDesc());

            //endtime为空的时候需要隐藏倒计时背景
            if(null==activityTopic || null==activityTopic.getEndTime()){
                countdownLayout.setVisibility(View.GONE);
            }else{
                countdownLayout.setVisibility(View.VISIBLE);
            }

            //如果跳转链接地址为空的时候无法点击
            if(!TextUtils.isEmpty(activityTopic.getLinkUrl())){
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click sends a new WrapperObj carrying the link URL with the action
                        // com.goto.link, not the bound item.
                        WrapperObj<String> wrapperObj = new WrapperObj<String>();
                        wrapperObj.setObj(activityTopic.getLinkUrl());
                        wrapperObj.setIntent(new Intent("com.goto.link"));
                        selectionListener.onSelectionChanged(wrapperObj, true);
                    }
                });
            } else {
                setClickable(false);
            }

            updateCountdown();
        }
    }

    /**
     * 更新倒计时
     */
    public final void updateCountdown() {
        if(null!=activityTopic && null!=activityTopic.getEndTime()){
            // The end time is compared with the current epoch milliseconds. The difference is
            // truncated to whole seconds and clamped at zero, so an ended activity shows 00:00:00.
            long seconds = (activityTopic.getEndTime()-System.currentTimeMillis())/1000;
            if(seconds<0){
                seconds = 0;
            }

            // Hours are not capped at 24. Example: 90061 s gives h 25, m 1501 % 60 = 1 and s 1,
            // shown as 25:01:01.
            long h = seconds/3600;
            long m = (seconds/60)%60;
            long s = (seconds%60);
            countdownText.setText((h < 10 ? "0" : "") + h + ":"
                    + (m < 10 ? "0" : "") + m + ":" + (s < 10 ? "0" : "") + s);
        }
    }

    @Override
    public void onComplete() {
        // May be called from any thread; posting the message moves the text update onto the
        // handler's thread.
        Message msg = Message.obtain();
        msg.what=111;
        handler.sendMessage(msg);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Keyed by hashCode so that the matching unregister calls remove the same entry.
        ReferenceCache.getInstance().register(hashCode(),this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        ReferenceCache.getInstance().unregister(hashCode());
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();

        // Adds the entry back once a temporary detach ends, because onStartTemporaryDetach removed
        // it without a full detach.
        ReferenceCache.getInstance().register(hashCode(), this);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();

        ReferenceCache.getInstance().unregister(hashCode());
    }
}
