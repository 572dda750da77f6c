// Stand-in for GalleryFinal (cn.finalteam.galleryfinal) PauseOnScrollListener; there is no photo grid to scroll here.
package cn.finalteam.galleryfinal;

import android.app.Activity;

public abstract class PauseOnScrollListener {

    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
    }

    /** The picker screen the listener scrolls in; none is ever open here. */
    public Activity getActivity() {
        return null;
    }

    public abstract void resume();

    public abstract void pause();
}
