/*
 * Host that refreshes, reports whether more data remains, loads more, and finds views by id typed
 * as the caller's View subtype.
 */
package app.widget.listener;

import android.view.View;

public interface RefreshHost {
    boolean hasMore();
    void onLoadMore();
    void onRefresh();
    <T extends View> T findView(int id);
}
