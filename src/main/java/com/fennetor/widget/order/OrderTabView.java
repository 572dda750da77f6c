/*
 * Hosts a two-page ViewPager with a tab strip, one page for order status and one for order
 * details, and forwards loaded order data to both pages. setup must run after the child views
 * exist: it finds the strip and pager, styles the strip and calls setupAdapter. setupAdapter
 * builds two MainNavData entries whose navTitle holds the page key as text and whose navUrl holds
 * the tab label. The inner adapter reads those entries to create fragments lazily. Created
 * fragments are stored in the outer fragments array and in statusFragment and detailFragment,
 * which dispatchResponse uses, while currentIndex follows the selected page.
 */
package com.fennetor.widget.order;

import androidx.fragment.app.FragmentStatePagerAdapter;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.fragments.OrderDetailFragment;
import app.fragments.OrderDetailFragment2;
import app.common.UserManager;

import com.fennetor.entity.MainNavData;
import com.fennetor.protocol.CsGetOrderDetailResponse;
import com.fennetor.widget.order.PagerSlidingTabStrip;

import java.util.ArrayList;

public class OrderTabView extends LinearLayout implements ViewPager.OnPageChangeListener {

    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;

    /**
     * Selected page index, written by onPageSelected and setCurrentItem and reapplied by
     * setupAdapter.
     */
    public int currentIndex;

    public OrderPagerAdapter adapter;
    public OrderDetailFragment2 statusFragment;
    public OrderDetailFragment detailFragment;
    /**
     * Fragment cache indexed by page position; the adapter controls its size through
     * ensureFragments.
     */
    public Fragment[] fragments;

    public OrderTabView(Context context) {
        super(context);
    }

    public OrderTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The child views must already be inflated, because both findViewById results are used without
     * null checks.
     */
    public void setup(FragmentManager fragmentManager) {
        tabStrip = findViewById(R.id.order_tab_strip);
        viewPager = findViewById(R.id.order_pager);

        tabStrip.setDividerColorResource(android.R.color.transparent);
        tabStrip.setIndicatorColorResource(R.color.colorPrimary);
        tabStrip.setIndicatorHeight(UserManager.dpToPx(getContext(), 2.0F));
        tabStrip.setUnderlineColorResource(android.R.color.transparent);
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerPadding(24);
        tabStrip.setTextColorResource(R.color.text_content);
        tabStrip.setIndicatorSelectTextColorResource(R.color.colorPrimary);
        tabStrip.setTextSize(15);
        // Page changes reach this view through the strip, which keeps currentIndex up to date.
        tabStrip.setOnPageChangeListener(this);
        tabStrip.setTabPaddingLeftRight(12);

        setupAdapter(fragmentManager);
    }

    /**
     * Each fragment exists only once the adapter has created its page, so a response sent earlier
     * reaches only the pages already built.
     */
    public void dispatchResponse(CsGetOrderDetailResponse response) {
        if (statusFragment != null) {
            statusFragment.onOrderDetailResponse(response);
        }

        if (detailFragment != null) {
            detailFragment.onOrderLoaded(response);
        }
    }

    public final void setupAdapter(FragmentManager fragmentManager) {
        ArrayList<MainNavData> navItems = new ArrayList();
        navItems.clear();

        // i = 0 gives title "0" with the status label, and i = 1 gives title "1" with the detail
        // label. createFragment parses these titles back into keys.
        for (int i = 0; i < 2; i++) {
            MainNavData data = new MainNavData();
            data.setNavTitle(i + "");
            if (i == 0) {
                data.setNavUrl("订单状态");
            } else if (i == 1) {
                data.setNavUrl("订单详情");
            }
            navItems.add(data);
        }

        // The adapter is built only once. Later calls reuse it, so the new list only matters for
        // the index check below.
        if (adapter == null) {
            adapter = new OrderPagerAdapter(fragmentManager, navItems);
            // ViewPager raises any limit below 1 to 1, so with two pages both stay alive.
            viewPager.setOffscreenPageLimit(0);
            viewPager.setAdapter(adapter);
            tabStrip.setViewPager(viewPager);
        }

        // An index above the item count falls back to the first tab.
        if (currentIndex > navItems.size()) {
            currentIndex = 0;
        }

        setCurrentItem(currentIndex);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The index is stored even before the pager exists, so a later setupAdapter call selects it.
     */
    public void setCurrentItem(int position) {
        currentIndex = position;
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    public class OrderPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.IconProvider {

        public ArrayList<MainNavData> navItems = new ArrayList<MainNavData>();

        public OrderPagerAdapter(FragmentManager fm, ArrayList<MainNavData> navItems) {
            super(fm);
            this.navItems = navItems;
            initNavItems();
        }

        @Override
        public int getTabIcon(int index) {
            return 0;
        }

        public final void initNavItems() {
            if (navItems == null) {
                navItems = new ArrayList();
            }

            int size = navItems.size();

            ensureFragments();
        }


        @Override
        public Fragment getItem(int position) {

            ensureFragments();
            // Fragments are created on first request and reused from the array afterwards.
            if (fragments[position] == null) {
                fragments[position] = createFragment(position);
            }

            // createFragment returns null for unknown keys, and this guard skips them. Otherwise
            // the page position is added to the fragment's existing or new arguments.
            if (fragments[position] != null) {
                Bundle data = fragments[position].getArguments();
                if (data == null) {
                    data = new Bundle();
                }
                data.putInt("position", position);
                fragments[position].setArguments(data);
            }

            return fragments[position];
        }

        public final void ensureFragments() {
            // Replacing the array when the count changes drops every cached fragment.
            if (fragments == null || fragments.length != getCount()) {
                fragments = new Fragment[getCount()];
            }
        }

        public final Fragment createFragment(int position) {

            Fragment fragment = null;
            MainNavData navData = navItems.get(position);
            navData.setIndex(position);
            // A navTitle that is not an integer makes parseInt throw NumberFormatException.
            int key = Integer.parseInt(navData.getNavTitle());

            switch (key) {
                case 0: {
                    // Creating the page also publishes it to dispatchResponse through the outer
                    // field.
                    statusFragment = new OrderDetailFragment2();
                    fragment = statusFragment;
                    break;
                }
                case 1: {
                    detailFragment = new OrderDetailFragment();
                    fragment = detailFragment;
                    break;
                }
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            if (navItems == null) {
                return 0;
            }
            return navItems.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (navItems == null || navItems.size() == 0) {
                return "";
            }
            // The position wraps around the list; for example, position 3 with two items shows the
            // label of item 1.
            return navItems.get(position % navItems.size()).getNavUrl();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every page as removed on notifyDataSetChanged,
            // so pages are rebuilt each time.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return super.isViewFromObject(view, object);
        }
    }
}
