/*
 * Hosts a two-tab money detail pager under a bold sliding tab strip. initTabs must run once the
 * layout's children exist, because it finds the strip and pager by id. It then styles the strip,
 * registers this view for page changes and calls initPages, which builds the tab items, wires the
 * adapter on first use and moves to currentIndex. The adapter creates one MoneyHistoryFragment per
 * tab on demand and caches it in the outer fragments array. It also stores the fragment in
 * firstFragment or secondFragment, chosen by the tab's type.
 */
package com.fennetor.widget.account;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.UserManager;
import app.fragments.MoneyHistoryFragment;

import com.fennetor.R;
import com.fennetor.entity.MainNavData;
import com.fennetor.widget.order.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * 金额明细
 */
public class HistoryTabView extends LinearLayout implements
        ViewPager.OnPageChangeListener {

    public HistoryTabView(Context context) {
        super(context);
    }

    public HistoryTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    /**
     * Owned jointly with HistoryPagerAdapter, which allocates it and fills one slot per tab on
     * demand.
     */
    public Fragment[] fragments;
    public HistoryPagerAdapter adapter;
    public int currentIndex;

    /**
     * Set by createFragment for tab types 0 and 1, and replaced whenever that type's fragment is
     * created again; null until then.
     */
    public MoneyHistoryFragment firstFragment;
    public MoneyHistoryFragment secondFragment;

    public void initTabs(FragmentManager fm) {
        this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.history_sliding_tabs);
        this.viewPager = (ViewPager) findViewById(R.id.tab_view_pager);

        tabStrip.setDividerColorResource(android.R.color.transparent);
        tabStrip.setIndicatorColorResource(R.color.color_1a9fde);
        tabStrip.setIndicatorHeight(UserManager.dpToPx(getContext(), 2.0F));
        tabStrip.setUnderlineColorResource(android.R.color.transparent);
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerPadding(24);
        // Selected and unselected tab text share one color resource.
        tabStrip.setTextColorResource(R.color.color_282328);
        tabStrip.setIndicatorSelectTextColorResource(R.color.color_282328);
        tabStrip.setTextSize(15);
        tabStrip.setTypeface(null, Typeface.BOLD);
        // Registered on the strip rather than on the pager, so that onPageSelected keeps
        // currentIndex in step with page changes.
        tabStrip.setOnPageChangeListener(this);
        tabStrip.setTabPaddingLeftRight(12);

        initPages(fm);

    }

    public final void initPages(FragmentManager fm) {

        ArrayList<MainNavData> navItems = new ArrayList<MainNavData>();
        navItems.clear();
        for (int i = 0; i < 2; i++) {
            MainNavData item = new MainNavData();
            // The title stores the tab type as text, "0" or "1", which createFragment parses back;
            // the nav URL field carries the label that getPageTitle returns.
            item.setNavTitle(i + "");
            switch (i) {
                case 0:
                    item.setNavUrl(getResources().getString(
                            R.string.money_in_detail));
                    break;
                case 1:
                    item.setNavUrl(getResources().getString(
                            R.string.money_out_detail));
                    break;
                default:
                    break;
            }
            navItems.add(item);
        }
        // Only the first call wires the adapter; later calls rebuild navItems but keep the
        // existing adapter and its own list.
        if (this.adapter == null) {
            adapter = new HistoryPagerAdapter(fm, navItems);
            // ViewPager raises limits below 1 to 1, so the other tab's page is still retained next
            // to the current one.
            this.viewPager.setOffscreenPageLimit(0);
            this.viewPager.setAdapter(adapter);
            this.tabStrip.setViewPager(viewPager);
        }

        // Falls back to the first tab when the stored index exceeds the item count.
        if (currentIndex > navItems.size()) {
            currentIndex = 0;
        }
        this.setCurrentItem(currentIndex);

    }

    public class HistoryPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconProvider {
        public ArrayList<MainNavData> navItems = new ArrayList<MainNavData>();

        public HistoryPagerAdapter(FragmentManager fm,
                                   ArrayList<MainNavData> items) {
            super(fm);
            navItems = items;
            initAdapter();
        }

        /**
         * Reuses any existing argument Bundle so other keys survive, and rewrites "position" on
         * every call, for example 1 for the second tab. FragmentPagerAdapter calls this only when
         * its FragmentManager has no fragment for that page yet.
         */
        @Override
        public Fragment getItem(int position) {
            ensureFragments();
            if (fragments[position] == null) {
                fragments[position] = createFragment(position);
            }
            if (fragments[position] != null) {
                Bundle args = fragments[position].getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                args.putInt("position", position);
                fragments[position].setArguments(args);
            }
            return fragments[position];
        }

        /**
         * Reallocates when the tab count changes, which drops every cached fragment reference;
         * with two items the array length is 2.
         */
        public final void ensureFragments() {
            if (fragments == null || fragments.length != getCount()) {
                fragments = new Fragment[getCount()];
            }
        }

        //根据类型创建Fragment
        public final Fragment createFragment(int posn) {
            MainNavData item = navItems.get(posn);
            item.setIndex(posn);

            // For position 1 the title is "1", so type is 1 and secondFragment is set. A title
            // that is not a number throws NumberFormatException, and a type other than 0 or 1
            // leaves f null.
            int type = Integer.parseInt(item.getNavTitle());

            Fragment f = null;
            switch (type) {
                case 0:
                    f = firstFragment = new MoneyHistoryFragment();
                    break;
                case 1:
                    f = secondFragment = new MoneyHistoryFragment();
                    break;
            }

            return f;
        }

        public final void initAdapter() {

            if (navItems == null) {
                navItems = new ArrayList<MainNavData>();
            }

            int size = navItems.size();

            ensureFragments();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {

            if (navItems == null) {
                return 0;
            }

            int size = navItems.size();
            return size;
        }

        /**
         * The modulo maps any non-negative position into the list, and an empty list yields an
         * empty title instead of an exception.
         */
        @Override
        public CharSequence getPageTitle(int position) {

            if (navItems == null || navItems.size() == 0) {
                return "";
            }

            if (navItems != null) {
                return navItems.get(position % navItems.size()).getNavUrl();
            }
            return "";

        }

        @Override
        public int getTabIcon(int arg0) {
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return super.isViewFromObject(arg0, arg1);
        }

        /**
         * POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so it
         * destroys both pages and instantiates them again.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Called through the listener registered on the strip in initTabs, so initPages later restores
     * the page the user last selected.
     */
    @Override
    public void onPageSelected(int i) {
        this.currentIndex = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The index is stored even when there is no pager yet, so a value set before initTabs is
     * applied by initPages.
     */
    public void setCurrentItem(int position) {
        this.currentIndex = position;
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }
}
