/*
 * Loads the current user's addresses on a background thread and reports the result to a
 * SelectionListener on the UI thread. The result is wrapped in a WrapperObj whose intent action is
 * "com.user.get.address", so a listener shared with other tasks can tell this reply apart. The
 * selected flag carries success.
 */
package app.user.task;

import android.content.Intent;
import android.os.AsyncTask;

import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.widget.listener.SelectionListener;
import app.action.ActionRegistry;
import app.action.ProtocolAction;
import app.common.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressLoadTask extends AsyncTask<Void, Void, Map<String, Object>>  {
    public SelectionListener<Entry> callback;

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    public AddressLoadTask(SelectionListener callback) {
        this.callback = callback;
    }

    @Override
    public Map<String, Object> doInBackground(Void... objects) {
        ProtocolAction action = ActionRegistry.getUserAddressTask();
        Map<String, Object> params = new HashMap<>();
        // If nobody is signed in, the action runs without a USER_ID.
        if (UserManager.getCurrentUser() != null) {
            params.put("USER_ID", UserManager.getCurrentUser().getId());
        }
        return action.execute(params);
    }

    @Override
    public void onPostExecute(Map<String, Object> map) {
        Integer status = (Integer)map.get("STATUS");
        List mapList = null;
        boolean isSuccess = false;
        // STATUS 0 means success. On any other status the list stays null, so the listener gets an
        // entry with no data and a selected value of false.
        if (status == 0) {
            isSuccess = true;
            mapList = (List)map.get("USER_ADDRESS_LIST");
        }

        if (callback != null) {
            WrapperObj<List> data = new WrapperObj<>();
            if (mapList != null) {
                data.setData(mapList);
            }
            Intent intent = new Intent("com.user.get.address");
            data.setIntent(intent);
            callback.onSelectionChanged(data, isSuccess);
        }
    }
}
