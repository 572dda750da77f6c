/*
 * Hosts the two-tab list area of the home screen: a ViewPager with two list fragments, tab labels
 * with a sliding indicator, and a height set from a shared view model. initViews does all the
 * setup, in this order: it finds the views, gets the HomeViewModel from the session fragment's
 * store, observes a count that becomes this view's height, publishes itself to the view model,
 * creates the fragments, gives them the selection listener, and attaches the pager adapter and
 * page listener. When the page changes, the indicator moves, the active label turns bold, and that
 * page's list is published to the view model. The observer in setThiredActivity copies that list
 * into recycleView, which expandOnScroll reads.
 */
package com.fennetor.widget.item.home;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.LqRecycleView;
import com.welrotra.FenneTorApp;
import com.welrotra.R;

import app.common.UserManager;
import widget.TabPagerAdapter;
import app.home.ui.BargainListFragment;
import app.home.ui.HomeFragment;
import app.home.ui.MerchantListFragment;
import app.home.ui.RefreshListFragment;
import app.widget.listener.SelectionListener;
import app.popup.home.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeBottomLinLerLayout  extends ItemLinearLayout<Entry>{
    public LinearLayout tabContainer;

    /**
     * The current page's list, received through the view model observer set up in
     * setThiredActivity. expandOnScroll asks it whether it can still scroll.
     */
    public LqRecycleView recycleView;
    public View indicator;
    public TextView tabOneText;
    public TextView tabTwoText;
    public ViewPager viewPager;


    /**
     * These two flags gate expandOnScroll: it runs only while collapsed and not already animating,
     * and the end listener sets both back.
     */
    public boolean expanded = true;
    public boolean animating = false;

    public List<RefreshListFragment> fragments = new ArrayList<>();

    /**
     * Index of the selected page, updated in onPageSelected. 0 is the merchant list and 1 the
     * bargain list, matching the order the fragments are added.
     */
    public int currentTab = 0;

    public HomeViewModel tabViewModel;


    public HomeBottomLinLerLayout(Context context) {
        super(context);
    }

    public HomeBottomLinLerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public HomeBottomLinLerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void initViews() {
        indicator = findView(R.id.indicator_view);
        tabOneText = (TextView) findView(R.id.tab_one_text);
        tabTwoText = (TextView) findView(R.id.tab_two_text);

        tabOneText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        findView(R.id.tab_one_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        tabTwoText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        // The view model comes from the session fragment's store, so anything using that store and
        // class gets this same instance, with this layout and the fragment list set below.
        tabViewModel = new ViewModelProvider(FenneTorApp.getInstance().getSession().getViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(FenneTorApp.getInstance())).get(HomeViewModel.class);

       tabViewModel.getCountLive().observe(FenneTorApp.getInstance().getSession(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The cast assumes this view sits inside a RecyclerView. The emitted count is used
                // directly as the height in pixels.
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) getLayoutParams();
                layoutParams.height = integer;
                setLayoutParams(layoutParams);
            }
        });
        viewPager =(ViewPager) findView(R.id.home_view_pager);
        // Publishes this layout through the view model so code outside it can reach it.
        tabViewModel.getBottomLayoutLive().setValue(this);
        // Fetches the view model again from the session's store and starts observing the current
        // list before the page listener exists.
        setThiredActivity(FenneTorApp.getInstance().getSession());
        // Index 0 gets the merchant list and index 1 the bargain list. The tab handlers,
        // currentTab and the indicator offsets all depend on this order.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                fragments.add(new MerchantListFragment());
            } else {
                fragments.add(new BargainListFragment());
            }

        }
        // 设置内部监听
        setFragmentListener();

        // The view model gets the same list instance that the adapter uses.
        tabViewModel.setItems(fragments);
        viewPager.setAdapter(new TabPagerAdapter(FenneTorApp.getInstance().getSession().getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
                // The offset in dp is 33 plus 120 per page, blended by the scroll fraction.
                // Halfway from page 0 to 1 (position 0, offset 0.5) gives 33 + 60 = 93 dp; fully
                // on page 1 gives 153 dp.
                lp.leftMargin = UserManager.dpToPx(getContext(), 33 + 120 * position +
                    (120 * positionOffset));
                indicator.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Fake bold is set on the labels' Paint objects, which does not trigger a redraw,
                // so postInvalidate is called afterwards.
                tabOneText.getPaint().setFakeBoldText((position == 0));
                tabTwoText.getPaint().setFakeBoldText((position == 1));
                tabOneText.postInvalidate();
                tabTwoText.postInvalidate();
                // A fragment whose list is still null is skipped, and recycleView then keeps the
                // list of the page seen before.
                if (fragments.get(currentTab).recyclerView != null) {
                    tabViewModel.getRecycleViewLive().setValue(fragments.get(currentTab).recyclerView);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 2 keeps both pages alive, so switching tabs does not destroy the other list.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(1);
    }

    @Override
    public void bindData(Entry bindData) {

    }

    private int getTitleDescHeight() {
        // The full height, 30 dp in pixels, that expandOnScroll animates tabContainer towards.
        return UserManager.dpToPx(getContext(), 30);
    }
    public void expandOnScroll(int dy) {
        // Only an upward scroll (negative dy) can expand. It also has to be collapsed, not
        // mid-animation, and the list must already be at its top edge.
        if (dy >= 0) return;
        if (expanded) {
            return;
        }
        if (animating) {
            return;
        }
        // 列表还能继续滚动时不需要动画
        if (recycleView.canScrollVertically(dy)) {
            return;
        }
        // Set before the start, so scroll events during the 200 ms run return early.
        animating = true;
        // The factor runs from 0.1 to 1, so the height grows from a tenth of 30 dp to all of it;
        // at 3x density that is 9 px up to 90 px.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.1f, 1f);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (Float) animation.getAnimatedValue();
                // The cast requires tabContainer to sit in a ConstraintLayout.
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tabContainer.getLayoutParams();
                lp.height = (int) (getTitleDescHeight() * scale);
                tabContainer.setLayoutParams(lp);

            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Both flags are reset only when the animation ends.
                expanded = true;
                animating = false;
            }
        });
        valueAnimator.start();
    }
    public void setFragmentListener() {
        // Called from initViews and again whenever the listener changes, so fragments created
        // before a listener was set still get it later. An exception from one fragment is printed
        // and the loop goes on.
        if (fragments != null && fragments.size() > 0) {
            for (RefreshListFragment fragment : fragments) {
                try {
                    fragment.setListener(selectionListener);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
    @Override
    public void setSelectionListener(SelectionListener<Entry> selectionListener) {
        // After the base call, the listener is also passed to the fragments that already exist.
        super.setSelectionListener(selectionListener);
        setFragmentListener();
    }
    public void setThiredActivity(HomeFragment owner) {
        // Replaces tabViewModel with the one from the owner's store. With the owner being the
        // session fragment, as in initViews, this is the same store.
        tabViewModel = new ViewModelProvider(owner.getViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(FenneTorApp.getInstance())).get(HomeViewModel.class);

        // The owner is the lifecycle owner here, so updates stop once that fragment's lifecycle is
        // destroyed.
        tabViewModel.getRecycleViewLive().observe(owner, new Observer<LqRecycleView>() {
            @Override
            public void onChanged(LqRecycleView recycleView) {
                HomeBottomLinLerLayout.this.recycleView = recycleView;
            }
        });
    }
}
