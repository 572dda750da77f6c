/*
 * Hosts a pull-to-refresh list page whose subclasses only fetch data. setupView builds a
 * PullRefreshHelper over the list view in rootView, with this fragment as both its RefreshHost and
 * its Resettable. The helper's pull and list-end callbacks arrive in onRefresh and onLoadMore,
 * which pass -1 and -2 to checkItem. handleMessage maps the same two codes to loadData, which
 * calls requestData with a page size of 10. Results go back through setData. onAttach must run
 * before setupView, because the helper and the layout manager are built with the stored activity.
 */
package app.pullrefresh;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.LqRecycleView;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.permissions.ListPageFragment;
import app.home.ui.RefreshListFragment;
import app.widget.listener.RefreshHost;
import app.widget.listener.Resettable;
import app.widget.listener.SelectionListener;

import java.util.ArrayList;
import java.util.List;

public abstract class PullRefreshFragment extends ListPageFragment implements RefreshHost, Resettable {
    /**
     * Stays null until setupView runs, so most wrappers below do nothing when it is null.
     */
    public PullRefreshHelper pullHelper;

    /**
     * Set in onAttach; loadData makes no request while this is null or the activity is finishing.
     */
    public Activity activity;

    /**
     * Has no null check, so it throws if called before setupView has created the helper.
     */
    public void stopRefreshing() {
        pullHelper.getRefreshView().onRefreshComplete();
    }

    /**
     * 包装item ,使其增加一个type字段
     */
    public <T> WrapperObj<T> wrapItem(T item, int type) {
        // Data and code are set on a fresh wrapper for each call, so wrapping the same item twice
        // gives two separate wrappers.
        final WrapperObj<T> newItem = new WrapperObj<>();
        newItem.setData(item);
        newItem.setCode(type);
        return newItem;
    }

    /**
     * 包装Items
     */
    public <T> List<WrapperObj<T>> wrapItems(List<T> list, int type) {
        // Keeps the input order and gives every element the same type code; an empty list gives an
        // empty list, and a null list throws in the for-each loop.
        final List<WrapperObj<T>> newList = new ArrayList<>();
        for (T item : list) {
            newList.add(wrapItem(item, type));
        }
        return newList;
    }

    public void scrollToTop() {
        if (pullHelper == null)
            return;
        pullHelper.scrollToTop();
    }

    /**
     * 是否开启加载更多功能
     */
    public void setLoadMoreEnabled(Boolean loadMoreEnabled) {
        if (pullHelper != null) {
            pullHelper.setLoadMoreEnabled(loadMoreEnabled);
        }
    }

    public void setFooterBackground(int background) {
        if (pullHelper == null)
            return;
        pullHelper.setFooterBackground(background);
    }

    /**
     * 设置 没有更多数据时的文案
     */
    public void setNoMoreMessage(String msg) {
        if (pullHelper == null)
            return;
        pullHelper.setNoMoreMessage(msg);
    }

    public void setSelectionListener(SelectionListener<Entry> listener) {
        if (pullHelper != null) {
            pullHelper.setSelectionListener(listener);
        }
    }

    @Override
    public <T extends View> T findView(int res) {
        // Looks only inside rootView, so it works only after init has inflated the layout.
        return rootView.findViewById(res);
    }

    @Override
    public void handleMessage(Message msg) {
        // Any code other than -1 or -2 is left to the superclass and ignored here.
        super.handleMessage(msg);
        // -1: refresh, -2: load more
        switch (msg.what) {
            case -1:
                loadData(true);
                break;
            case -2:
                loadData(false);
                break;
        }
    }

    @Override
    public View init(int layoutId, ViewGroup container) {
        super.init(layoutId, container);
        // Returns the root view that the superclass init has just set, not a new view.
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored for getHostActivity, which setupView, createLayoutManager and loadData read.
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // -2 is the code that handleMessage turns into loadData(false).
        checkItem(-2);
    }

    @Override
    public void onRefresh() {
        // -1 is the code that handleMessage turns into loadData(true).
        checkItem(-1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pullHelper != null) {
            // With an empty adapter this can start a refresh, but only when hasMore returns true.
            pullHelper.checkLoadMore();
        }
    }

    @Override
    public void setupView(View view) {
        super.setupView(view);
        // Subclasses of RefreshListFragment use a different list view id; all other subclasses use
        // pull_list_item.
        int id = R.id.pull_list_item;
        if (this instanceof RefreshListFragment) {
            id = R.id.pull_list_item_with_space;
        }
        pullHelper = new PullRefreshHelper(getHostActivity(), id, createLayoutManager(), this, this);
    }

    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        pullHelper.addScrollListener(listener);
    }

    /**
     * 创建 RecyclerView的 LayoutManager
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        // Predictive item animations are turned off for this manager; subclasses may override the
        // whole method to supply another manager.
        final LinearLayoutManager manager = new LinearLayoutManager(getHostActivity()) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    public Activity getHostActivity() {
        return activity;
    }

    public RecyclerView getRecyclerView() {
        // Has no null check, unlike getRefreshView below.
        return pullHelper.getRecyclerView();
    }

    public LqRecycleView getRefreshView() {
        return pullHelper == null ? null : pullHelper.getRefreshView();
    }

    public final void loadData(boolean refresh) {
        // Drops both refresh and load-more requests once the activity is gone or finishing.
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }

        // The page size is fixed at 10 because the method is final.
        requestData(refresh, 10);
    }

    /**
     * 设置数据
     * @param hasMore 是否有更多数据
     */
    public <E extends Entry> void setData(List<E> list, boolean  hasMore) {
        if (pullHelper == null) {
            return;
        }
        // Passes toTop as false, so an empty or null list only clears the rows and never disables
        // pull or load more.
        pullHelper.setItems(list, hasMore, false);
    }

    /**
     * refresh is true for a pull or a first load and false for the next page; size is always 10
     * when called from loadData.
     */
    abstract public void requestData(boolean refresh, int size);

    @Override
    public boolean hasMore() {
        // Returning false makes the helper's checkLoadMore return at once, unless a subclass
        // overrides this.
        return false;
    }

    @Override
    public void reset() {

    }
}
