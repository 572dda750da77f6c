/*
 * Pages horizontally through a caller-supplied, non-empty list of fragments with a ViewPager and
 * reports each page selection to a PageSelectListener. The owner moves it through setCurrentPage.
 * It can also queue a jump with markGoToBaskOrder, which onResume turns into a move to page 2 plus
 * a refresh mark on that page's DiscoverChildListFragment. The constructor keeps the caller's list
 * itself, so the pages are whatever that list holds.
 */
package app.discover;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.welrotra.fragment.discard.DiscoverChildListFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HorizontalPagerFragment extends Fragment {
    /**
     * Replaced in the constructor by the caller's list, which is used directly.
     */
    private List<Fragment> childFragments = new ArrayList<Fragment>();

    private View pageView;

    private ViewPager viewPager;

    private PageSelectListener pageListener=null;

    /**
     * Set by markGoToBaskOrder and cleared in onResume before it is acted on.
     */
    private boolean pendingBaskOrder = false;

    /**
     * Rejects a null or empty list with an Exception, so getCount is at least 1. The fields are
     * assigned before the check.
     */
    public HorizontalPagerFragment(List<Fragment> fragmentList, PageSelectListener listener) throws Exception {
        pageListener = listener;
        childFragments = fragmentList;
        if (childFragments == null || childFragments.size() == 0) {
            throw new Exception("参数有误");
        }
        Log.e("TAG", "正规构造 size = " + fragmentList.size());
    }

    public interface PageSelectListener{
        public void onPageSelected2(int position);
    }

    public void markGoToBaskOrder(){
        pendingBaskOrder = true;
    }

    /**
     * A position at or past childFragments.size() throws. viewPager exists only after
     * onCreateView, so a call before that fails.
     */
    public void setCurrentPage(int position) throws Exception {
        Log.e("TAG", "HorizontalScrollFragments setCurFragment = " + position);
        if (position >= childFragments.size()) {
            throw new Exception("参数有误");
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * Returns the stored fragments themselves, so each page is the same instance every time
     * getItem asks for it.
     */
    public class ChildPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public ChildPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int location) {
            Log.e("TAG", "VPFragmentPagerAdapter getItem = " + location + "");
            return fragments.get(location);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Log.e("TAG", "VPFragmentPagerAdapter destroyItem = " + position + "");
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("TAG", "HorizontalScrollFragments onCreateView");
        View contentView = inflater.inflate(R.layout.view_pager, container, false);
        getActivity();
        pageView = contentView;
        viewPager = (ViewPager) contentView.findViewById(R.id.vp_container);
        // An offscreen limit of 4 keeps up to five pages alive together, so with four pages no
        // page is torn down while swiping.
        viewPager.setOffscreenPageLimit(4);
        // The adapter gets getFragmentManager(), the host's manager, not this fragment's child
        // manager.
        viewPager.setAdapter(new ChildPagerAdapter(getFragmentManager(), childFragments));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // The listener may be null, in which case selections are not reported.
                if(pageListener!=null) {
                    pageListener.onPageSelected2(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Clearing this key before super.onCreate stops the framework from recreating saved
            // fragments, because the pages arrive through the constructor instead.
            String FRAGMENTS_TAG = "android:support:fragments";
            /* drop the saved child fragment state so it is not restored */
            savedInstanceState.putParcelable(FRAGMENTS_TAG, null);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // setCurrentPage(2) and the cast need at least three pages, with a
        // DiscoverChildListFragment at index 2. Failures are swallowed.
        if(pendingBaskOrder){
            pendingBaskOrder = false;
            try {
                Log.e("TAG", "goToBaskOrder-------");
                setCurrentPage(2);
                ((DiscoverChildListFragment)(childFragments.get(2))).markRefreshOnResume();
            } catch (Exception e) {
            }
        }
    }
}
