/*
 * Pauses Glide image loading for the host activity when the gallery scroll listener calls pause,
 * and resumes it on resume. Both constructor flags pass unchanged to PauseOnScrollListener.
 */
package app.util.misc;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

import com.bumptech.glide.Glide;

public class VisibilityToggle extends PauseOnScrollListener {
    public VisibilityToggle(boolean usePauseResume, boolean doNotTrackHint) {
        super(usePauseResume, doNotTrackHint);
    }

    @Override
    public void resume() {
        Glide.with(getActivity()).resumeRequests();
    }

    @Override
    public void pause() {
        Glide.with(getActivity()).pauseRequests();
    }
}
