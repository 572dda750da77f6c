/*
 * Sends the given address, together with the current user, to the server on a background thread,
 * then applies the reply on the UI thread. onPreExecute shows a progress dialog and doInBackground
 * builds the request map and runs the protocol action. onPostExecute stores the returned user and
 * address in the session and preferences, notifies listeners and closes the calling activity. On
 * success the activity either hands control to the main screen or returns the address to its
 * caller. On failure a toast shows the server message or a default one, and the activity stays
 * open.
 */
package app.task;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.solreza.core.eventbus.EventBus;
import com.fennetor.activity.BaseActionBarActivity;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.customer.activity.SuiYiGouOrderConfirmActivity;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;

import app.action.ProtocolAction;
import app.action.UserTask;
import app.common.UserManager;
import app.common.PrefsUtils;
import client.base.event.AddressUpdatedEvent;

import java.util.HashMap;
import java.util.Map;

public class AddressUpdateTask extends AsyncTask<Void, Void, Map<String, Object>> {
    public Activity activity = null;
    public UserAddress address;
    /**
     * Picks the success path: true opens the main screen, false returns the address as an activity
     * result.
     */
    public boolean launchMain;
    /**
     * When true, a successful update also posts an AddressUpdatedEvent on the default greenrobot
     * bus, in addition to the event sent to MainActivity.
     */
    public boolean refreshOnSuccess = false;

    public AddressUpdateTask(Activity activity, UserAddress address, boolean launchMain)
    {
        this(activity, address, launchMain, false);
    }

    public AddressUpdateTask(Activity activity, UserAddress address, boolean launchMain, boolean refreshOnSuccess) {
        this.activity = activity;
        this.address = address;
        this.launchMain = launchMain;
        this.refreshOnSuccess = refreshOnSuccess;
        if(activity.getIntent() != null)
            activity.getIntent().getBooleanExtra("FROM_SYG_NATIVE",false);
    }

    @Override
    public void onPreExecute() {
        // Only activities of the base action bar type get the progress dialog; onPostExecute
        // dismisses it under the same test, so other activities run without one.
        if (activity instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) activity).showProgressDialog("", false);
        }

        super.onPreExecute();
        Log.d("LoginTask", "onPreExecute");
    }

    @Override
    public Map<String, Object> doInBackground(Void... params) {
        Log.d("UpdateUserTask", "doInBackground");

        Map<String, Object> editUserData = new HashMap<>();
        ProtocolAction action = UserTask.getLongitude();
        // These map keys are what the protocol action reads; USER_ACTION selects the edit-user
        // operation, and USER and USER_ADDRESS carry the data to send.
        editUserData.put("USER_ACTION", UserTask.editUserAction);
        editUserData.put("USER", UserManager.getCurrentUser());
        editUserData.put("USER_ADDRESS", this.address);

        return action.execute(editUserData);
    }

    @Override
    public void onPostExecute(Map<String, Object> result) {
        if (activity instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) activity).dismissProgressDialog();
        }

        // A STATUS of 0 means success; any other value takes the failure branch at the bottom.
        int stat = (Integer) result.get("STATUS");
        if (stat == 0) {
            Log.d("UpdateUserAddress", "update user address successfuly");
            User user = (User) result.get("USER");
            if (user != null) {
                UserManager.getSession().setUser(user);
                PrefsUtils.saveUser();
            }

            // This local shadows the field, so the rest of the success path uses the address from
            // the reply, which may be null even when the field was not.
            UserAddress address = (UserAddress) result.get("USER_ADDRESS");
            if (address != null) {
                UserManager.getSession().setUserAddress(address);
                PrefsUtils.saveUserAddress();
            }
            // Sent after the session is updated, so MainActivity sees the new user and address
            // when it handles the event.
            EventBus.createtInstance().sendEvent(MainActivity.class, 0, null);
            if(refreshOnSuccess)
            {
                org.greenrobot.eventbus.EventBus.getDefault().post(new AddressUpdatedEvent());
            }
            if (launchMain) {
                //如果要选城市，设置为已经选过
                if( 1 == PrefsUtils.getIntPreference("KEY_START_SELECT_LOCATION")){
                    // Only a stored value of 1 is moved to 2, which marks the city choice as done;
                    // any other value is left as it is.
                    PrefsUtils.setIntPreference("KEY_START_SELECT_LOCATION", 2);
                }
                Intent intentMain = new Intent(activity, MainActivity.class);
                // REORDER_TO_FRONT brings an existing MainActivity instance forward instead of
                // stacking a second copy on top.
                intentMain.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(intentMain);
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
            } else
            {
                Intent intent = new Intent();
                if(address != null) {
                    intent.putExtra("ADDRESS", address);
                }
                // Sent even when the reply held no address, in which case the order confirm screen
                // receives null.
                EventBus.createtInstance().sendEvent(SuiYiGouOrderConfirmActivity.class, SuiYiGouOrderConfirmActivity.EVENT_CUSTOMER_ADDRESS, address);

                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
            }

        } else {
            Log.d("UpdateUserAddress", "update user address fail");
            String msg = (String) result.get("STATUS_MESSAGE");
            // Without a server message, a fixed network-error text is shown instead.
            if(msg == null)
            {
                msg = "网络出错了，请稍后重试";
            }
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }
    }

}
