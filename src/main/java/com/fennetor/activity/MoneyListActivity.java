/*
 * Shows the user's transaction history page by page in a ListView. Each GetMoneyListTask asks
 * MoneyHistoryAction for seven entries from the adapter's start index, appends them to the
 * adapter, and stores the next start index and the has-more flag. onCreate starts the first task
 * at position 0. While a page loads, an empty adapter hides both the list and the empty text, and
 * a non-empty one shows the load_more_footer view.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennetor.fruit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.action.MoneyHistoryAction;
import app.common.UserManager;

public class MoneyListActivity extends BaseActionBarActivity {

    ListView moneyList;
    TextView emptyView;
    public MoneyListAdapter adapter;
    public GetMoneyListTask listTask;
    /**
     * Copy of HAS_MORE from the last successful response; the adapter keeps its own copy as well.
     */
    boolean hasMore;
    View footerView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.money_info);
        setTitleText("交易记录");
        moneyList = (ListView) findViewById(R.id.lv_money);
        emptyView = (TextView) findViewById(R.id.tv_empty);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.load_more_footer, null);


        // Scroll handling goes to MoneyListScrollListener, which receives this activity.
        moneyList.setOnScrollListener(new MoneyListScrollListener(this));
        adapter = new MoneyListAdapter();

        moneyList.setAdapter(adapter);

        listTask = new GetMoneyListTask(0);
        listTask.execute();
    }

    public class GetMoneyListTask extends AsyncTask<Void, Integer, Map<String, Object>> {

        /**
         * List position to restore once the page has been added.
         */
        private int selectPosition = 0;

        public GetMoneyListTask(int pos) {
            this.selectPosition = pos;
        }

        @Override
        protected void onPreExecute() {
            if (adapter.getCount() == 0) {
                emptyView.setVisibility(View.GONE);
                moneyList.setVisibility(View.GONE);
            } else {
                // With rows already present, the footer is added and the list scrolls one past
                // selectPosition; for example, position 6 selects row 7.
                moneyList.addFooterView(footerView);
                moneyList.setSelection(selectPosition + 1);
            }
            super.onPreExecute();
        }

        @Override
        protected Map<String, Object> doInBackground(Void... params) {
            Map<String, Object> parameters = new HashMap<String, Object>();
            UserManager.getCurrentUser().getId();
            parameters.put("USER_ID", UserManager.getCurrentUser().getId());
            int pageSize = 7;
            parameters.put("PAGE_SIZE", pageSize);
            // The start index comes from the adapter, and each successful response updates it, so
            // a task continues from where the last successful one stopped.
            parameters.put("START_INDEX", adapter.getStartIndex());
            parameters.put("ACCOUNT_ID", UserManager.getCurrentUser().getAccountId());
            Map<String, Object> result = MoneyHistoryAction.getInstance().execute(parameters);
            return result;
        }

        @Override
        protected void onPostExecute(Map<String, Object> result) {
            // The list becomes visible before the status check, so a failed request still leaves
            // it shown, with only the footer removed.
            moneyList.setVisibility(View.VISIBLE);
            int status = (Integer) result.get("STATUS");
            if (status == 0) {
                List m = (List) result.get("MONEY");
                if (m != null && m.size() > 0) {
                    adapter.addItems(m, false);
                }
                // When START_INDEX or HAS_MORE is missing, the previous value is kept.
                Integer startIndex = (Integer) result.get("START_INDEX");
                Boolean hasMore = (Boolean) result.get("HAS_MORE");
                if (hasMore != null) {
                    MoneyListActivity.this.hasMore = hasMore;
                }
                if (startIndex != null) {
                    adapter.setStartIndex(startIndex);
                }
                if (hasMore != null) {
                    adapter.setHasMore(hasMore);
                }
                // Setting the adapter again resets the scroll position, and
                // setSelection(selectPosition) below restores it after the footer is removed.
                moneyList.setAdapter(adapter);
                if (adapter.getCount() > 0) {
                    emptyView.setVisibility(View.GONE);
                    moneyList.setVisibility(View.VISIBLE);
                } else {
                    moneyList.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                moneyList.removeFooterView(footerView);
                moneyList.setSelection(selectPosition);
            } else {
                moneyList.removeFooterView(footerView);
            }
            if (adapter.getCount() > 0) {
                emptyView.setVisibility(View.GONE);
                moneyList.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
