/*
 * Base screen that ties each activity to the shared Controller and EventBus and runs a fixed setup
 * sequence. onCreate registers with the EventBus. A subclass then calls an init overload, which
 * records the activity in the Controller's list and as its current activity, sets the content and
 * calls the setup hooks in order. onResume marks the activity current again, and onDestroy undoes
 * both registrations. The string getters read launch extras under the shared keys.
 */
package com.framework.core.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.framework.core.ViewUtils;
import com.framework.core.event.recever.EventBus;
import com.framework.core.event.recever.EventReceiver;
import com.framework.core.log.MyLogger;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, EventReceiver, ResponseHandler {

	public MyLogger logger = MyLogger.getLogger();

	public SharedPreferences preferences;

	public Context mContext;

	public Controller mController = null;

	/**
	 * Extra keys read by getParam, getWparam and getDwparam; BaseFragment and BaseListAdapter
	 * declare the same three values.
	 */
	public final String STRING_PARAM = "string_param";

	public final String STRING_WPARAM = "string_wparam";
	public final String STRING_DWPARAM = "string_dwparam";

	public abstract void setupData();

	public abstract void setupView();

	public abstract void sendRequest();

	public abstract void doRefresh();

	/**
	 * Returns "" when the intent has no extras, because the null Bundle throws and the exception
	 * is caught, and null when extras exist without this key; getParam and getWparam behave the
	 * same way.
	 */
	public String getDwparam() {
		String result = "";
		try {
			Bundle b = getIntent().getExtras();
			result = b.getString(STRING_DWPARAM);

		} catch (Exception e) {
			logger.e("dwparam is null ---->");
		}
		return result;

	}

	public String getParam() {
		String result = "";
		try {
			Bundle b = getIntent().getExtras();
			result = b.getString(STRING_PARAM);

		} catch (Exception e) {
			logger.e("param is null ---->");
		}
		return result;
	}

	public String getParamFromMap(String key)
	{
		String result = "";
		try
		{
			Bundle b = getIntent().getExtras();
			result = b.getString(key);
		} catch (Exception e)
		{
			logger.e("value is null which key is ---->" + result);
		}
		return result;
	}


	public String getWparam() {
		String result = "";
		try {
			Bundle b = getIntent().getExtras();
			result = b.getString(STRING_WPARAM);
		} catch (Exception e) {
			logger.e("wparam is null ---->");
		}
		return result;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * The hooks run after the layout is set and injected, so they can use its views; preferences
	 * is assigned only after them, so setupView, setupData and sendRequest see it as null.
	 */
	public void init(int layoutResID) {

		mContext = this;
		mController = Controller.getInstance();
		mController.getCxtList().add(mContext);
		mController.setCurrentActivity(mContext);
		setContentView(layoutResID);
		ViewUtils.inject(this);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setupView();
		setupData();
		sendRequest();
		preferences = getSharedPreferences("sp_base", MODE_PRIVATE);

	}

	public void init(View view) {
		mContext = this;
		mController = Controller.getInstance();
		mController.getCxtList().add(mContext);
		mController.setCurrentActivity(mContext);
		// requestWindowFeature must come before setContentView, which Android requires; unlike the
		// layout overload this one skips view injection, the volume stream and sendRequest.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(view);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setupView();
		setupData();
		preferences = getSharedPreferences("sp_base", MODE_PRIVATE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Registered before super.onCreate and undone in onDestroy, so each instance stays in the
		// EventBus for its whole life.
		EventBus.createtInstance().register(this);

		super.onCreate(savedInstanceState);

		logger.d("--onCreate ---Current Activity ==" + this);

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	public void onDestroy() {

		logger.d("--onDestroy ---Current Activity ==" + this);

		// Relies on init having set mController and mContext; the list entry added there is
		// removed here.
		mController.getCxtList().remove(mContext);
		EventBus.createtInstance().unregister(this);
		super.onDestroy();

	}

	public boolean onOptionsItemSelected(MenuItem item) {

		return super.onOptionsItemSelected(item);
	}

	public void onPause() {
		logger.d("--onPause ---Current Activity ==" + this);
		super.onPause();
	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		logger.d("onPrepareOptionsMenu------------->");
		return super.onPrepareOptionsMenu(menu);
	}

	public void onResume() {
		logger.d("--onResume ---Current Activity ==" + this);
		// Returning to this screen makes it the Controller's current activity again, which
		// launcherBack then uses.
		mController.setCurrentActivity(this);
		super.onResume();

	}

}
