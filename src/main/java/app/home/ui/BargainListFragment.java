/*
 * Shows bargain activities two to a row in a pull-to-refresh list. The list is first filled from a
 * bargain response cached in the shared HomeViewModel when the view is set up, then from action 38
 * responses that the adapter fetches. requestData sends the current paging cursor, or 0 on a
 * forced refresh. Both setupView and setupResponse update bargains, hasMore and startIndex, then
 * call showBargains, which rebuilds every row from the whole held list.
 */
package app.home.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fennetor.customer.R;
import com.fennetor.protocol.CsBargainActivity;
import com.fennetor.protocol.CsBargainListResponse;
import com.fennetor.widget.pulltorefresh.Entry;
import com.welrotra.FenneTorApp;

import app.popup.home.HomeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List type 1, so the first resume after each view is made hands the list view to the shared
 * view model.
 */
public class BargainListFragment extends RefreshListFragment {

    public BargainListFragment() {
        super(1);
    }

    /**
     * Paging cursor sent with each fetch and replaced by the start index of every response. When
     * it is 0 as a response arrives, that response replaces the held list instead of being
     * appended to it.
     */
    public Integer startIndex = null;
    public boolean hasMore = false;
    public List<CsBargainActivity> bargains;
    public HomeViewModel viewModel2;

    @Override
    public boolean hasMore() {
        // This reports no further pages to the base class. The hasMore field is only what
        // showBargains passes to setData.
        return false;
    }

    @Override
    public void requestData(boolean forceUpdate, int pageIndex) {
        if (forceUpdate) {
            startIndex = 0;
        }
        // Without a forced refresh, the cursor left by the last response is sent, so the fetch
        // continues from where that page ended.
        adapter.fetchBargainList(startIndex, null, 1);
    }

    public final void showBargains() {
        List<Entry> entryList = new ArrayList<Entry>();
        if (bargains != null && bargains.size() > 0) {
            int total = bargains.size();
            List<CsBargainActivity> subList = new ArrayList<CsBargainActivity>();
            // two bargains per row
            for (int i = 0; i < total; i++) {
                subList.add(bargains.get(i));
                // A row closes at each odd index and at the last index. For example, 5 bargains
                // give the rows [0,1], [2,3] and [4], so a leftover single bargain still gets its
                // own row.
                if (i % 2 == 1 || i == total - 1) {
                    Entry obj = wrapItem(subList, R.layout.app_item_goods_one_line_double);
                    entryList.add(obj);
                    subList = new ArrayList<CsBargainActivity>();
                }
            }
        }
        // With a null or empty list, setData still receives an empty entry list, so existing rows
        // are cleared.
        setData(entryList, hasMore);
    }

    @Override
    public void setupResponse(int actionCode, int type, HashMap map) {
        super.setupResponse(actionCode, type, map);

        // 38: bargain list
        if (actionCode == 38) {
            CsBargainListResponse response = (CsBargainListResponse) uiHelper.obtainResponse(map);
            if (response != null) {
                if (response.getBargainActivities() != null) {
                    //以下逻辑的前提：后端返回了start_index
                    if (bargains == null || startIndex == 0) {
                        bargains = new ArrayList<CsBargainActivity>();
                    }
                    bargains.addAll(response.getBargainActivities());
                }
                // An empty or null page ends paging. A null page also leaves the held bargains as
                // they were, but the list is still redrawn.
                hasMore = response.getBargainActivities() != null && response.getBargainActivities().size() > 0;
                startIndex = response.getStartIndex();
                showBargains();
            }
        }
    }

    @Override
    public void setupView(View rootView) {
        super.setupView(rootView);
        // This uses the session's ViewModelStore, the same store the base class init uses, so this
        // field and the base class field resolve to the same HomeViewModel.
        viewModel2 = new ViewModelProvider(FenneTorApp.getInstance().getSession().getViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(FenneTorApp.getInstance())).get(HomeViewModel.class);
        CsBargainListResponse response = viewModel2.getBargainResponse();
        if (response != null) {
            if (response.getBargainActivities() != null) {
                // The cached response replaces whatever bargains are already held, since the view
                // may be recreated while this fragment keeps its list.
                if (bargains == null) {
                    bargains = new ArrayList<CsBargainActivity>();
                } else {
                    bargains.clear();
                }
                bargains.addAll(response.getBargainActivities());
            }
            hasMore = response.getBargainActivities() != null && response.getBargainActivities().size() > 0;
            startIndex = response.getStartIndex();
            showBargains();
        }
    }

}
