/*
 * Shows a paged list of discovery items with pull-to-refresh and load-more on scroll. Every load
 * goes through DiscoverLoadTask. onPreExecute shows a spinner or a footer. doInBackground calls
 * DiscoverSearchAction with the user, the location and the adapter's span count as start index.
 * onPostExecute merges the results into DiscoverAdapter and stores the server's next START_INDEX
 * and HAS_MORE back on the adapter. The adapter therefore carries the paging cursor from task to
 * task, and loadTask tracks the one task in flight.
 */
package app.discover;

import androidx.fragment.app.ListFragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.action.DiscoverSearchAction;
import app.common.UserManager;
import app.list.adapter.DiscoverAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverListFragment extends ListFragment implements SwipeRefreshLayout.OnRefreshListener {

    private DiscoverAdapter adapter = null;

    private ListView listView=null;
    private View loadingFooter = null;

    private View headerView = null;

    private SwipeRefreshLayout swipeRefresh;

    /**
     * Each place that starts a load first checks this task's status or cancels it, so only one
     * task is meant to run at a time.
     */
    private DiscoverLoadTask loadTask = null;

    private Activity activity=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.discover_list, container, false);

        // The footer is added only while a load-more page is fetching, and is removed after every
        // load.
        loadingFooter = inflater.inflate(R.layout.order_list_loading, null);
        headerView = inflater.inflate(R.layout.discover_list_banner, null);

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_red_light);
        return rootView;
    }

    @Override
    public void onRefresh() {
        // A refresh replaces any unfinished task by cancelling it. It then starts at position 0
        // with isRefresh true, so old rows are cleared once new ones arrive.
        if(loadTask !=null && loadTask.getStatus() != AsyncTask.Status.FINISHED){
            loadTask.cancel(true);
        }
        loadTask = new DiscoverLoadTask(0, true);
        loadTask.execute();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        activity = getActivity();

        adapter = new DiscoverAdapter(this.getActivity());
        listView = this.getListView();

        // The header is added before setAdapter, the order older ListView versions require.
        listView.addHeaderView(headerView);

        listView.setAdapter(adapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Cached from onScroll so the idle callback knows what was last on screen.
            private int lastVisible = 0, visibleCount = 0;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // One past the last visible position, counting the header row.
                lastVisible = firstVisibleItem + visibleItemCount;
                visibleCount = visibleItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // load the next page once the list is idle on its last row
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisible == (adapter
                        .getCount() + 1)) {
                    // The header adds one row, so lastVisible equals adapter.getCount() + 1 only
                    // when the bottom row is showing. For example, 20 items give 21 rows. isActive
                    // is set from HAS_MORE in onPostExecute, so loading stops once the server
                    // reports no more pages.
                    if (adapter.isActive()) {
                        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
                            // lastVisible - visibleCount is the first visible row. For example, 6
                            // rows shown with 21 as lastVisible gives 15, the row restored after
                            // the list is re-bound.
                            loadTask = new DiscoverLoadTask(lastVisible - visibleCount, false);
                            loadTask.execute();
                        }
                    }
                }
            }
        });

        // Initial load on creation, skipped while an earlier task is still running.
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            loadTask = new DiscoverLoadTask(0, true);
            loadTask.execute();
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * startPosition only drives scroll restoration. The server's start index comes from the
     * adapter's span count.
     */
    private class DiscoverLoadTask extends AsyncTask<Void, Void, Map<String, Object>> {
        private int startPosition = 0;
        private boolean isRefresh = false;

        DiscoverLoadTask(int startPosition, boolean isRefresh) {
            this.startPosition = startPosition;
            this.isRefresh=isRefresh;
        }

        @Override
        protected Map<String, Object> doInBackground(Void... params) {
            Map<String, Object> params1 = new HashMap<>();
            params1.put("USER_ID", UserManager.getCurrentUser().getId());
            params1.put("PAGE_SIZE", 20);
            // START_INDEX is read from the adapter, not from startPosition. A refresh over
            // existing rows zeroes it in onPreExecute, and each response can replace it.
            params1.put("START_INDEX", adapter.getSpanCount());

            params1.put("LATITUDE", UserManager.getCurrentAddress().getLatitude());
            params1.put("LONGITUDE", UserManager.getCurrentAddress().getLongitude());
            Map<String, Object> response = DiscoverSearchAction.getInstance().execute(
                    params1);

            return response;
        }

        @Override
        protected void onPostExecute(Map<String, Object> resultMap) {
            // The spinner is stopped whatever the outcome.
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            // STATUS 0 means success. The cast unboxes, so the response must contain an Integer
            // STATUS.
            if ((int) resultMap.get("STATUS") == 0) {
                List discovers = (List) resultMap.get("DISCOVERS");
                Log.e("discovers size = " ,""+(discovers == null ? 0 : discovers.size()));
                if (discovers != null && discovers.size() > 0) {
                    // Old rows are cleared only when new ones arrived, so an empty refresh
                    // response keeps the current list.
                    if(isRefresh) adapter.clearDiscovers();
                    adapter.addDiscovers(discovers);
                }
                // HAS_MORE and START_INDEX are optional. When either is missing, the previous
                // paging state is kept.
                Boolean hasMore = (Boolean) resultMap.get("HAS_MORE");
                if (hasMore != null) {
                    adapter.setActive(hasMore);
                }
                Integer startIdx = (Integer) resultMap.get("START_INDEX");
                if (startIdx != null) {
                    adapter.setSpanCount(startIdx);
                }
            } else {
                // The toast appears only when the list is empty. A failed load-more leaves the
                // existing rows without any message.
                if (adapter.getCount() == 0) {
                    if(activity != null) {
                        Toast.makeText(activity, "网络异常，请下拉屏幕重试", Toast.LENGTH_LONG).show();
                    }
                }
            }

            headerView.findViewById(R.id.locationBar).setVisibility(View.GONE);

            // Setting the adapter again resets the scroll position, so setSelection(startPosition)
            // brings back the row the user was on.
            listView.setAdapter(adapter);
            listView.removeFooterView(loadingFooter);
            listView.setSelection(startPosition);

            adapter.notifyDataSetChanged();
        }

        @Override
        protected void onPreExecute() {
            // Three cases. An empty list shows the pull spinner. A refresh over existing rows
            // resets the span count so the request starts from 0. A load-more adds the loading
            // footer and selects startPosition + 1.
            if (adapter.getCount() == 0) {
                swipeRefresh.setRefreshing(true);
            } else {
                if(isRefresh) {
                    adapter.setSpanCount(0);
                }else{
                    listView.addFooterView(loadingFooter);
                    listView.setSelection(startPosition+1);
                }
            }
            super.onPreExecute();
        }
    }
}
