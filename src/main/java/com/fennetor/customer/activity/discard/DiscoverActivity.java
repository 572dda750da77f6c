/*
 * Hosts one discover fragment in a container and lets an event defer a refresh until the screen
 * resumes. setupView builds the fragment list and shows position 0 through switchTab. switchTab
 * adds the fragment if needed, then updateTabVisibility hides every other fragment. onEvent only
 * sets a flag; onResume consumes it and asks the fragment to mark a refresh. Pause and resume are
 * also reported to the analytics agent.
 */
package com.fennetor.customer.activity.discard;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.discover.DiscoverFragment;

import com.hyphenate.chatlinqu.R;
import com.fennetor.customer.parent.ParentActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoverActivity extends ParentActivity {

	/**
	 * Set by onEvent and cleared in onResume, so several events arriving before one resume produce
	 * a single refresh mark.
	 */
	public boolean needSetTab = false;
	public DiscoverFragment discoverFragment;

	public List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	public void setupView() {
		getSupportActionBar().hide();

		// decoverFragment
		discoverFragment = new DiscoverFragment();
		fragments.add(discoverFragment);

		getSupportActionBar().hide();
		switchTab(0);
	}

	/**
	 * position indexes fragments, which holds only the fragment added in setupView, so position
	 * must be 0.
	 */
	public void switchTab(int position) {
		final Fragment frag = fragments.get(position);
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		if (frag.isAdded()) {
			// An already-added fragment is not added again; only its onResume is called directly.
			frag.onResume();
		} else {
			trans.add(R.id.fab, frag);
		}
		updateTabVisibility(position);
		trans.commit();

	}

	/**
	 * Commits a separate show-or-hide transaction for each fragment, so only index i stays
	 * visible.
	 */
	public final void updateTabVisibility(int i) {
		for (int j = 0; j < fragments.size(); j++) {
			Fragment frag = fragments.get(j);
			FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
			if (i == j)
				trans.show(frag);
			else
				trans.hide(frag);

			trans.commit();
		}
	}

	@Override
	public void setupResponse(int requestCode, int rspCode, HashMap hm) {
	}

	@Override
	public void sendRequest() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.activity_discover);

	}

	@Override
	public void onEvent(int eid, Object event) {
		switch (eid) {
		// Switch the fragment's tab on the next resume
		case 110:
			needSetTab = true;
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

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
		if (needSetTab) {
			needSetTab = false;
			if (discoverFragment != null) {
				Log.e("TAG", "discoverFragment.setCurTab(2);");
				discoverFragment.markRefreshNeeded(2);
			}

		}
	}

}
