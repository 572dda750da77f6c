/*
 * Shows a paged list of money history records, 15 per request, for the tab given by the "position"
 * argument. Both requestData and sendRequest fetch the page that starts at loadedCount.
 * setupResponse handles the reply with callback code 25: it appends the records to histories,
 * updates hasMore and loadedCount, and redraws the list through showHistory.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.R;
import com.fennetor.protocol.CsMoneyHistory;
import com.fennetor.protocol.CsMoneyHistoryResponse;

import app.pullrefresh.PullRefreshFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoneyHistoryFragment extends PullRefreshFragment {

    /**
     * Every record loaded so far. It is rebuilt when a reply arrives while loadedCount is 0.
     */
    public List<CsMoneyHistory> histories;
    public int position = 0;
    public int loadedCount = 0;
    /**
     * Taken from the last reply, where null means false, and passed to the list each time it is
     * redrawn.
     */
    public boolean hasMore = true;

    /**
     * A pull-down resets the offset to 0, so the next reply replaces histories instead of adding
     * to it.
     */
    @Override
    public void requestData(boolean pulldown, int pageIndex) {
        clearMessage();
        if (pulldown) {
            loadedCount = 0;
        }
        adapter.fetchMoneyHistory(loadedCount,15, position);
    }

    /**
     * Wraps the full list again on every call, so the list always shows every page loaded so far.
     */
    public final void showHistory() {
        setData(wrapItems(histories, R.layout.item_money_history), hasMore);
    }

    @Override
    public void doError(int s, int i, String s1) {
        super.doError(s, i, s1);
        hideProgress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        position = bundle.getInt("position", 0);
        init(R.layout.layout_base_list, container);
        setNoMoreMessage("none");
        setFooterBackground(R.color.transparent);

        return rootView;
    }

    /**
     * Requests from the current offset without resetting it.
     */
    @Override
    public void sendRequest() {
        super.sendRequest();
        clearMessage();
        adapter.fetchMoneyHistory(loadedCount,15, position);
    }

    /**
     * Only callback code 25 is handled, but progress is hidden for every reply. For example, with
     * 15 records already held, a reply of 15 more makes loadedCount 30 for the next request.
     */
    @Override
    public void setupResponse(int i, int i1, HashMap hashMap) {
        hideProgress();
        if (i == 25) {
            CsMoneyHistoryResponse response = (CsMoneyHistoryResponse) uiHelper.obtainResponse(hashMap);

            hasMore = response.getHasMore() == null ? false : response.getHasMore();
            if (histories == null || loadedCount == 0) {
                histories = new ArrayList<>();
            }
            if (response.getHistories() != null) {
                histories.addAll(response.getHistories());
            }

            loadedCount = histories.size();
            showHistory();
        }
    }
}
