/*
 * Shows the current user's favorite deliverers as a paged list, loaded ten at a time in the
 * background. The user can delete an entry with a long press or open its details with a tap.
 * onCreateView inflates the layout and the empty, footer and loading views, and onActivityCreated
 * builds the adapter and wires the scroll, long-click and click listeners. onResume then calls
 * refresh, which clears the adapter and starts the first page. The adapter holds the paging state
 * (the next start index and whether more pages exist); each finished DeliverListTask updates it
 * and the scroll listener reads it.
 */
package app.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.fennetor.activity.UploadMerchantActivity;
import com.fennetor.protocol.CsManageFavoriteDeliverRequest;
import com.welrotra.datatype.DeliverUser;
import com.umeng.analytics.MobclickAgent;

import app.action.ActionRegistry;
import app.action.ProtocolAction;
import app.common.UserManager;
import app.common.IntentNavigator;
import app.list.adapter.DelivererListAdapter;
import app.popup.ConfirmDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliverListFragment extends ListFragment {

    public DelivererListAdapter adapter = null;
    public ListView listView = null;
    public View emptyView = null, footerView = null;
    /**
     * Most recent page load; the scroll listener starts another only once this one reports
     * FINISHED.
     */
    public DeliverListTask loadTask = null;
    public View loadingView;

    /**
     * Fetches one page of favorite deliverers. selectPosition is the row the list moves to once
     * the page is shown, which keeps the user's place as rows are appended.
     */
    public class DeliverListTask extends AsyncTask<Void, Void, Map<String, Object>> {
        public int selectPosition = 0;

        public DeliverListTask(int selectPosition) {
            this.selectPosition = selectPosition;
        }

        @Override
        public Map<String, Object> doInBackground(Void... params) {
            ProtocolAction action = ActionRegistry.getFavoriteDeliverAction();
            Map<String, Object> input = new HashMap<String, Object>();
            input.put("PAGE_SIZE", 10);
            // The request starts from the cursor stored in the adapter, which onPostExecute
            // advances from the START_INDEX the server returns.
            input.put("START_INDEX", (long)adapter.getSelectedIndex());
            input.put("USER_ID", UserManager.getCurrentUser().getId());
            return action.execute(input);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onPostExecute(Map<String, Object> result) {
            loadingView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // STATUS is unboxed straight to int, so the action's result has to carry it. A nonzero
            // status leaves the list contents and paging state untouched, although the loading
            // views are still hidden.
            int status = (Integer)result.get("STATUS");
            // Removes the loading footer (added in onPreExecute or onActivityCreated) whether or
            // not the request succeeded.
            listView.removeFooterView(footerView);
            if (status == 0) {
                List<DeliverUser> deliverUsers = (List<DeliverUser>)result.get("DELIVER_USERS");
                if (deliverUsers != null && deliverUsers.size() > 0) {
                    adapter.addDeliverers(deliverUsers);
                }
                // START_INDEX arrives as a Long and is narrowed to int. If it is absent the old
                // cursor stays, so the next scroll load asks for the same start index again.
                Integer lastId = result.get("START_INDEX") != null ? ((Long)result.get("START_INDEX")).intValue() : null;
                Boolean lastAvailable = (Boolean)result.get("HAS_MORE");
                if (lastId != null) {
                    adapter.setSelectedIndex(lastId);
                }
                // HAS_MORE feeds adapter.setAvailable, which the scroll listener checks before
                // loading another page.
                if (lastAvailable != null) {
                    adapter.setAvailable(lastAvailable);
                }
                listView.setSelection(selectPosition);
                // Chooses between the empty layout and the list from the total rows the adapter
                // now holds, not just this page.
                if (adapter.getCount() > 0) {
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onPreExecute() {
            // With nothing loaded yet, the full-screen loading view replaces the list. Otherwise a
            // footer spinner is appended and the list selects one row past selectPosition; for
            // example, selectPosition 6 selects row 7.
            if (adapter.getCount() == 0) {
                listView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
            } else {
                listView.addFooterView(footerView);
                listView.setSelection(selectPosition+1);
            }
            super.onPreExecute();
        }
    }

    /**
     * Sends a remove-favorite request for one deliverer. The caller has already dropped the row
     * from the adapter, so the list does not wait on this result.
     */
    public class DeliverRemoveTask extends AsyncTask<Void, Void, Map<String, Object>> {

        public DeliverUser deliverUser;
        public DeliverRemoveTask(DeliverUser deliverUser) {
            this.deliverUser = deliverUser;
        }

        @Override
        public Map<String, Object> doInBackground(Void... params) {
            Map<String, Object> input = new HashMap<String, Object>();
            input.put("USER_ID", UserManager.getCurrentUser().getId());
            input.put("DELIVER_USER_ID", deliverUser.getId());
            input.put("PARA_OPERATION", CsManageFavoriteDeliverRequest.Operation.Remove);
            return ActionRegistry.getFavoriteDeliverActionInstance().execute(input);
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            int status = (Integer)result.get("STATUS");
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Restarts loading from scratch: cancels any running page load, empties the adapter and
     * fetches the first page with row 0 selected. onResume calls this every time, so returning to
     * the fragment reloads the whole list.
     */
    public void refresh() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        adapter.clearDeliverers();

        loadTask = new DeliverListTask(0);
        loadTask.execute();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        adapter = new DelivererListAdapter(getActivity());

        listView = getListView();
        // The footer is added before setAdapter; DeliverListTask later removes it and re-adds it
        // around each load.
        listView.addFooterView(footerView);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastIndex = 0, lastVisibleCount = 0;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when all four hold: scrolling has stopped, the last
                // adapter row is visible, more pages exist and the previous load is FINISHED. For
                // example, rows 5 to 9 visible in a 10-row adapter give lastIndex 10 and
                // lastVisibleCount 5, so the new task gets selectPosition 10 - 5 + 1 = 6. loadTask
                // has to be non-null here, which the refresh in onResume provides.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lastIndex == adapter.getCount()
                        && adapter.isAvailable()
                        && loadTask.getStatus() == AsyncTask.Status.FINISHED) {
                    loadTask = new DeliverListTask(lastIndex - lastVisibleCount + 1);
                    loadTask.execute();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // lastIndex is one past the last visible row, so it equals the adapter count
                // exactly when the final item is on screen.
                lastIndex = firstVisibleItem + visibleItemCount;
                lastVisibleCount = visibleItemCount;
            }
        });
        listView.setAdapter(adapter);

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           final int position, long id) {

                final DeliverUser u = (DeliverUser) adapter.getItem(position);
                String confirmMessage = "是否要删除" + u.getName() + "?";
                ConfirmDialog dialog = new ConfirmDialog(getActivity(),
                        R.style.dialog_confirm, new ConfirmDialog.OnConfirmListener() {

                    @Override
                    public void onConfirm(View view) {
                        // The row is removed locally before the server request starts. If that was
                        // the last deliverer, the empty layout is shown at once.
                        adapter.removeDeliverer(position);
                        new DeliverRemoveTask(u).execute();
                        if (adapter.getCount() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }
                }, confirmMessage);
                dialog.show();
                return true;
            }

        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // A position at or beyond the adapter's count is a footer row, which opens
                // UploadMerchantActivity instead of a deliverer's details.
                if(position >= adapter.getCount()){
                    Intent intent = new Intent(getActivity(), UploadMerchantActivity.class);
                    getActivity().startActivity(intent);
                    return;
                }
                DeliverUser i = (DeliverUser) adapter.getItem(position);
                IntentNavigator.startDeliverInformation(DeliverListFragment.this, i);
            }

        });

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.deliver_list_layout, container, false);
        emptyView = v.findViewById(R.id.empty_layout);
        footerView = inflater.inflate(R.layout.list_reflesh_footer_layout, null);
        loadingView = v.findViewById(R.id.loading_view);

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("DeliverListFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        MobclickAgent.onPageStart("DeliverListFragment"); //统计页面
    }
}
