/*
 * Uploads a user's data in the background with the edit-user action and, when the server reports
 * status 0 and returns a user, replaces the session user with it and saves it to preferences. All
 * of this, including the session update, runs in doInBackground off the UI thread, and the task
 * produces no result.
 */
package app.task;

import android.os.AsyncTask;
import android.util.Log;

import com.welrotra.datatype.User;

import app.action.ProtocolAction;
import app.action.UserTask;
import app.common.UserManager;
import app.common.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInfoSyncTask extends AsyncTask<User, Void, Void> {

	@Override
	public Void doInBackground(User... params) {
		Log.d("StartUpAsyncTask", "doInBackground");

		// Without a User argument the task returns at once and sends nothing.
		if (params == null || params.length == 0)
		{
			return null;
		}

		User user = params[0];

		Map<String, Object> editUserData = new HashMap<>();
		editUserData.put("USER", user);

		editUserData.put("USER_ACTION", UserTask.editUserAction);
		ProtocolAction action = UserTask.getLongitude();
		Map<String, Object> result = action.execute(editUserData);

		// A nonzero status leaves the session and preferences unchanged.
		int stat = (Integer) result.get("STATUS");
		if (stat == 0) {
			user = (User) result.get("USER");
			if (user != null) {
				UserManager.getSession().setUser(user);
				PrefsUtils.saveUser();
			}
		}

		return null;
	}

}
