package app.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.popup.home.HomeViewModel;
import app.pullrefresh.PullRefreshFragment;
import app.widget.listener.SelectionListener;

import com.fennetor.customer.R;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.LqRecycleView;
import com.welrotra.FenneTorApp;

import java.util.ArrayList;

/**
 * List fragment that forwards entry selection to an optional outside listener. Subclasses load
 * their own data by overriding requestData.
 */
public class RefreshListFragment extends PullRefreshFragment implements SelectionListener<Entry> {

    public LqRecycleView recyclerView;
    // 1: each list view is handed to the view model on the first resume after it is made
    public int listType = 0;

    public SelectionListener<Entry> listener;
    // true until the current list view has been handed over
    public boolean needsLoad = true;
    public HomeViewModel viewModel;

    /**
     * listType is only ever compared with 1 in onResume. Any other value keeps the list view from
     * being handed to the view model.
     */
    public RefreshListFragment(int listType) {
        new ArrayList<Entry>();
        this.listType = listType;
    }

    @Override
    public void onSelectionChanged(Entry entry, boolean isChecked) {
        // Selection changes are dropped while no listener has been set.
        if (listener != null) {
            listener.onSelectionChanged(entry, isChecked);
        }
    }

    public void setListener(SelectionListener<Entry> listener) {
        this.listener = listener;
    }

    @Override
    public View init(int layoutId, ViewGroup container) {
        super.init(layoutId, container);
        // The provider uses the session's ViewModelStore, not the fragment's own, so every
        // fragment using that store gets the same HomeViewModel instance. getActivity() must be
        // non-null here.
        viewModel = new ViewModelProvider(FenneTorApp.getInstance().getSession().getViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()))
                .get(HomeViewModel.class);
        recyclerView = getRefreshView();
        getRecyclerView().setNestedScrollingEnabled(true);
        recyclerView.setNestedScrollingEnabled(true);

        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init(R.layout.app_fragment_merchant_list, container);
        setSelectionListener(this);
        return rootView;
    }

    @Override
    public void requestData(boolean forceUpdate, int pageIndex) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // needsLoad is cleared before the hand-off, so it runs once per list view however often
        // the fragment resumes. A resume with no host activity is skipped.
        if (getActivity() != null && listType == 1 && needsLoad) {
            needsLoad = false;
            viewModel.getRecycleViewLive().setValue(recyclerView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A rebuilt view is handed over again on the next resume.
        needsLoad = true;
    }
}
