/*
 * Completes a login on a background thread with a caller-supplied request map, then on the UI
 * thread saves the returned user, address and access token into the session and preferences. After
 * success it clears the cart, starts a StartupConfigTask to fetch startup settings, and opens
 * either the guide screen or the main screen before finishing the calling activity. On failure it
 * shows a fixed toast and finishes the activity as well, so the calling screen closes on either
 * outcome.
 */
package app.task;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.fennetor.activity.BaseActionBarActivity;
import com.fennetor.activity.GuideActivity;
import com.fennetor.customer.activity.MainActivity;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;

import cart.Cart;
import app.action.ProtocolAction;
import app.action.UserTask;
import app.common.UserManager;
import app.common.AppSession;
import app.common.PrefsUtils;

import java.util.Map;

public class LoginTask extends AsyncTask<Map<String, Object>, Void, Map<String, Object>> {

    public Activity activity = null;

    public LoginTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        if (activity instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) activity).showProgressDialog("", false);
        }

        super.onPreExecute();
        Log.d("LoginTask", "onPreExecute");
    }

    @Override
    public Map<String, Object> doInBackground(Map<String, Object>... params) {
        Log.d("LoginTask", "doInBackground");

        // With no parameter map the task returns null without contacting the server.
        if (params == null || params.length == 0) {
            return null;
        }

        // The caller's map is passed to the action unchanged, so it must already hold every key
        // the action expects.
        Map<String, Object> editUserData = params[0];
        Boolean jumpToHomeActivity = (Boolean) editUserData.get("DAISONG");
        ProtocolAction action = UserTask.getLongitude();
        return action.execute(editUserData);
    }

    @Override
    public void onPostExecute(Map<String, Object> result) {
        if (activity instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) activity).dismissProgressDialog();
        }

        int stat = (Integer) result.get("STATUS");
        if (stat == 0) {
            Log.d("LoginTask", "login successfuly");
            User user = (User) result.get("USER");
            if (user != null) {
                UserManager.getSession().setUser(user);
                PrefsUtils.saveUser();
                // Stores the same value StartupConfigTask later compares against, so the startup
                // task started below sees no change and leaves VERSION_CODE out of its request.
                PrefsUtils.setStringPreference("VERSION_CODE", AppSession.getInstance().getPhone());
                AppSession.getInstance().setUserId(user.getId());
                // The cart is cleared only when a user came back, so a newly logged-in user does
                // not keep the previous cart contents.
                Cart.getInstance().clear2();
            }

            UserAddress address = (UserAddress) result.get("USER_ADDRESS");
            if (address != null) {
                UserManager.getSession().setUserAddress(address);
                PrefsUtils.saveUserAddress();
            }

            String accessToken = (String) result.get("ACCESS_TOKEN");
            // A blank or missing token leaves any earlier stored token in place.
            if (!UserManager.isBlank(accessToken)) {
                AppSession.getInstance().setAddress(accessToken);
                PrefsUtils.setStringPreference("KEY_ACCESS_TOKEN", accessToken);
            }

            // Runs on its own; the navigation below does not wait for it to finish.
            StartupConfigTask task = new StartupConfigTask();
            task.execute();

            Intent intentMain = null;
            // The guide screen is shown until KEY_HAS_SHOWN_GUIDE_ACTIVITY becomes true; both
            // branches report RESULT_OK and finish the calling activity.
            if(PrefsUtils.getBooleanPreference("KEY_HAS_SHOWN_GUIDE_ACTIVITY") == false){
                intentMain = new Intent(activity, GuideActivity.class);
                activity.startActivity(intentMain);
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
            } else {
                intentMain = new Intent(activity, MainActivity.class);
                activity.startActivity(intentMain);
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
            }

        } else {
            String msg = (String) result.get("STATUS_MESSAGE");
            Toast.makeText(activity, "用户信息初始化失败", Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

}
