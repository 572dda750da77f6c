/*
 * Hosts a three-tab coupon pager under a sliding tab strip, with every tab backed by a
 * CouponFragment. initTabs must run after the layout's children exist, because it finds the strip
 * and pager by id. It then styles the strip, registers this view for page changes and calls
 * initPages, which builds the tab items, wires the adapter on first use and moves to currentIndex.
 * The adapter fills the outer fragments array lazily, and currentIndex follows both page selection
 * and setCurrentItem.
 */
package com.fennetor.widget.account;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.UserManager;
import app.fragments.CouponFragment;

import com.fennetor.R;
import com.fennetor.entity.MainNavData;
import com.fennetor.widget.order.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * 个人中心优惠券
 */
public class CouponTabView extends LinearLayout implements
        ViewPager.OnPageChangeListener {

    public CouponTabView(Context context) {
        super(context);
    }

    public CouponTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    /**
     * Owned jointly with CouponPagerAdapter, which allocates it and fills one slot per tab on
     * demand.
     */
    public CouponFragment[] fragments;
    public CouponPagerAdapter adapter;
    public int currentIndex;

    public void initTabs(FragmentManager fm) {
        this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.sliding_tabs);
        this.viewPager = (ViewPager) findViewById(R.id.coupon_view_pager);

        tabStrip.setDividerColorResource(android.R.color.transparent);
        tabStrip.setIndicatorColorResource(R.color.color_1a9fde);
        tabStrip.setIndicatorHeight(UserManager.dpToPx(getContext(), 2.0F));
        tabStrip.setUnderlineColorResource(android.R.color.transparent);
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerPadding(24);
        tabStrip.setTextColorResource(R.color.color_646064);
        tabStrip.setIndicatorSelectTextColorResource(R.color.color_282328);
        tabStrip.setTextSize(15);

        // Registered on the strip rather than on the pager, so that onPageSelected keeps
        // currentIndex in step with page changes.
        tabStrip.setOnPageChangeListener(this);
        tabStrip.setTabPaddingLeftRight(12);

        initPages(fm);

    }

    public final void initPages(FragmentManager fm) {

        ArrayList<MainNavData> navItems = new ArrayList<MainNavData>();
        navItems.clear();
        for (int i = 0; i < 3; i++) {
            MainNavData item = new MainNavData();
            // The title holds the position as text, while the nav URL field carries the localized
            // tab label that getPageTitle returns.
            item.setNavTitle(i + "");
            switch (i) {
                case 0:
                    item.setNavUrl(getResources().getString(
                            R.string.coupon_usable));
                    break;
                case 1:
                    item.setNavUrl(getResources().getString(
                            R.string.coupon_unusable));
                    break;
                case 2:
                    item.setNavUrl(getResources().getString(
                            R.string.coupon_history));
                    break;
                default:
                    break;
            }
            navItems.add(item);
        }
        // Only the first call wires the adapter; later calls rebuild navItems but keep the
        // existing adapter and its own list.
        if (this.adapter == null) {
            adapter = new CouponPagerAdapter(fm, navItems);
            // ViewPager raises limits below 1 to 1, so one page on each side of the current one is
            // still retained.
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

    public class CouponPagerAdapter extends FragmentPagerAdapter implements
            PagerSlidingTabStrip.IconProvider {
        public ArrayList<MainNavData> navItems = new ArrayList<MainNavData>();

        public CouponPagerAdapter(FragmentManager fm,
                                  ArrayList<MainNavData> items) {
            super(fm);
            navItems = items;
            initAdapter();
        }

        /**
         * Reallocates when the tab count changes, which drops every cached fragment reference;
         * with three items the array length is 3.
         */
        public final void ensureFragments() {
            if (fragments == null || fragments.length != getCount()) {
                fragments = new CouponFragment[getCount()];
            }
        }

        /**
         * Every tab gets the same fragment class; apart from the nav item's index, the only
         * per-tab input is the position argument that getItem adds.
         */
        public final CouponFragment createFragment(int posn) {
            CouponFragment f = null;
            f = new CouponFragment();
            navItems.get(posn).setIndex(posn);
            return f;
        }

        /**
         * Reuses any existing argument Bundle so other keys survive, and rewrites "position" on
         * every call, for example 2 for the third tab. FragmentPagerAdapter calls this only when
         * its FragmentManager has no fragment for that page yet.
         */
        @Override
        public CouponFragment getItem(int position) {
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

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        public final void initAdapter() {

            if (navItems == null) {
                navItems = new ArrayList<>();
            }

            int size = navItems.size();

            ensureFragments();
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
         * destroys the pages and instantiates them again.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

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
