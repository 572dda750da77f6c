package com.fennetor.activity.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennetor.activity.BaseActionBarActivity;
import com.fennetor.fruit.R;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.net.request.ResponseData;
import app.pullrefresh.PullRefreshHelper;
import app.widget.listener.RefreshHost;
import app.widget.listener.Resettable;
import app.widget.listener.SelectionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the paged list screens. The layout holds an LqRecycleView with id pull_list_item, which
 * setupView binds to a PullRefreshHelper. sendRequest loads the first page through
 * onLoadData(true, 0); pulling down reloads it and reaching the last row asks for the next page.
 * Rows are Entries whose code is their layout; clicks on rows arrive in onSelectionChanged.
 */
public abstract class BaseLoadMoreActivity extends BaseActionBarActivity implements RefreshHost, Resettable,
        SelectionListener<Entry> {

    public PullRefreshHelper loadMoreHelper;

    /**
     * The hasMore flag of the last setData call.
     */
    public boolean hasMoreData;

    /**
     * 0 for the first page, raised by one for each further page asked for.
     */
    public int pageNo;

    /**
     * Loads a page; refresh is true for the first page (pageNo 0).
     */
    public abstract void onLoadData(boolean refresh, int pageNo);

    @Override
    public void setupView() {
        super.setupView();
        initLoadMoreList();
    }

    /**
     * Binds the list once; later calls do nothing.
     */
    public void initLoadMoreList() {
        if (loadMoreHelper == null) {
            loadMoreHelper = new PullRefreshHelper(this, R.id.pull_list_item, new LinearLayoutManager(this), this, this);
            loadMoreHelper.setSelectionListener(this);
        }
    }

    public PullRefreshHelper getLoadMoreHelper() {
        return loadMoreHelper;
    }

    @Override
    public void sendRequest() {
        super.sendRequest();
        onRefresh();
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        super.handleIntentExtras(extras);
        initData(extras);
    }

    /**
     * Reads the launch extras; called from handleIntentExtras during onCreate.
     */
    protected void initData(Bundle bundle) {
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        onLoadData(true, pageNo);
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        onLoadData(false, pageNo);
    }

    @Override
    public boolean hasMore() {
        return hasMoreData;
    }

    @Override
    public void reset() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /**
     * Where row clicks go; by default to onItemClick.
     */
    public void setDataSource(SelectionListener<Entry> listener) {
        loadMoreHelper.setSelectionListener(listener);
    }

    @Override
    public void onSelectionChanged(Entry entry, boolean selected) {
        onItemClick(entry, selected);
    }

    public void onItemClick(Entry entry, boolean selected) {
    }

    /**
     * Replaces the rows; hasMore says whether a further page can be asked for.
     */
    public <E extends Entry> void setData(List<E> list, boolean hasMore) {
        hasMoreData = hasMore;
        loadMoreHelper.setItems(list, hasMore, false);
    }

    /**
     * An entry wrapping a list shows each of its items as a row with the entry's layout (wrapped
     * by wrapEntry); any other entry is the only row.
     */
    public void showEntry(Entry entry, boolean hasMore) {
        if (entry instanceof WrapperObj && ((WrapperObj<?>) entry).getData() instanceof List) {
            List<Entry> rows = new ArrayList<Entry>();
            for (Object item : (List<?>) ((WrapperObj<?>) entry).getData()) {
                rows.add(wrapEntry(item, entry.getCode()));
            }
            setData(rows, hasMore);
            return;
        }
        setData(Collections.singletonList(entry), hasMore);
    }

    /**
     * Wraps an item as a row shown with the given layout.
     */
    public <T> WrapperObj<T> wrapEntry(T item, int layoutId) {
        WrapperObj<T> entry = new WrapperObj<T>();
        entry.setData(item);
        entry.setCode(layoutId);
        return entry;
    }

    public <T> WrapperObj<T> wrapWithType(T item, int layoutId) {
        return wrapEntry(item, layoutId);
    }

    public <T> List<WrapperObj<T>> wrapAll(List<T> items, int layoutId) {
        List<WrapperObj<T>> entries = new ArrayList<WrapperObj<T>>();
        for (T item : items) {
            entries.add(wrapEntry(item, layoutId));
        }
        return entries;
    }

    /**
     * Ends a load: hides the loading dialog and the pull-to-refresh header.
     */
    public void finishLoading() {
        stopPresenter();
        loadMoreHelper.getRefreshView().onRefreshComplete();
    }

    public void completeLoading() {
        finishLoading();
    }

    /**
     * "none" hides the footer when there is no further page; other text replaces its message.
     */
    public void setEmptyText(String text) {
        loadMoreHelper.setNoMoreMessage(text);
    }

    /**
     * Takes a colour resource id for the footer background.
     */
    public void setEmptyLayout(int colorRes) {
        loadMoreHelper.setFooterBackground(colorRes);
    }

    @Override
    public void onSuccess(int requestType, ResponseData responseData, Object ext) {
        super.onSuccess(requestType, responseData, ext);
        onRequestResult(requestType, responseData, ext);
    }

    /**
     * The result of a request sent through the model.
     */
    public void onRequestResult(int requestType, ResponseData responseData, Object ext) {
    }

    @Override
    public void onFailed2(int requestType, ResponseData responseData, Object ext) {
        super.onFailed2(requestType, responseData, ext);
        onRequestFailure(requestType, responseData, ext);
    }

    @Override
    public void onError(int requestType, Object ext) {
        super.onError(requestType, ext);
        onRequestError(requestType, ext);
    }

    /**
     * Failure and error of a request sent through the model, for the subclasses that handle them
     * apart (success goes to onRequestResult).
     */
    public void onRequestFailure(int requestType, ResponseData responseData, Object ext) {
    }

    public void onRequestError(int requestType, Object ext) {
    }

    public void setRightText(String text, View.OnClickListener listener) {
        setRightAction(text, listener);
    }

    /**
     * Title bar of the layout (btnBack, tvTitle, btnRight) with a text right button.
     */
    public void setTitleBar(String title, String rightText, boolean returnBack) {
        setupTitleBarWithText(title, rightText, returnBack);
    }
}
