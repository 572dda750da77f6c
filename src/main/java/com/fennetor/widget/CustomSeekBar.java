/*
 * SeekBar with a value bubble: a custom view inside a PopupWindow draws a bitmap and a text label,
 * shifted right in proportion to progress. initBubble loads the bitmap and builds the popup and
 * its view, and onMeasure widens the popup to the thumb's travel plus the bubble.
 * setOnSeekBarChangeListener wraps any caller listener, so every progress change first moves and
 * redraws the bubble. setHandler must be called before progress changes, since each change sends
 * the new offset to bubbleHandler as the what value of an empty message.
 */
package com.fennetor.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.framework.core.utils.UnitUtils;

public class CustomSeekBar extends SeekBar {
    private Context hostContext;
    private PopupWindow bubblePopup;
    private View bubbleView;
    /**
     * Label drawn centred on the bubble; setText replaces it for the next redraw of the bubble
     * view.
     */
    private String text = "100";
    private Bitmap bubbleBitmap;
    private int bubbleWidth;
    private int bubbleHeight;
    private int thumbWidth;
    private int bubbleOffset;
    private float textOffset = 0;
    private Handler bubbleHandler;
    private int trackWidth;
    private ValueAnimator animator;

    public CustomSeekBar(Context context) {
        super(context);
        hostContext = context;
        initBubble();
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        initBubble();
    }

    public final void initBubble() {
        // Installs the wrapping listener with no caller listener, so bubble updates work even if
        // setOnSeekBarChangeListener is never called.
        setOnSeekBarChangeListener(null);

        bubbleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.common_bubble);
        bubbleHeight = bubbleBitmap.getHeight();
        bubbleWidth = bubbleBitmap.getWidth();

        bubblePopup = new PopupWindow();
        bubblePopup.setHeight(bubbleHeight);
        bubblePopup.setBackgroundDrawable(new ColorDrawable(Color.alpha(0)));
        bubblePopup.setOutsideTouchable(true);
        bubblePopup.setFocusable(false);
        bubblePopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches are consumed here, so they do not reach the popup's own handling
                // and do not dismiss it.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        bubbleView = new View(hostContext) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);

                canvas.drawBitmap(bubbleBitmap, bubbleOffset, 0, paint);
                paint.setTextSize(UnitUtils.dip2px(hostContext, 12));

                Paint.FontMetrics fm = paint.getFontMetrics();
                // Half the font box height minus fm.bottom is the gap from the box centre down to
                // the baseline: with top -14 and bottom 4, (4 + 14) / 2 - 4 = 5.
                float baseLineHeight = (fm.bottom - fm.top) / 2 - fm.bottom;
                paint.setTextAlign(Paint.Align.CENTER);
                // Text x is the centre of the bubble at its current offset; y is the middle of the
                // bitmap plus half the baseline gap plus textOffset.
                canvas.drawText(text, bubbleOffset + bubbleWidth / 2, bubbleHeight / 2 + baseLineHeight / 2 + textOffset, paint);
            }
        };
        bubblePopup.setContentView(bubbleView);
    }

    @Override
    @SuppressLint("NewApi")
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        thumbWidth = getThumb().getIntrinsicWidth();

        // Thumb travel: a 300px bar with a 20px thumb gives 280.
        trackWidth = getMeasuredWidth() - thumbWidth;

        // Wide enough that the bubble drawn at the largest offset, trackWidth, still fits.
        bubblePopup.setWidth(trackWidth + bubbleWidth);
    }

    public void setHandler(Handler handler) {
        this.bubbleHandler = handler;
    }


    @Override
    public void setOnSeekBarChangeListener(final OnSeekBarChangeListener changeListener) {
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void updateLocation(View v, int x, int y) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                int screenX = location[0];
                int screenY = location[1];
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress onto the track: progress 50 of max 100 on a 280px track gives 140.
                // Float math avoids integer truncation of progress / max.
                bubbleOffset = (int) (trackWidth * progress * 1.0F / seekBar.getMax());
                bubbleHandler.sendEmptyMessage(bubbleOffset);
                // Redraws the bubble with the new offset and the current text.
                bubbleView.invalidate();

                if (changeListener != null) {
                    changeListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels the animator if one is set and makes the bubble fully opaque again.
                if (animator != null)
                    animator.cancel();
                bubbleView.setAlpha(1f);
                if (!bubblePopup.isShowing()) {
                    updateLocation(seekBar, (thumbWidth - bubbleWidth) / 2, -bubbleHeight);
                }

                if (changeListener != null) {
                    changeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (bubblePopup.isShowing()) {

                }

                if (changeListener != null) {
                    changeListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    public void setText(String text){
        this.text = text;
    }

}
