package app.util.misc;

import c.a.a.e_2;

import d.b.a.i;

public class VisibilityToggle extends e_2 {
    public VisibilityToggle(boolean usePauseResume, boolean doNotTrackHint) {
        super(usePauseResume, doNotTrackHint);
    }

    @Override
    public void b() {
        i.t(a()).x();
    }

    @Override
    public void c() {
        i.t(a()).y();
    }
}
