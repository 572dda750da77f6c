package com.taltalor.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows the current item in the middle with its neighbours above and
 * below; dragging moves the current item.
 */
public class WheelView extends View {

    public static final int VISIBLE_ITEMS = 5;

    public ArrayWheelAdapter adapter;
    public int currentItem;
    public List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int itemHeight;
    public float lastY;
    public float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(textSize);
        currentPaint.setColor(Color.BLACK);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (textSize * 2);
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        // Keeps the current item inside the new list.
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        invalidate();
    }

    public ArrayWheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the adapter's items is ignored.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    /**
     * Moves the current item by itemsToScroll, clamped to the list; time is not animated.
     */
    public void scroll(int itemsToScroll, int time) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        setCurrentItem(Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem + itemsToScroll)));
        dragOffset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            return;
        }
        float centerY = getHeight() / 2f + dragOffset;
        float textOffset = -(paint.descent() + paint.ascent()) / 2;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            String text = adapter.getItem(currentItem + i);
            if (text != null) {
                canvas.drawText(text, getWidth() / 2f, centerY + i * itemHeight + textOffset, i == 0 ? currentPaint : paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                int items = (int) (dragOffset / itemHeight);
                if (items != 0) {
                    int target = currentItem - items;
                    if (target >= 0 && target < adapter.getItemsCount()) {
                        setCurrentItem(target);
                    }
                    dragOffset -= items * itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
