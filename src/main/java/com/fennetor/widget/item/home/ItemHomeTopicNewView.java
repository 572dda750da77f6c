/*
 * Shows up to four topic tiles in one row, each with an image and an hours/minutes/seconds
 * countdown to the topic's end time. initViews collects the per-slot views into four parallel
 * arrays indexed by slot. bindData sizes each tile by its show type, hides unused slots and fills
 * the countdowns. Later refreshes come through onComplete, which posts message 111 to the handler,
 * which calls updateCountdowns. While attached, the view is registered in ReferenceCache under its
 * hashCode.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennetor.R;
import com.fennetor.protocol.CsTopic;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.ui.dialog.handler.SafeHandler;
import app.callback.ActionCallback;
import app.util.cache.ReferenceCache;
import app.common.FrescoHelper;

import java.util.List;

public class ItemHomeTopicNewView extends ItemLinearLayout<WrapperObj<List<CsTopic>>> implements ActionCallback {

    public ItemHomeTopicNewView(Context context) {
        super(context);
    }

    public ItemHomeTopicNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeTopicNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * All five arrays are parallel: index i holds the views of slot i (0 to 3). They stay null
     * until initViews runs.
     */
    public SimpleDraweeView[] topicImages = null;
    public RelativeLayout[] topicLayouts = null;
    public LinearLayout[] topicTimeLayouts = null;
    public TextView[] topicHourTexts = null;
    public TextView[] topicMinuteTexts = null;
    public TextView[] topicSecondTexts = null;
    public SimpleDraweeView topicImage1;
    public SimpleDraweeView topicImage2;
    public SimpleDraweeView topicImage3;
    public SimpleDraweeView topicImage4;

    public TextView topicHourText1;
    public TextView topicHourText2;
    public TextView topicHourText3;
    public TextView topicHourText4;

    public TextView topicMinuteText1;
    public TextView topicMinuteText2;
    public TextView topicMinuteText3;
    public TextView topicMinuteText4;

    public TextView topicSecondText1;
    public TextView topicSecondText2;
    public TextView topicSecondText3;
    public TextView topicSecondText4;

    public LinearLayout topicTimeLayout1;
    public LinearLayout topicTimeLayout2;
    public LinearLayout topicTimeLayout3;
    public LinearLayout topicTimeLayout4;

    public RelativeLayout topicLayout1;
    public RelativeLayout topicLayout2;
    public RelativeLayout topicLayout3;
    public RelativeLayout topicLayout4;
    /**
     * Topics from the last bind. updateCountdowns reads this list, so it must be set before any
     * tick arrives.
     */
    public List<CsTopic> topics;
    /**
     * Running total of layout weight units used in the row, rebuilt on each bind. Half tiles count
     * 2 and other tiles count 1.
     */
    public int spanCount = 0;

    // Message 111 is the countdown tick
    public SafeHandler messageHandler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (111 == msg.what) {
                updateCountdowns();
            }
            return false;
        }
    });

    @Override
    public void initViews() {
        topicLayout1 = (RelativeLayout) findView(R.id.topic_layout1);
        topicLayout2 = (RelativeLayout) findView(R.id.topic_layout2);
        topicLayout3 = (RelativeLayout) findView(R.id.topic_layout3);
        topicLayout4 = (RelativeLayout) findView(R.id.topic_layout4);

        topicImage1 = (SimpleDraweeView) findView(R.id.home_topic_one);
        topicImage2 = (SimpleDraweeView) findView(R.id.home_topic_two);
        topicImage3 = (SimpleDraweeView) findView(R.id.home_topic_three);
        topicImage4 = (SimpleDraweeView) findView(R.id.home_topic_four);

        topicImages = new SimpleDraweeView[]{topicImage1, topicImage2, topicImage3, topicImage4};
        topicLayouts = new RelativeLayout[]{topicLayout1, topicLayout2, topicLayout3, topicLayout4};

        topicTimeLayout1 = (LinearLayout) findView(R.id.count_down_time_layout1);
        topicTimeLayout2 = (LinearLayout) findView(R.id.count_down_time_layout2);
        topicTimeLayout3 = (LinearLayout) findView(R.id.count_down_time_layout3);
        topicTimeLayout4 = (LinearLayout) findView(R.id.count_down_time_layout4);

        topicHourText1 = (TextView) findView(R.id.count_down_hour_text1);
        topicHourText2 = (TextView) findView(R.id.count_down_hour_text2);
        topicHourText3 = (TextView) findView(R.id.count_down_hour_text3);
        topicHourText4 = (TextView) findView(R.id.count_down_hour_text4);

        topicMinuteText1 = (TextView) findView(R.id.count_down_minute_text1);
        topicMinuteText2 = (TextView) findView(R.id.count_down_minute_text2);
        topicMinuteText3 = (TextView) findView(R.id.count_down_minute_text3);
        topicMinuteText4 = (TextView) findView(R.id.count_down_minute_text4);

        topicSecondText1 = (TextView) findView(R.id.count_down_second_text1);
        topicSecondText2 = (TextView) findView(R.id.count_down_second_text2);
        topicSecondText3 = (TextView) findView(R.id.count_down_second_text3);
        topicSecondText4 = (TextView) findView(R.id.count_down_second_text4);

        topicTimeLayouts = new LinearLayout[]{topicTimeLayout1, topicTimeLayout2, topicTimeLayout3, topicTimeLayout4};
        topicHourTexts = new TextView[]{topicHourText1, topicHourText2, topicHourText3, topicHourText4};
        topicMinuteTexts = new TextView[]{topicMinuteText1, topicMinuteText2, topicMinuteText3, topicMinuteText4};
        topicSecondTexts = new TextView[]{topicSecondText1, topicSecondText2, topicSecondText3, topicSecondText4};
    }

    @Override
    public void bindData(WrapperObj<List<CsTopic>> wrapper) {
        // Returns without changing the tiles if there is no wrapper or no data, or if initViews
        // has not yet built the arrays.
        if (wrapper == null || wrapper.getData() == null)
            return;
        topics = wrapper.getData();
        if (topics == null || topicImages == null)
            return;
        spanCount = 0;
        for (int i = 0; i < topicImages.length; i++) {
            if (i < topics.size()) {
                // A half tile is wide (aspect 1.82, weight 2). Other tiles are tall (aspect 0.88,
                // weight 1). The weight is applied only if the layout params already exist.
                if (CsTopic.SHOW_TYPE_HALF == topics.get(i).getShowType()) {
                    topicImages[i].setAspectRatio(1.82F);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topicLayouts[i].getLayoutParams();
                    if (params != null) {
                        params.weight = 2;
                        topicLayouts[i].setLayoutParams(params);
                    }
                    spanCount = spanCount + 2;
                } else {
                    topicImages[i].setAspectRatio(0.88F);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topicLayouts[i].getLayoutParams();
                    if (params != null) {
                        params.weight = 1;
                        topicLayouts[i].setLayoutParams(params);
                    }
                    spanCount = spanCount + 1;
                }

                topicLayouts[i].setVisibility(VISIBLE);
                FrescoHelper.loadImage(topics.get(i).getImageUrl(), topicImages[i]);
                // Copied into a final local so the click listener sends the topic at this slot,
                // looked up in topics when clicked.
                final int index = i;
                topicLayouts[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectionListener != null) {
                            WrapperObj<CsTopic> wrapper = new WrapperObj<>();
                            wrapper.setData(topics.get(index));
                            wrapper.setIntent(new Intent("com.topic.click"));
                            selectionListener.onSelectionChanged(wrapper, true);
                        }
                    }
                });
            } else {
                // Unused slots return to default sizing. INVISIBLE keeps their space while the row
                // is under 4 units, and GONE removes them once it is full. For [half, normal], the
                // total reaches 3, so slot 2 is INVISIBLE and brings it to 4, then slot 3 is GONE.
                // For [half, half], both empty slots are GONE.
                topicImages[i].setAspectRatio(0.88F);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topicLayouts[i].getLayoutParams();
                if (params != null) {
                    params.weight = 1;
                    topicLayouts[i].setLayoutParams(params);
                }
                if (spanCount < 4)
                    topicLayouts[i].setVisibility(INVISIBLE);
                else
                    topicLayouts[i].setVisibility(GONE);
                spanCount = spanCount + 1;
            }
        }

        // The countdowns are filled right away so they do not wait for the first tick.
        updateCountdowns();
    }

    /**
     * Requires initViews and a bind that set topics. A slot shows a countdown only when its topic
     * exists and has an end time.
     */
    public final void updateCountdowns() {
        for (int i = 0; i < topicTimeLayouts.length; i++) {
            if (i < topics.size()) {
                CsTopic topic = topics.get(i);
                if (topic == null || topic.getEndTime() == null) {
                    topicTimeLayouts[i].setVisibility(GONE);
                    continue;
                }
                topicTimeLayouts[i].setVisibility(VISIBLE);
                // End time and current time are in milliseconds, so the difference is divided down
                // to whole seconds. A past end time is clamped to 0, which shows 00:00:00.
                long countDownSeconds = (topic.getEndTime() - System.currentTimeMillis()) / 1000;
                if (countDownSeconds < 0) {
                    countDownSeconds = 0;
                }
                // Hours are not wrapped at 24, so long countdowns show three or more digits. For
                // example, 3725 seconds shows 01:02:05. Each part below 10 gets a leading zero.
                long hours = countDownSeconds / 3600;
                topicHourTexts[i].setText(((hours < 10) ? "0" : "") + hours);
                long minutes = countDownSeconds / 60 % 60;
                topicMinuteTexts[i].setText(((minutes < 10) ? "0" : "") + minutes);
                long seconds = countDownSeconds % 60;
                topicSecondTexts[i].setText(((seconds < 10) ? "0" : "") + seconds);
            } else {
                topicTimeLayouts[i].setVisibility(GONE);
            }
        }
    }

    @Override
    public void onComplete() {
        // Sends the tick (111) to the handler instead of updating views directly in this callback.
        Message message = Message.obtain();
        message.what = 111;
        messageHandler.sendMessage(message);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered under hashCode while attached or after a temporary detach, and removed on
        // detach or when a temporary detach starts. This pairs each register with an unregister.
        ReferenceCache.getInstance().register(hashCode(), this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ReferenceCache.getInstance().unregister(hashCode());
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        ReferenceCache.getInstance().register(hashCode(), this);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        ReferenceCache.getInstance().unregister(hashCode());
    }
}
