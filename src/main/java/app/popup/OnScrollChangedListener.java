/*
 * Callback for a scroll view's offset change, giving the new (l, t) and previous (oldl, oldt)
 * positions.
 */
package app.popup;

import com.fennetor.widget.ObservableScrollView;

public interface OnScrollChangedListener {

    public void onScrolled(ObservableScrollView view, int l, int t, int oldl, int oldt);
}
