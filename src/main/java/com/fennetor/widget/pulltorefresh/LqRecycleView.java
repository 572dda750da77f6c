package com.fennetor.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.wraprecyclerview.WrapRecyclerView;

import app.widget.listener.SelectionListener;

/**
 * Pull-to-refresh list over a WrapRecyclerView. It reports when the last row scrolls into view
 * (while more rows can be loaded) and shows a footer below the rows.
 */
public class LqRecycleView extends PullToRefreshBase<WrapRecyclerView> {

    public OnLastItemVisibleListener lastItemVisibleListener;
    public LqFooterLayout footerLayout;
    public SelectionListener<Entry> selectionListener;
    public boolean hasMore = true;
    /**
     * Cleared by an enclosing scroll container while it, not this list, takes the drag.
     */
    public boolean canRefresh = true;

    public LqRecycleView(Context context) {
        super(context);
        init();
    }

    public LqRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && lastItemVisibleListener != null && hasMore && isLastItemVisible()) {
                    lastItemVisibleListener.onLastItemVisible();
                }
            }
        });
    }

    @Override
    protected WrapRecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new WrapRecyclerView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return canRefresh && !getRefreshableView().canScrollVertically(-1);
    }

    public boolean isLastItemVisible() {
        RecyclerView.LayoutManager lm = getRefreshableView().getLayoutManager();
        RecyclerView.Adapter adapter = getRefreshableView().getAdapter();
        if (!(lm instanceof LinearLayoutManager) || adapter == null) {
            return false;
        }
        return ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.lastItemVisibleListener = listener;
    }

    /**
     * Shows the footer below the last row, replacing an earlier one.
     */
    public void setSecondFooterLayout(LqFooterLayout footer) {
        if (footerLayout != null) {
            getRefreshableView().removeFooterView(footerLayout);
        }
        footerLayout = footer;
        getRefreshableView().addFooterView(footer);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    /**
     * The listener of the rows shown in this list.
     */
    public void setSelectionListener(SelectionListener<Entry> listener) {
        this.selectionListener = listener;
    }
}
