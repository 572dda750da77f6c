/*
 * Hosts a four-tab discovery screen. setupView wires the four tab headers to clicks, builds four
 * child list fragments and places them in a HorizontalPagerFragment inside content_container.
 * Selection can start from either side: a header click calls selectTab, which moves the pager and
 * restyles the headers, while a swipe reports the new page through PageSelectListener, which
 * restyles the headers and records currentTab. The tab index is shared by childFragments, the
 * pager pages, the click mapping and the three id arrays, so all of them must keep the same order.
 * markRefreshNeeded raises a flag that onResume passes to the pager once.
 */
package app.discover;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.permissions.ListPageFragment;

import com.welrotra.fragment.discard.DiscoverChildListFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends ListPageFragment {

    /**
     * Filled by initChildFragments in tab order. The same list object is handed to the pager, so
     * index n here is page n there.
     */
    private List<Fragment> childFragments = new ArrayList<Fragment>();

    /**
     * Set from the pager's page-selected callback.
     */
    private int currentTab;

    private HorizontalPagerFragment pagerFragment;

    private FragmentManager fragmentManager;

    /**
     * Consumed and cleared in onResume.
     */
    private boolean needsRefresh= false;

    @Override
    public void setupData() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the first child, whichever tab is showing. get(0) needs
        // initChildFragments to have filled the list.
        DiscoverChildListFragment childFragment = (DiscoverChildListFragment) childFragments.get(0);
        childFragment.refresh();
    }

    @Override
    public void setupView(View rootView) {
        showEmptyState("发现", false);
        // Header views are looked up on the rootView field assigned in onCreateView.
        View bestTab = this.rootView.findViewById(R.id.best_tab);
        View newsTab = this.rootView.findViewById(R.id.news_tab);
        View myPostTab = this.rootView.findViewById(R.id.my_post_tab);
        View myLikeTab = this.rootView.findViewById(R.id.my_like_tab);
        bestTab.setOnClickListener(tabClickListener);
        newsTab.setOnClickListener(tabClickListener);
        myPostTab.setOnClickListener(tabClickListener);
        myLikeTab.setOnClickListener(tabClickListener);
        // The pager transaction is committed without waiting, so the pager's view may not exist
        // yet when selectTab(0) runs. The caught exception still lets showTab(0) highlight the
        // first header.
        initChildFragments(rootView);
        selectTab(0);
    }

    /**
     * Valid tabIds are 0 to 3. The catch keeps a failed page switch from skipping showTab, so the
     * headers are restyled either way.
     */
    private void selectTab(int tabId){
        try {
            pagerFragment.setCurrentPage(tabId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showTab(tabId);
    }

    /**
     * Logs one analytics event per tab, then highlights that tab. resetTabs returns all headers to
     * the unselected look, and the chosen one gets its icon and underline shown and its text
     * tinted. For example, tabId 2 uses my_post_tab_icon, my_post_tab_text and my_post_tab_line,
     * the third entry of each array.
     */
    private void showTab(int tabId){
        if (tabId == 0) {
            MobclickAgent.onEvent(getActivity()
                                , "discover_baskOrder_hot");
        } else if (tabId == 1) {
            MobclickAgent.onEvent(getActivity()
                                , "discover_baskOrder_new");
        } else if (tabId == 2) {
            MobclickAgent.onEvent(getActivity()
                                , "discover_baskOrder_myOrder");
        } else if (tabId == 3) {
            MobclickAgent.onEvent(getActivity()
                                , "discover_baskOrder_myCollection");
        }
        // Resetting first leaves exactly one header highlighted.
        resetTabs();
        View tabIcon = this.rootView.findViewById(tabIconIds[tabId]);
        tabIcon.setVisibility(View.VISIBLE);
        TextView text = (TextView) this.rootView.findViewById(tabTextIds[tabId]);
        text.setTextColor(Color.parseColor("#f85444"));
        View line = this.rootView.findViewById(tabLineIds[tabId]);
        line.setVisibility(View.VISIBLE);
    }

    /**
     * Builds four children whose constructor index matches their "tag" argument and stores them in
     * tab order. It then commits the pager into content_container through the child fragment
     * manager, so the pager follows this fragment's lifecycle. Any exception, including the pager
     * constructor rejecting an empty list, is printed and leaves the screen without a pager.
     */
    private void initChildFragments(View rootView) {
        try {
            Fragment bestFragment = new DiscoverChildListFragment(0);
            Bundle bestArgs = new Bundle();
            bestArgs.putInt("tag", 0);
            bestFragment.setArguments(bestArgs);

            Fragment newsFragment = new DiscoverChildListFragment(1);
            Bundle newsArgs = new Bundle();
            newsArgs.putInt("tag", 1);
            newsFragment.setArguments(newsArgs);

            Fragment myPostFragment = new DiscoverChildListFragment(2);
            Bundle myPostArgs = new Bundle();
            myPostArgs.putInt("tag", 2);
            myPostFragment.setArguments(myPostArgs);

            Fragment myLikeFragment = new DiscoverChildListFragment(3);
            Bundle myLikeArgs = new Bundle();
            myLikeArgs.putInt("tag", 3);
            myLikeFragment.setArguments(myLikeArgs);

            childFragments.add(bestFragment);
            childFragments.add(newsFragment);
            childFragments.add(myPostFragment);
            childFragments.add(myLikeFragment);

            // Swipes come back here: the header highlight follows the page, and currentTab records
            // it.
            pagerFragment = new HorizontalPagerFragment(childFragments, new HorizontalPagerFragment.PageSelectListener() {
                @Override
                public void onPageSelected2(int index) {
                    DiscoverFragment.this.showTab(index);
                    currentTab=index;
                }
            });

            fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.content_container, pagerFragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps each header view id to its tab index. Clicks on any other id do nothing.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.best_tab: {
                    selectTab(0);
                    break;
                }
                case R.id.news_tab: {
                    selectTab(1);
                    break;
                }
                case R.id.my_post_tab: {
                    selectTab(2);
                    break;
                }

                case R.id.my_like_tab: {
                    selectTab(3);
                    break;
                }

            }
        }
    };

    /**
     * Parallel arrays indexed by tab number. Their order must match childFragments and the click
     * mapping.
     */
    private int[] tabIconIds ={R.id.best_tab_icon,R.id.news_tab_icon,R.id.my_post_tab_icon,R.id.my_like_tab_icon};
    private int[] tabTextIds ={R.id.best_tab_text,R.id.news_tab_text, R.id.my_post_tab_text, R.id.my_like_tab_text};
    private int[] tabLineIds ={R.id.best_tab_line,R.id.news_tab_line, R.id.my_post_tab_line, R.id.my_like_tab_line};

    private void resetTabs() {
        // The loop bound comes from tabTextIds, so all three arrays must have the same length.
        for(int i = 0; i<tabTextIds.length; i++)
        {
            View tabIcon = this.rootView.findViewById(tabIconIds[i]);
            tabIcon.setVisibility(View.INVISIBLE);
            TextView text = (TextView) this.rootView.findViewById(tabTextIds[i]);
            text.setTextColor(Color.parseColor("#000000"));
            View line = this.rootView.findViewById(tabLineIds[i]);
            line.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only raises the flag; tabIndex is not stored. The pager acts on it at the next onResume.
     */
    public void markRefreshNeeded(int tabIndex){
        needsRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // One-shot: the flag is cleared before the call so a later resume won't repeat it. The
            // empty catch swallows failures such as a pager that was never built.
            if(needsRefresh){
                needsRefresh=false;
                pagerFragment.markGoToBaskOrder();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is stored in rootView, which setupView, showTab and resetTabs read.
        rootView = init(R.layout.discover_main, container);
        return rootView;
    }


}
