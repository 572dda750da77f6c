/*
 * Cycles vertically through one-line notices inside a ViewFlipper. init reads the interval,
 * animation duration, text size and color from the MarqueeViewStyle attributes and installs
 * bottom-in and top-out animations. updateNotices inflates one TextView row per notice and starts
 * flipping when there is more than one. flipHandler drives flipping by posting FLIP_MESSAGE to
 * itself every flipInterval ms, and isFlipping stops a second chain from starting. Detaching
 * removes the pending message; reattaching restarts the chain when there are at least two
 * children.
 */
package com.fennetor.widget.item.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fennetor.fruit.R;
import com.fennetor.protocol.CsNotice;

import app.common.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字循环滚动
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Identifies the self-rescheduling flip message. onDetachedFromWindow uses the same code to
     * remove any pending one.
     */
    private final static int FLIP_MESSAGE = 101;// 消息类型
    public OnItemClickListener itemClickListener;

    public Context context;

    public List<String> notices;

    /**
     * True only when the styled attributes supply index 0. Otherwise the animations keep their own
     * durations.
     */
    public boolean durationSet = false;

    public int flipInterval = 2000;
    public int animationDuration = 500;
    public int textSize = 14;
    public int textColor = Color.WHITE;
    /**
     * Set while a flip chain is pending, so repeated startAutoFlip calls cannot stack extra chains
     * that would flip faster than flipInterval.
     */
    public boolean isFlipping = false;

    /**
     * 处理跑马灯滚动
     */
    @SuppressLint("HandlerLeak")
    public Handler flipHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each flip posts the next message, so the chain runs until removeMessages clears it.
            // showNext wraps from the last child back to the first.
            if (msg.what == FLIP_MESSAGE) {
                MarqueeView.this.showNext();
                // flipInterval is read at each post, so a changed value takes effect from the next
                // flip.
                Message message = obtainMessage(FLIP_MESSAGE);
                sendMessageDelayed(message, flipInterval);
            }
        }
    };

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only the XML-inflation constructor is provided. A defStyle of 0 means no default style
        // attribute is consulted.
        init(context, attrs, 0);
    }

    public final void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        if (notices == null) {
            notices = new ArrayList<>();
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyle, 0);

        //单位毫秒,每次轮播间隔时间
        flipInterval = ta.getInteger(2, flipInterval);

        //单位毫秒：内容切换每一次动画的执行时间，不设置的话，使用Android默认值
        durationSet = ta.hasValue(0);
        ta.getBoolean(3, false);

        animationDuration = ta.getInteger(0, animationDuration);


        if (ta.hasValue(5)) {
            // getDimension returns pixels, which UserManager.pxToSp converts back to sp.
            textSize = (int) ta.getDimension(5, textSize);
            textSize = UserManager.pxToSp(this.context, textSize);
        }
        textColor = ta.getColor(4, textColor);

        // 字体
        int typefaceIndex = ta.getInt(1, 0);

        ta.recycle();

        // Sets ViewFlipper's own interval. The flips here come from flipHandler, which reads the
        // field directly.
        setFlipInterval(flipInterval);

        Animation animIn = AnimationUtils.loadAnimation(this.context, R.anim.anim_bottom_in);
        // Without a duration attribute, each animation keeps the duration declared in its
        // resource.
        if (durationSet) {
            animIn.setDuration(animationDuration);
        }
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(this.context, R.anim.anim_top_out);
        if (durationSet) {
            animOut.setDuration(animationDuration);
        }
        setOutAnimation(animOut);
    }

    public void updateNotices(List<CsNotice> notices) {
        if (notices == null || notices.size() == 0) {
            return;
        }
        // Rebuilds every row, so earlier notices never mix with the new ones. A null or empty list
        // returns above and keeps the old rows.
        removeAllViews();

        for (int i = 0; i < notices.size(); i++) {
            // Copied to a final local so each click listener reports its own row index.
            final int position = i;
            View view = LayoutInflater
                    .from(getContext()).inflate(R.layout.item_home_text_notice, null);
            final TextView tv = ((TextView) view.findViewById(R.id.item_notice_text));
            tv.setText(notices.get(i).getTitle());

            if (!TextUtils.isEmpty(notices.get(i).getTextColor())) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as one that is not in #RRGGBB or #AARRGGBB form.
                tv.setTextColor(Color.parseColor(notices.get(i).getTextColor()));
            }

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener == null) {
                        return;
                    }
                    itemClickListener.onItemClick(position, tv);
                }
            });

            // The row index stored here is what getPosition reads back from the displayed child.
            view.setTag(position);
            addView(view);
        }

        // 多于一条时才开始滚动
        if (notices.size() > 1) {
            // A single notice has nothing to flip to. If a chain is already pending, startAutoFlip
            // does nothing, and the existing timing carries on over the new rows.
            startAutoFlip();
        }
    }

    /**
     * 开始翻页
     */
    public final void startAutoFlip() {
        if (!isFlipping) {
            // The first flip waits one full interval, so the first notice stays on screen for a
            // whole period.
            Message message = flipHandler.obtainMessage(FLIP_MESSAGE);
            flipHandler.sendMessageDelayed(message, flipInterval);
            isFlipping = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the chain that onDetachedFromWindow removed. With zero or one child, no
        // flipping is needed.
        if (getChildCount() > 1) {
            startAutoFlip();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending flip so a detached view stops flipping. Clearing isFlipping lets the
        // next attach start a fresh chain.
        flipHandler.removeMessages(FLIP_MESSAGE);
        isFlipping = false;
    }

    public List<String> getNotices() {
        return notices;
    }

    public int getPosition() {
        // Needs at least one row from updateNotices, because getCurrentView returns null when the
        // flipper has no children. The cast needs the Integer tag set there.
        return (int) getCurrentView().getTag();
    }

    public void setNotices(List<String> notices) {
        this.notices = notices;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * 内部接口，点击回调
     */
    public interface OnItemClickListener {
        /**
         * 点击回调
         *
         * @param position 位置
         * @param textView 当前项
         */
        void onItemClick(int position, TextView textView);
    }
}
