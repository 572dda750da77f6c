/*
 * Base fragment that inflates its layout, injects views and runs setupView, setupData and
 * sendRequest in a single init call, whose returned view the subclass hands back to the framework.
 * Unlike BaseActivity, it does not add itself to the Controller's list or register with the
 * EventBus. Its lifecycle overrides only log before delegating to super.
 */
package com.framework.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.framework.core.ViewUtils;
import com.framework.core.event.recever.EventReceiver;
import com.framework.core.log.MyLogger;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, EventReceiver, ResponseHandler {

	public MyLogger logger = MyLogger.getLogger();
	public Controller mController = null;
	public View mContainerView;
	public Context mContext;

	public final String STRING_PARAM = "string_param";
	public final String STRING_WPARAM = "string_wparam";
	public final String STRING_DWPARAM = "string_dwparam";

	public abstract void setupData();

	public abstract void setupView(View v);

	public abstract void sendRequest();

	public abstract void doRefresh();

	/**
	 * Needs the fragment to be attached, since getActivity supplies both the context and the
	 * window whose soft keyboard is kept hidden.
	 */
	public View init(int layoutResID, ViewGroup container) {

		mContext = getActivity();
		mController = Controller.getInstance();

		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// attachToRoot is false: container only supplies layout params, and the fragment framework
		// attaches the returned view itself.
		mContainerView = LayoutInflater.from(mContext).inflate(layoutResID, container, false);

		// Injection runs against the inflated view before any hook is called.
		ViewUtils.inject(this, mContainerView);
		setupView(mContainerView);
		setupData();
		sendRequest();

		return mContainerView;
	}




	public void onAttach(Activity activity) {

		logger.d("--onAttach ---Current Fragment ==" + this);

		super.onAttach(activity);

	}

	public void onCreate(Bundle savedInstanceState) {

		logger.d("--onCreate ---Current Fragment ==" + this);

		super.onCreate(savedInstanceState);
	}

	public void onDestroy() {
		logger.d("--onDestroy ---Current Fragment ==" + this);
		super.onDestroy();
	}

	public void onDestroyView() {
		logger.d("--onDestroyView ---Current Fragment ==" + this);
		super.onDestroyView();
	}

	public void onDetach() {
		logger.d("--onDetach ---Current Fragment ==" + this);
		super.onDetach();
	}

	public void onPause() {
		logger.d("--onPause ---Current Fragment ==" + this);
		super.onPause();
	}

	public void onResume() {
		logger.d("--onResume ---Current Fragment ==" + this);
		super.onResume();
	}

}
