/*
 * Saves an edited address for the current user on a background thread. On STATUS 0 it stores the
 * returned user and address in the session, persists them, and tells the listener with the action
 * "com.user.update.address". On any other status it shows a toast instead and does not call the
 * listener.
 */
package app.user.task;

import android.content.Intent;
import android.os.AsyncTask;

import com.common.utils.utilcode.util.ToastUtils;
import com.fennetor.widget.pulltorefresh.Entry;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;

import app.widget.listener.SelectionListener;
import app.action.ProtocolAction;
import app.action.UserTask;
import app.common.UserManager;
import app.common.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

public class AddressSaveTask extends AsyncTask<Void, Void, Map<String, Object>> {
    public SelectionListener<Entry> callback;
    public UserAddress address;

    public AddressSaveTask(UserAddress address, SelectionListener callback) {
        this.address = address;
        this.callback = callback;
    }

    @Override
    public Map<String, Object> doInBackground(Void... voids) {
        Map<String, Object> params = new HashMap<>();
        ProtocolAction action = UserTask.getLongitude();
        // The action gets the edit-user action, the current user and the new address together in
        // one parameter map.
        params.put("USER_ACTION", UserTask.editUserAction);
        params.put("USER", UserManager.getCurrentUser());
        params.put("USER_ADDRESS", address);
        return action.execute(params);
    }

    @Override
    public void onPostExecute(Map<String, Object> map) {
        Integer status = (Integer)map.get("STATUS");
        if (status == 0)  {
            User user = (User)map.get("USER");
            if (user != null) {
                // The session is updated before the prefs are saved, since the save calls take no
                // arguments.
                UserManager.getSession().setUser(user);
                PrefsUtils.saveUser();
            }

            UserAddress address = (UserAddress) map.get("USER_ADDRESS");
            if (address != null) {
                UserManager.getSession().setUserAddress(address);
                PrefsUtils.saveUserAddress();
            }

            Entry data = new Entry();
            Intent intent = new Intent("com.user.update.address");
            data.setIntent(intent);
            // The callback is used without a null check, so this task needs a non-null listener.
            callback.onSelectionChanged(data, true);
        } else {
            String msg = (String)map.get("STATUS_MESSAGE");
            if (msg == null) {
                // Falls back to a fixed network-error message when the result has no
                // STATUS_MESSAGE.
                msg = "网络出错了，请稍后重试";
            }
            ToastUtils.showShort(msg);
        }
    }
}
