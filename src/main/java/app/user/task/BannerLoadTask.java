/*
 * Fetches banner data on a background thread, sending USER_ID only when a user is signed in. The
 * whole result map is passed to the listener in a WrapperObj with the action
 * "com.home.get.banner", and selected is true only when STATUS is 0.
 */
package app.user.task;

import android.content.Intent;
import android.os.AsyncTask;

import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.widget.listener.SelectionListener;
import app.action.ActionRegistry;
import app.common.UserManager;

import java.util.HashMap;
import java.util.Map;

public class BannerLoadTask extends AsyncTask<Void, Void, Map<String, Object>> {
    public SelectionListener<Entry> callback;

    public BannerLoadTask(SelectionListener<Entry> callback) {
        this.callback = callback;
    }

    @Override
    public Map<String, Object> doInBackground(Void... objects) {
        Map<String, Object> params = new HashMap<>();
        if (UserManager.getCurrentUser() != null) {
            params.put("USER_ID", UserManager.getCurrentUser().getId());
        }
        return ActionRegistry.getBannerAction().execute(params);
    }

    @Override
    public void onPostExecute(Map<String, Object> map) {
        // A null result or a null listener skips the callback entirely.
        if (map != null && callback != null) {
            Integer status = (Integer)map.get("STATUS");
            WrapperObj<Map<String, Object>> data = new WrapperObj<>();
            // The whole map is passed on, not just a list, so the listener reads its own keys.
            data.setData(map);
            Intent intent = new Intent("com.home.get.banner");
            data.setIntent(intent);
            callback.onSelectionChanged(data, status == 0);
        }
    }
}
