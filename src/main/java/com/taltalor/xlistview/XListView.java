package com.taltalor.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and a tap-to-load-more footer, reported to an
 * IXListViewListener. The host ends each with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView {

    /**
     * Told when the user asks for a refresh or for the next page.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public static final int PULL_DISTANCE = 120;

    public IXListViewListener listener;
    public TextView headerView;
    public TextView footerView;
    public String refreshTime = "";
    public boolean refreshing;
    public boolean loading;
    public boolean pullRefreshEnable = true;
    public boolean pullLoadEnable = true;
    public float downY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setPadding(0, 20, 0, 20);
        headerView.setVisibility(GONE);
        addHeaderView(headerView, null, false);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, 20, 0, 20);
        footerView.setText("查看更多");
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footerView, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footerView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public void stopRefresh() {
        refreshing = false;
        headerView.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loading = false;
        footerView.setText("查看更多");
    }

    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        headerView.setText("正在刷新..." + (refreshTime.length() > 0 ? "\n最后更新: " + refreshTime : ""));
        headerView.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void startLoadMore() {
        if (loading || !pullLoadEnable) {
            return;
        }
        loading = true;
        footerView.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pull down from the top of the list starts a refresh.
                if (pullRefreshEnable && downY >= 0 && getFirstVisiblePosition() == 0
                        && ev.getY() - downY > PULL_DISTANCE) {
                    startRefresh();
                }
                downY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
