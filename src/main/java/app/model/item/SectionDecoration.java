package app.model.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.item.base.TitledItem;

import java.util.List;

/**
 * Draws a section title above the first row of each section. Adapter positions below
 * headerViewCount have no data item and get no title.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    public List<? extends TitledItem> data;
    public int titleHeight;
    public int headerViewCount;
    public Paint backgroundPaint = new Paint();
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionDecoration(Context context, List<? extends TitledItem> data) {
        this.data = data;
    }

    public void setData(List<? extends TitledItem> data) {
        this.data = data;
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    public void setTitleBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setTitleTextSize(int size) {
        textPaint.setTextSize(size);
    }

    public void setTitleTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
    }

    /**
     * Data index of the row at adapter position, or -1 when it has none.
     */
    public int dataIndex(int position) {
        int index = position - headerViewCount;
        return data != null && index >= 0 && index < data.size() ? index : -1;
    }

    public boolean isSectionStart(int index) {
        if (index < 0) {
            return false;
        }
        String key = data.get(index).getSectionKey();
        return key != null && (index == 0 || !key.equals(data.get(index - 1).getSectionKey()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = dataIndex(parent.getChildAdapterPosition(view));
        outRect.set(0, isSectionStart(index) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = dataIndex(parent.getChildAdapterPosition(child));
            if (isSectionStart(index)) {
                int bottom = child.getTop();
                c.drawRect(parent.getPaddingLeft(), bottom - titleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, backgroundPaint);
                String title = data.get(index).getSection();
                if (title != null) {
                    c.drawText(title, parent.getPaddingLeft() + titleHeight / 2f, bottom - (titleHeight - textPaint.getTextSize()) / 2, textPaint);
                }
            }
        }
    }
}
