/*
 * Holds home-screen state that survives configuration changes. This covers LiveData slots for the
 * list view, the bottom layout and a count, plus the last bargain-list response and the list of
 * refreshable fragments. refreshItems asks every fragment in that list to refresh.
 */
package app.popup.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fennetor.protocol.CsBargainListResponse;
import com.fennetor.widget.item.home.HomeBottomLinLerLayout;
import com.fennetor.widget.pulltorefresh.LqRecycleView;

import app.home.ui.RefreshListFragment;
import app.pullrefresh.PullRefreshFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends ViewModel {

    public final MutableLiveData<LqRecycleView> recycleViewLive = new MutableLiveData<>();
    public final MutableLiveData<HomeBottomLinLerLayout> bottomLayoutLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> countLive = new MutableLiveData<>();

    /**
     * Replaced whole by setItems. It may be set to null, in which case refreshItems does nothing.
     */
    public List<RefreshListFragment> items = new ArrayList<>();
    public CsBargainListResponse bargainResponse = null;

    public void setBargainResponse(CsBargainListResponse bargainResponse) {
        this.bargainResponse = bargainResponse;
    }

    public MutableLiveData<Integer> getCountLive() {
        return countLive;
    }

    public MutableLiveData<HomeBottomLinLerLayout> getBottomLayoutLive() {
        return bottomLayoutLive;
    }

    public CsBargainListResponse getBargainResponse() {
        return bargainResponse;
    }

    public MutableLiveData<LqRecycleView> getRecycleViewLive() {
        return recycleViewLive;
    }

    public void refreshItems(){
        if(null != items){
            // Each onRefresh call runs in its own try block, so a failing fragment is printed and
            // skipped while the rest still refresh in list order.
            for (PullRefreshFragment fragment:items) {
                try{
                    fragment.onRefresh();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    public void setItems(List<RefreshListFragment> items) {
        this.items = items;
    }
}
