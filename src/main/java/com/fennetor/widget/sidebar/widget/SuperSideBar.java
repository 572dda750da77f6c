package com.fennetor.widget.sidebar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.indexer.SectionIndexerImpl;
import app.model.item.base.TitledItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar of section letters. Touching a letter shows it in the hint view and scrolls the list to the
 * first item of that section.
 */
public class SuperSideBar extends View {

    public List<? extends TitledItem> sourceData = new ArrayList<>();
    public List<String> sections = new ArrayList<>();
    public TextView hintTextView;
    public boolean needRealIndex;
    public LinearLayoutManager layoutManager;
    public DataHelper dataHelper = new DataHelper();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Sorts source data by pinyin title and assigns the section letters.
     */
    public static class DataHelper {
        public void sortSourceData(List<? extends TitledItem> items) {
            new SectionIndexerImpl().sortItems(items);
        }
    }

    public SuperSideBar(Context context) {
        this(context, null);
    }

    public SuperSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public DataHelper getDataHelper() {
        return dataHelper;
    }

    public void setSourceData(List<? extends TitledItem> data) {
        sourceData = data;
        sections = new ArrayList<>();
        new SectionIndexerImpl().collectSections(data, sections);
        requestLayout();
        invalidate();
    }

    public void setHintTextView(TextView hintTextView) {
        this.hintTextView = hintTextView;
        hintTextView.setVisibility(GONE);
    }

    public void setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Wrapped height is one text line and a half per letter.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (Math.max(1, sections.size()) * paint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sections.isEmpty()) {
            return;
        }
        float itemHeight = (float) getHeight() / sections.size();
        for (int i = 0; i < sections.size(); i++) {
            canvas.drawText(String.valueOf(sections.get(i)), getWidth() / 2f, itemHeight * (i + 1) - itemHeight / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sections.isEmpty()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (hintTextView != null) {
                hintTextView.setVisibility(GONE);
            }
            return true;
        }
        int index = (int) (event.getY() / getHeight() * sections.size());
        index = Math.max(0, Math.min(sections.size() - 1, index));
        String section = sections.get(index);
        if (hintTextView != null) {
            hintTextView.setText(section);
            hintTextView.setVisibility(VISIBLE);
        }
        int position = findPosition(section);
        if (position >= 0 && layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
        return true;
    }

    /**
     * Index of the first item of section in the source data; without needRealIndex, the index
     * among the sortable items only.
     */
    public int findPosition(String section) {
        int position = 0;
        for (TitledItem item : sourceData) {
            if (section.equals(item.getSectionKey())) {
                return position;
            }
            if (needRealIndex || item.isSortable()) {
                position++;
            }
        }
        return -1;
    }
}
