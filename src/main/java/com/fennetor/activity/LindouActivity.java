/*
 * Shows the current user's credit balance and opens two web pages: a fixed description page on the
 * web host and the credit shop URL. The shop URL comes from the intent extra when given; otherwise
 * a LoadCreditTask behind a loading dialog fetches it. Each resume starts another LoadCreditTask,
 * which refreshes the stored user, the balance shown and the shop URL.
 */
package com.fennetor.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.utils.utilcode.util.EmptyUtils;
import com.welrotra.datatype.User;

import app.stats.EventLogger;
import app.core2.ServerSettings;
import app.action.ActionRegistry;
import app.action.ProtocolAction;
import app.common.UserManager;
import app.common.IntentNavigator;
import app.common.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 邻豆
 * 
 * 
 */

public class LindouActivity extends BaseActionBarActivity {
	public LinearLayout shopContainer;
	public TextView creditView;
	public TextView shopButton;
	public String creditShopUrl;

	/**
	 * Loads the current user's profile off the UI thread; on STATUS 0 it saves any returned user,
	 * takes CREDIT_SHOP_URL from the reply, then shows the balance of the current session user.
	 */
	public class LoadCreditTask extends AsyncTask<Void, Void, Map<String, Object>> {

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public Map<String, Object> doInBackground(Void... unused) {
			Map<String, Object> parameters = new HashMap<String, Object>();
			ProtocolAction action = ActionRegistry.getUserProfileTask();
			parameters.put("USER_ID", UserManager.getCurrentUser().getId());
			return action.execute(parameters);
		}

		@Override
		public void onPostExecute(Map<String, Object> results) {
			// The dialog is dismissed before the status is checked, so it closes on failure too; a
			// failed load keeps the previous balance and URL.
			dismissLoadingDialog();
			int retcode = (Integer) results.get("STATUS");
			if (retcode == 0) {
				User user = (User) results.get("USER");
				if (user != null) {
					UserManager.getSession().setUser(user);
					PrefsUtils.saveUser();
				}
				creditShopUrl = (String) results.get("CREDIT_SHOP_URL");
				creditView.setText("" + UserManager.getCurrentUser().getCredit());
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.activity_lindou);
		creditView = (TextView) findViewById(R.id.credit_value);
		creditView.setText("" + UserManager.getCurrentUser().getCredit());
		setPageTitle("邻豆");
		creditShopUrl = getIntent().getStringExtra("credit_shop_url");
		if (EmptyUtils.isEmpty(creditShopUrl)) {
			showLoadingDialog();
			LoadCreditTask task = new LoadCreditTask();
			task.execute();
		}
		shopContainer = (LinearLayout) findViewById(R.id.shop_container);
		shopContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EventLogger.logEvent(LindouActivity.this, "credit_description");
				IntentNavigator.startWebView(LindouActivity.this,
						"http://" + ServerSettings.webHost + "/h5app/appdoc/lindoumiaoyong.html", "邻豆",
						false);
			}
		});
		shopButton = (TextView) findViewById(R.id.shop_button);
		shopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EventLogger.logEvent(LindouActivity.this, "credit_shop");
				// Uses whatever creditShopUrl holds at click time: the extra, or the value from
				// the most recent successful load.
				IntentNavigator.startWebView(LindouActivity.this, creditShopUrl, "", false);
			}
		});
	}

	@Override
	public void onResume() {
		// onResume also follows onCreate, so a first start without the extra runs this load as
		// well as the one started there.
		new LoadCreditTask().execute();
		super.onResume();
	}


}
