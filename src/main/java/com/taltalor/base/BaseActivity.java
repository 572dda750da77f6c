/*
 * Base activity whose init overloads wire a screen into the shared Controller and then run the
 * subclass hooks in a fixed order. Either overload stores this as mContext, adds it to the
 * Controller's context list and marks it current, sets the content view, hides the soft keyboard,
 * then calls setupView and setupData. onCreate registers with the EventBus and onDestroy
 * unregisters and drops the activity from the Controller's list. onResume marks the activity
 * current again, so Controller.getCurrentActivity follows whichever BaseActivity is in front.
 */
package com.taltalor.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import androidx.appcompat.app.AppCompatActivity;

import com.solreza.core.ResponseHandler;
import com.solreza.core.ViewUtils;
import com.solreza.core.eventbus.EventBus;
import com.solreza.core.eventbus.EventReceiver;
import com.solreza.core.log.ILogger;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements OnClickListener, EventReceiver, ResponseHandler {

	public ILogger logger = ILogger.getLogger();

	public Context mContext;
	public Controller mController = null;
	// 配置文件
	public SharedPreferences preferences;
	public final String STRING_PARAM = "string_param";
	public final String STRING_WPARAM = "string_wparam";
	public final String STRING_DWPARAM = "string_dwparam";

	/**
	 * Layout-resource variant: unlike init(View) it also calls ViewUtils.inject, routes the volume
	 * keys to the music stream and ends the hook chain with sendRequest after setupData.
	 */
	public void init(int layoutResId) {
		mContext = this;
		mController = Controller.getInstance();
		mController.getCxtList().add(mContext);
		mController.setCurrentActivity(mContext);
		setContentView(layoutResId);
		// Runs after setContentView so the inflated layout is already in place when ViewUtils
		// processes this activity.
		ViewUtils.inject(this);
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setVolumeControlStream(AudioManager.STREAM_MUSIC); 
		setupView();
		setupData();
		sendRequest();
		// preferences is assigned last, so setupView, setupData and sendRequest all see it as null
		// while init is running.
		preferences = getSharedPreferences("sp_base", 0);
	}
	
	/**
	 * View variant: requests a window without a title, and skips ViewUtils injection, the volume
	 * stream setting and the sendRequest call.
	 */
	public void init(View view){
		mContext = this;
		mController = Controller.getInstance();
		mController.getCxtList().add(mContext);
		mController.setCurrentActivity(mContext);
		// 去掉标题，必须放在setContentView之前
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(view);
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setupView();
		setupData();
		preferences = getSharedPreferences("sp_base", 0);
	}
	
	public abstract void setupView();

	public abstract void setupData();

	public abstract void doRefresh();

	/**
	 * 链接服务
	 */
	public abstract void sendRequest();

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registration happens before super.onCreate, so the activity is already on the EventBus
		// when the framework's onCreate work runs.
		EventBus.createtInstance().register(this);
		super.onCreate(savedInstanceState);
		logger.d("--onCreate ---Current Activity ==" + this);
	}

	@Override
	public void onDestroy() {
		logger.d("--onDestroy ---Current Activity ==" + this);
		// mController is only assigned by init, so one of the init overloads must have run before
		// this activity is destroyed.
		mController.getCxtList().remove(mContext);
		EventBus.createtInstance().unregister(this);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the options menu is allowed to show but
		// stays empty unless a subclass overrides this.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		logger.d("--onPause ---Current Activity ==" + this);
		super.onPause();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		logger.d("onPrepareOptionsMenu------------->");
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onResume() {
		logger.d("--onResume ---Current Activity ==" + this);
		mController.setCurrentActivity(this);
		super.onResume();
	}

}
