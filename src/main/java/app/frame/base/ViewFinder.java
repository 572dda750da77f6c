package app.frame.base;

import android.view.View;

/**
 * The inflated root view of a fragment, handed to BaseFragment.onViewCreated.
 */
public class ViewFinder {
    public View rootView;

    public ViewFinder(View rootView) {
        this.rootView = rootView;
    }

    public View getRootView() {
        return rootView;
    }
}
