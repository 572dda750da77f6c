/*
 * Connects an LqRecycleView to a RefreshAdapter and a host. The constructor finds the view through
 * the host, installs the layout manager, the adapter, a header and a hidden second footer, and
 * registers itself for pull and list-end events. A pull is forwarded to callback.onRefresh.
 * Reaching the last item shows the footer and calls callback.onLoadMore. Results come back through
 * setItems or setItemsAndScroll, which use applyItems to replace the adapter's entries, end the
 * refresh animation and update the footer. footerLayout is shared state: setLoadMoreEnabled(false)
 * sets it to null, and the footer methods then skip it.
 */
package app.pullrefresh;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.LqFooterLayout;
import com.fennetor.widget.pulltorefresh.LqPtrHeaderView;
import com.fennetor.widget.pulltorefresh.LqRecycleView;

import app.widget.listener.RefreshHost;
import app.widget.listener.Resettable;
import app.widget.listener.SelectionListener;

import java.util.ArrayList;
import java.util.List;

public class PullRefreshHelper implements PullToRefreshBase.OnRefreshListener<WrapRecyclerView>, PullToRefreshBase.OnLastItemVisibleListener {
    public RefreshAdapter adapter;

    public Context context;

    /**
     * Counts listener.reset calls in checkLoadMore; the loadCount < 1 check keeps them to one per
     * helper.
     */
    public int loadCount = 0;

    public LqRecycleView refreshView;

    public WrapRecyclerView recyclerView;

    public RefreshHost callback;

    public Resettable listener;

    public LqFooterLayout footerLayout;

    /**
     * callback.findView must find the view for refreshItemId, so the host's root view must already
     * exist.
     */
    public PullRefreshHelper(Context context, int refreshItemId, RecyclerView.LayoutManager layoutManager,
                             RefreshHost callback, Resettable listener) {
        new ArrayList<>();
        new ArrayList<>();
        this.context = context;
        this.listener = listener;
        this.callback = callback;

        refreshView = callback.findView(refreshItemId);
        recyclerView = refreshView.getRefreshableView();
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RefreshAdapter(context);
        recyclerView.setAdapter(adapter);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLastItemVisibleListener(this);
        refreshView.setHeaderLayout(new LqPtrHeaderView(context));
        footerLayout = new LqFooterLayout(context);
        // The footer starts hidden and appears only from onLastItemVisible or updateFooter.
        footerLayout.setVisibility(View.GONE);
        refreshView.setSecondFooterLayout(footerLayout);
    }

    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    @Override
    public void onLastItemVisible() {
        // The footer is null after load more has been disabled; the host is still asked for more
        // data.
        if (footerLayout != null) {
            footerLayout.setHasData();
            footerLayout.setVisibility(View.VISIBLE);
        }
        if (this.callback != null) {
            this.callback.onLoadMore();
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<WrapRecyclerView> pullToReferView) {
        if (this.callback != null) {
            this.callback.onRefresh();
        }
    }

    public LqRecycleView getRefreshView() {
        return refreshView;
    }

    public WrapRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void updateFooter(boolean hasMore) {
        // The view's flag is set even when there is no footer to update.
        refreshView.setHasMore(hasMore);

        if(footerLayout == null)
            return;
        // Only hasMore with no refresh running hides the footer. For hasMore=true while
        // refreshing, or hasMore=false, it shows the no-data state, for example the end-of-list
        // message.
        if (hasMore && !refreshView.isRefreshing()) {
            footerLayout.setHasData();
            footerLayout.setVisibility(View.GONE);
        } else {
            footerLayout.setNoData();
            footerLayout.setVisibility(View.VISIBLE);
        }
    }

    public <E extends Entry> void setItems(List<E> list, boolean hasMore, boolean toTop) {
        // Every branch applies the list. Only a null or empty list with toTop set also schedules
        // resetAndClear.
        if (list != null && list.size() > 0) {
            applyItems(list, hasMore);
        } else {
            if (toTop) {
                applyItems(list, hasMore);
                resetAndClear();
            } else {
                applyItems(list, hasMore);
            }
        }
    }

    //调到某一个位置
    public <E extends Entry> void setItemsAndScroll(List<E> list, boolean hasMore, boolean toTop, int p) {
        if (list != null && list.size() > 0) {
            applyItems(list, hasMore);
            final int position = p;
            // Posting waits for the view to handle the new data first; any exception from the
            // scroll is printed and not thrown.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        getRecyclerView().scrollToPosition(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (toTop) {
                applyItems(list, hasMore);
                resetAndClear();
            } else {
                applyItems(list, hasMore);
            }
        }
    }

    public final <E extends Entry> void applyItems(List<E> list, boolean hasMore) {
        // Does nothing if the view was never built, so callers get no error.
        if (adapter == null || refreshView == null)
            return;
        // Entries are replaced before the footer update and the change notice, so the redraw shows
        // the new rows and footer state together.
        adapter.setEntries(list);
        refreshView.onRefreshComplete();
        updateFooter(hasMore);
        adapter.notifyDataSetChanged();
    }


    public void scrollToTop() {
        if (recyclerView == null) {
            return;
        }
        recyclerView.smoothScrollToPosition(0);
        // Clears focus right after the smooth scroll to row 0 starts.
        recyclerView.clearFocus();
    }

    public final void resetAndClear() {
        // new Handler() uses the calling thread's Looper, so this must run on a thread that has
        // one. The posted task runs after the current applyItems call.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Leaves the list empty, with pull and load more both disabled, until these are
                // enabled again.
                setLoadMoreEnabled(false);
                setPullEnabled(false);
                ArrayList<Entry> list = new ArrayList<Entry>();
                adapter.setEntries(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 是否允许加载更多
     */
    public void setLoadMoreEnabled (Boolean enabled) {
        if (enabled) {
            refreshView.setOnLastItemVisibleListener(this);
            if (footerLayout == null) {
                footerLayout = new LqFooterLayout(context);
                refreshView.setSecondFooterLayout(footerLayout);
            }
        } else {
            refreshView.setOnLastItemVisibleListener(null);
            if (footerLayout != null) {
                footerLayout.setVisibility(View.GONE);
                // Dropping the reference makes updateFooter, setFooterBackground and
                // setNoMoreMessage skip the footer.
                footerLayout = null;
            }
        }
    }

    public void setFooterBackground(int background) {
        if (footerLayout == null)
            return;
        footerLayout.setBackground(background);
    }

    public void setNoMoreMessage(String msg) {
        if (footerLayout == null)
            return;
        footerLayout.setNoMoreMsg(msg);
    }

    public void setPullEnabled(boolean enabled) {
        if (refreshView == null)
            return;
        refreshView.setPullToRefreshEnabled(enabled);
    }

    public void setSelectionListener(SelectionListener<Entry> listener) {
        if (refreshView != null) {
            // The same listener goes to both the view and the adapter.
            refreshView.setSelectionListener(listener);
        }
        if (adapter != null) {
            adapter.setSelectionListener(listener);
        }
    }

    public void checkLoadMore() {
        // Needs the host's hasMore to be true; with PullRefreshFragment's default false, nothing
        // happens.
        if (adapter == null || callback == null || !callback.hasMore()) {
            return;
        }
        int itemCount = adapter.getItemCount();
        // With an empty list, the first call resets the listener and then refreshes; later calls
        // only refresh. With rows present, it only redraws them.
        if (itemCount == 0) {
            if (listener != null && loadCount < 1) {
                listener.reset();
                loadCount += 1;
            }
            onRefresh(null);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
