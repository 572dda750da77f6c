/*
 * Hosts one DiscoverFragment in the tab_content container and shows it when the view is set up.
 * Event type 110 sets a flag. The next onResume clears that flag and calls markRefreshNeeded(2) on
 * the fragment, so the call is made while the activity is in the foreground. Pause and resume are
 * also reported to MobclickAgent.
 */
package com.fennetor.customer.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;

import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.fruit.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.discover.DiscoverFragment;

public class DiscoverActivity extends ParentActivity {

	/**
	 * Set only by event 110 and read once in onResume, so several events received before one
	 * resume lead to a single fragment call.
	 */
	private boolean needsTabSwitch = false;
	public List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.activity_discover);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		if (needsTabSwitch) {
			// Cleared before the call, so a later resume without a new event does not repeat it.
			needsTabSwitch = false;
			// Null until setupView creates the fragment.
			if (discoverFragment != null) {
				Log.e("TAG","discoverFragment.setCurTab(2);");
				discoverFragment.markRefreshNeeded(2);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void sendRequest() {
	}

	@Override
	public void setupResponse(int what, int error_code, HashMap data) {
	}

	DiscoverFragment discoverFragment;

	@Override
	public void setupView() {
		getSupportActionBar().hide();
		//初始化，默认选择第一个fragment

		int start = 0;
		discoverFragment = new DiscoverFragment();
		fragments.add(discoverFragment);

		getSupportActionBar().hide();
		selectTab(start);
	}

	/**
	 * Builds and commits a separate transaction for each fragment: the one at position is shown
	 * and the rest are hidden.
	 */
	private void showOnlyFragment(int position){
		for (int i = 0; i< fragments.size();i++){
			Fragment fragment = fragments.get(i);
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			if (position==i){
				ft.show(fragment);
			}else{
				ft.hide(fragment);
			}
			ft.commit();
		}
	}

	/**
	 * The index t must be valid for the fragments list. The show/hide transactions from
	 * showOnlyFragment are committed before this transaction, which carries the add. An already
	 * added fragment gets its onResume called directly.
	 */
	public void selectTab(int t) {

			Fragment fragment = fragments.get(t);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			if (fragment.isAdded()) {
				fragment.onResume(); //强行onResume
			} else {
				ft.add(R.id.tab_content, fragment);
			}
			showOnlyFragment(t);

			ft.commit();
	}


	@Override
	public void onEvent(int event_type, Object event_data) {
		switch (event_type) {
			case 110:
				needsTabSwitch = true;
				break;
		}
	}

}
