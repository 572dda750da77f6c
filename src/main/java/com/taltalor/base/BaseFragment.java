/*
 * Base fragment whose init builds the fragment's view and runs the subclass hooks, returning the
 * inflated root. It takes the host activity as mContext, fetches the shared Controller, hides the
 * soft keyboard on the host window, inflates the layout, runs ViewUtils injection against the root
 * view, then calls setupView, setupData and sendRequest in that order. Unlike BaseActivity it
 * neither joins the Controller's context list nor registers with the EventBus. The lifecycle
 * overrides only log and delegate to super.
 */
package com.taltalor.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;

import androidx.fragment.app.Fragment;

import com.solreza.core.ResponseHandler;
import com.solreza.core.ViewUtils;
import com.solreza.core.eventbus.EventReceiver;
import com.solreza.core.log.ILogger;

/**
 * 所有的Fragment的父类
 */
public abstract class BaseFragment extends Fragment implements OnClickListener, EventReceiver, ResponseHandler {

	public ILogger logger = ILogger.getLogger();
	public Context mContext;
	public View rootView;
	public Controller mController = null;

	/**
	 * getActivity is dereferenced here, so init may only be called while the fragment is attached
	 * to an activity.
	 */
	public View init(int layoutId, ViewGroup container) {
		mContext = getActivity();
		mController = Controller.getInstance();
		getActivity().getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// attachToRoot is false: container only supplies layout parameters, and rootView is
		// returned for the fragment system to attach.
		rootView = LayoutInflater.from(mContext).inflate(layoutId, container, false);
		ViewUtils.inject(this, rootView);
		// setupView receives rootView because this fragment's views are found under that root, not
		// under the activity's content view.
		setupView(rootView);
		setupData();
		sendRequest();
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onAttach(Activity activity) {
		logger.d("--onAttach ---Current Fragment ==" + this);
		super.onAttach(activity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		logger.d("--onCreate ---Current Fragment ==" + this);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		logger.d("--onDestroy ---Current Fragment ==" + this);
		super.onDestroy();
	}
	
	@Override
	public void onDestroyView() {
		logger.d("--onDestroyView ---Current Fragment ==" + this);
		super.onDestroyView();
	}
	
	@Override
	public void onDetach() {
		logger.d("--onDetach ---Current Fragment ==" + this);
		super.onDetach();
	}
	
	@Override
	public void onPause() {
		logger.d("--onPause ---Current Fragment ==" + this);
		super.onPause();
	}
	
	@Override
	public void onResume() {
		logger.d("--onResume ---Current Fragment ==" + this);
		super.onResume();
	}

	/**
	 * 设置视图控件
	 * 
	 * @param view
	 */
	public abstract void setupView(View view);

	public abstract void setupData();

	public abstract void doRefresh();

	/**
	 * 链接服务
	 */
	public abstract void sendRequest();

}
