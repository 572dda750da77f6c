package app.net.request;

import android.os.Bundle;

/**
 * @Title: LifecycleCallback
 * @Description: lifecycle hooks of a page
 */
public interface LifecycleCallback {
    /**
     * ListPageFragment passes itself as callback; bundle is its saved state and may be null.
     */
    void onViewCreated(RequestCallback callback, Bundle bundle);

    void onResume(RequestCallback callback);

    void onDestroy();
}
