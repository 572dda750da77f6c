/*
 * Nested-scrolling parent that splits vertical scroll steps from a RecyclerView between an outer
 * list, a nested list, and bottomLayout. onNestedPreScroll chooses by whether bottomLayout's top
 * has reached 0: before that the outer recyclerView moves, after it the nested list does. It then
 * sizes the emptyVideoTop view to 73dp minus bottomLayout's top. The list references come from
 * setThiredActivity and from LiveData in HomeViewModel.
 */
package com.fennetor.widget;

import androidx.core.view.NestedScrollingParent3;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.fennetor.widget.item.home.HomeBottomLinLerLayout;
import com.fennetor.widget.pulltorefresh.LqRecycleView;
import com.welrotra.FenneTorApp;

import app.common.UserManager;
import app.home.ui.HomeFragment;
import app.popup.home.HomeViewModel;

public class NestedFrameLayout extends FrameLayout implements NestedScrollingParent3 {

    @Nullable
    private LqRecycleView nestedRefreshList;
    private HomeBottomLinLerLayout bottomLayout;
    @Nullable
    private View topView;
    @Nullable
    private RecyclerView recyclerView;

    private HomeViewModel viewModel;
    @Nullable
    private LqRecycleView refreshList;


    public NestedFrameLayout(Context context) {
        super(context);
    }

    public NestedFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Takes part only in scrolls with a vertical component.
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {

    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {

    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {

    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Other targets are ignored and nothing is consumed.
        if(target instanceof RecyclerView){
            if(dy > 0){
                if(bottomLayout != null){
                    if(bottomLayout.getTop()!=0){
                        // Scrolls the outer list without consuming, so the target still receives
                        // the full dy.
                        recyclerView.scrollBy(0,dy);
                    }else if(bottomLayout.getTop() == 0 && nestedRefreshList != null){
                        // Once bottomLayout sits at top 0, a positive dy goes into the nested list
                        // and is fully consumed.
                        bottomLayout.expandOnScroll(dy);
                        nestedRefreshList.getRefreshableView().scrollBy(0, dy);
                        consumed[1] = dy;
                    }
                }else{
                    recyclerView.scrollBy(0,dy);
                }
            }
            if(dy < 0){
                if(bottomLayout != null){
                    if(bottomLayout.getTop()!=0){
                        // When the list reports it is ready to pull, nothing scrolls and nothing
                        // is consumed, so the pull gesture stays with the target.
                        if(refreshList.isReadyForPull()){
                            dy = 0;
                        }
                        recyclerView.scrollBy(0,dy);
                        consumed[1] = dy;
                    }else if(bottomLayout.getTop() == 0 && nestedRefreshList != null){
                        bottomLayout.expandOnScroll(dy);
                        // The nested list takes the step only while it can still move that way and
                        // is not at its pull position; otherwise the outer list scrolls and
                        // nothing is consumed.
                        if(nestedRefreshList.getRefreshableView().canScrollVertically(dy) && !nestedRefreshList.isReadyForPull()){
                            nestedRefreshList.getRefreshableView().scrollBy(0, dy);
                            consumed[1] = dy;
                        }else{
                            recyclerView.scrollBy(0,dy);

                        }
                    }
                }else{
                    recyclerView.scrollBy(0,dy);
                }
            }

            if(bottomLayout != null ){
                int top = bottomLayout.getTop();
                // Looked up once and kept.
                if(topView == null){
                    topView = bottomLayout.findViewById(R.id.emptyVideoTop);
                }

                ViewGroup.LayoutParams lp = topView.getLayoutParams();
                // top is read after the scroll above, so the new position counts: at density 3,
                // 73dp is 219px, top 100 gives 119, and top 300 is clamped to 0.
                int height = UserManager.dpToPx(getContext(),73) - top;
                if(height < 0){
                    height =0;
                }

                if(null == lp){
                    // A view without params gets full-width FrameLayout params with the new
                    // height.
                    lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,height);
                }else {
                    lp.height = height;
                }
                topView.setLayoutParams(lp);

            }
        }



    }

    /**
     * Must be called before scrolling reaches this layout, because onNestedPreScroll uses recyclerView and
     * refreshList without null checks. bottomLayout and nestedRefreshList are set only by the
     * callbacks registered here, and until then all scrolling goes to recyclerView.
     */
    public void setThiredActivity(HomeFragment fragment, RecyclerView recyclerView, LqRecycleView refreshList) {
        this.recyclerView = recyclerView;
        this.refreshList = refreshList;
        // HomeViewModel comes from the fragment's ViewModelStore, so it is the same instance that
        // other code gets from that store and factory.
        viewModel = new ViewModelProvider(fragment.getViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(FenneTorApp.getInstance())).get(HomeViewModel.class);
        // Tied to the fragment's lifecycle; the field follows each value the LiveData delivers
        // while the fragment is active.
        viewModel.getBottomLayoutLive().observe(fragment, new Observer<HomeBottomLinLerLayout>() {
            @Override
            public void onChanged(HomeBottomLinLerLayout homeBottomLinLerLayout) {
                bottomLayout = homeBottomLinLerLayout;
            }
        });

        viewModel.getRecycleViewLive().observe(fragment, new Observer<LqRecycleView>() {
            @Override
            public void onChanged(LqRecycleView lqRecycleView) {
                nestedRefreshList = lqRecycleView;
            }
        });
    }
}
