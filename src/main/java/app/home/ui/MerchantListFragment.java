/*
 * Shows recommended merchants one per row, with each entry created checked. The list type is 0, so
 * the base class never hands this list view to the view model. requestData fetches with the paging
 * cursor, or 0 on a forced refresh. setupResponse handles action 33 by replacing or appending
 * merchants, storing the new cursor and hasMore, then redrawing every row through showMerchants.
 */
package app.home.ui;

import com.fennetor.customer.R;
import com.fennetor.protocol.CsGetRecomendMerchantResponse;
import com.fennetor.protocol.CsMerchant;
import com.fennetor.widget.pulltorefresh.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MerchantListFragment extends RefreshListFragment {

    /**
     * Cursor sent with each fetch and replaced by each response's start index. It is 0 after a
     * forced refresh, and that makes the next response replace the list.
     */
    public Integer startIndex = null;
    public boolean hasMore = false;
    public List<CsMerchant> merchants;

    public MerchantListFragment() {
        super(0);
    }

    @Override
    public boolean hasMore() {
        // This always reports more pages to the base class. The hasMore field is what
        // showMerchants hands to setData.
        return true;
    }

    @Override
    public void requestData(boolean forceUpdate, int pageIndex) {
        if (forceUpdate) {
            startIndex = 0;
        }
        adapter.fetchRecommendMerchants(startIndex, false);
    }

    public final void showMerchants() {
        List<Entry> entryList = new ArrayList<Entry>();
        if (merchants != null && merchants.size() > 0) {
            for (CsMerchant m : merchants) {
                Entry obj = wrapItem(m, R.layout.app_item_merchant);
                obj.setChecked(true);
                entryList.add(obj);
            }
        }
        // An empty or null merchant list still calls setData with no entries, which clears the
        // rows.
        setData(entryList, hasMore);
    }

    @Override
    public void setupResponse(int actionCode, int type, HashMap map) {
        super.setupResponse(actionCode, type, map);

        // 33: recommended merchants
        if (actionCode == 33) {
            CsGetRecomendMerchantResponse response = (CsGetRecomendMerchantResponse) uiHelper.obtainResponse(map);
            if (response != null) {
                if (response.getRecommendMerchants() != null) {
                    //以下逻辑的前提：后端返回了start_index
                    if (merchants == null || startIndex == 0) {
                        merchants = new ArrayList<CsMerchant>();
                    }
                    merchants.addAll(response.getRecommendMerchants());
                }
                // An empty or null page sets hasMore to false. A null page leaves the held
                // merchants untouched but still redraws them.
                hasMore = response.getRecommendMerchants() != null && response.getRecommendMerchants().size() > 0;
                startIndex = response.getStartIndex();
                showMerchants();
            }
        }
    }
}
