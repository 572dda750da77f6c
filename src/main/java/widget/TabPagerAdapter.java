/*
 * Serves pager pages straight from a list of RefreshListFragment, one page per list entry in list
 * order.
 */
package widget;

import androidx.annotation.NonNull;

import app.home.ui.RefreshListFragment;

import java.util.List;

public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public List<RefreshListFragment> fragments;

    public TabPagerAdapter(@NonNull androidx.fragment.app.FragmentManager fm, List<RefreshListFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public RefreshListFragment getItem(int position) {
        // The position indexes the list directly, so the list must not shrink while the pager is
        // shown.
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
