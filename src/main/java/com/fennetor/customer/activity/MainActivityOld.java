/*
 * Hosts five tab fragments in one content container and switches between them from tab clicks,
 * events and activity results. setupView creates the fragments in tab order. selectTab adds a
 * fragment the first time it is chosen, hides the others, and highlights that tab's label.
 * onResume shows an unread dot from two preference flags and carries out a switch to the second
 * tab that event 110 only recorded. Leaving takes two back presses, the first of which sets
 * exitPending and posts a delayed message to MainTabHandler.
 */
package com.fennetor.customer.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.solreza.core.view.annotation.ViewInject;
import com.solreza.core.view.annotation.event.OnClick;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.fruit.R;
import com.welrotra.FenneTorApp;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.UserManager;
import unnamed.CartFragment;
import app.discover.DiscoverFragment;
import app.home.ui.HomeFragment;
import app.home.ui.MineFragment;
import unnamed.OrderFragment;

public class MainActivityOld extends ParentActivity {

	/**
	 * Only four tab images are injected; the fifth tab has a click handler but no field, so
	 * selecting it disables none of them.
	 */
	@ViewInject(R.id.tab1_image)
	private View tab1Image;
	@ViewInject(R.id.tab2_image)
	private View tab2Image;
	@ViewInject(R.id.tab3_image)
	private View tab3Image;
	@ViewInject(R.id.tab4_image)
	private View tab4Image;

	HomeFragment homeFragment;
	DiscoverFragment discoverFragment;
	OrderFragment orderFragment;
	/**
	 * Set by event 110 and cleared in onResume, which then opens tab 1 and asks the discover
	 * fragment for its sub-tab 2.
	 */
	private boolean flag = false;

	@Override
	public void sendRequest() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.activity_main12);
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
		SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(MainActivityOld.this);
		// Either preference key being true counts as having a new message.
		boolean has_new_message=sp.getBoolean("KEY_HAS_NEW_MESSAGE", false)||sp.getBoolean("KEY_HAS_HUANXIN_MESSAGE_FROM_CS", false);
		if(has_new_message){
			// The dot stays hidden for a signed-in user with a null account id, even with
			// messages; with no current user it is shown.
			if(UserManager.getCurrentUser()!=null&&UserManager.getCurrentUser().getAccountId()==null){
				findViewById(R.id.unredPoint).setVisibility(View.INVISIBLE);
			}else{
				findViewById(R.id.unredPoint).setVisibility(View.VISIBLE);
			}
		}else{
			findViewById(R.id.unredPoint).setVisibility(View.INVISIBLE);
		}
		if(flag){
			flag=false;
			selectTab(1);
			if(discoverFragment!=null){
				Log.e("TAG", "discoverFragment.setCurTab(2);");
				discoverFragment.setCurTab(2);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void setupResponse(int id, int errorCode, HashMap response) {
	}

	@Override
	public void setupView() {
		// The fragments list must be filled before selectTab(0), because selectTab indexes it and
		// calls onPause on the current fragment.
		this.getSupportActionBar().hide();
		initViews();
		homeFragment = new HomeFragment();
		fragments.add(homeFragment);
		discoverFragment = new DiscoverFragment();
		fragments.add(discoverFragment);
		// Kept in a field so onActivityResult can forward order results to it.
		orderFragment = OrderFragment.newInstance(0);
		fragments.add(orderFragment);
		fragments.add(new CartFragment());
		fragments.add(new MineFragment());
		selectTab(0);
		this.getSupportActionBar().hide();
	}

	@OnClick(R.id.tab1_image)
	public void doTab1(View v) {
		selectTab(0);
	}

	@OnClick(R.id.tab2_image)
	public void doTab2(View v) {
		selectTab(1);
	}

	@OnClick(R.id.tab3_image)
	public void doTab3(View v) {
		selectTab(2);
	}

	@OnClick(R.id.tab4_image)
	public void doTab4(View v) {
		selectTab(3);
	}

	@OnClick(R.id.tab5_image)
	public void doTab5(View v) {
		selectTab(4);
	}

	/**
	 * A fragment's index in this list is its tab index: 0 home, 1 discover, 2 orders, 3 cart, 4
	 * mine.
	 */
	public List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Starts at 0, so the first selectTab(0) treats home as both the outgoing and the incoming
	 * fragment.
	 */
	private int currentTab = 0;

	private Fragment currentFragment() {
		return fragments.get(currentTab);
	}

	/**
	 * Commits a separate transaction per fragment, showing only the chosen one, then records it as
	 * current.
	 */
	private void showOnlyTab(int tabIx) {
		for (int i = 0; i < fragments.size(); i++) {
			Fragment f = fragments.get(i);
			FragmentTransaction trans = getSupportFragmentManager()
					.beginTransaction();
			if (tabIx == i) {
				trans.show(f);
			} else {
				trans.hide(f);

			}
			trans.commit();
		}
		currentTab = tabIx;
	}

	/**
	 * The outgoing fragment's onPause and an already added target's onResume are called directly.
	 * A new target is added in a transaction that is committed after showOnlyTab's.
	 */
	public void selectTab(int tabIx) {
		Fragment f = fragments.get(tabIx);
		FragmentTransaction trans = getSupportFragmentManager()
				.beginTransaction();
		currentFragment().onPause();
		if (f.isAdded()) {
			f.onResume();
		} else {
			trans.add(R.id.tab_content, f);
		}
		showOnlyTab(tabIx);
		trans.commit();
		// The chosen tab's label gets colorPrimary and its image is disabled; the other labels get
		// a fixed dark gray.
		switch (tabIx) {
		case 0:
			tab1Image.setEnabled(false);
			tab2Image.setEnabled(true);
			tab3Image.setEnabled(true);
			tab4Image.setEnabled(true);
			((TextView) findViewById(R.id.tab1_text))
					.setTextColor(getResources().getColor(R.color.colorPrimary));
			((TextView) findViewById(R.id.tab2_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab3_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab4_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab5_text))
					.setTextColor(Color.parseColor("#222222"));
			break;
		case 1:
			tab1Image.setEnabled(true);
			tab2Image.setEnabled(false);
			tab3Image.setEnabled(true);
			tab4Image.setEnabled(true);
			((TextView) findViewById(R.id.tab1_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab2_text))
					.setTextColor(getResources().getColor(R.color.colorPrimary));
			((TextView) findViewById(R.id.tab3_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab4_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab5_text))
					.setTextColor(Color.parseColor("#222222"));
			break;
		case 2:
			tab1Image.setEnabled(true);
			tab2Image.setEnabled(true);
			tab3Image.setEnabled(false);
			tab4Image.setEnabled(true);
			((TextView) findViewById(R.id.tab1_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab2_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab3_text))
					.setTextColor(getResources().getColor(R.color.colorPrimary));
			((TextView) findViewById(R.id.tab4_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab5_text))
					.setTextColor(Color.parseColor("#222222"));
			break;
		case 3:
			tab1Image.setEnabled(true);
			tab2Image.setEnabled(true);
			tab3Image.setEnabled(true);
			tab4Image.setEnabled(false);
			((TextView) findViewById(R.id.tab1_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab2_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab3_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab4_text))
					.setTextColor(getResources().getColor(R.color.colorPrimary));
			((TextView) findViewById(R.id.tab5_text))
					.setTextColor(Color.parseColor("#222222"));
			break;
		// Tab 5 has no injected image, so all four images stay enabled here.
		case 4:
			tab1Image.setEnabled(true);
			tab2Image.setEnabled(true);
			tab3Image.setEnabled(true);
			tab4Image.setEnabled(true);
			((TextView) findViewById(R.id.tab1_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab2_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab3_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab4_text))
					.setTextColor(Color.parseColor("#222222"));
			((TextView) findViewById(R.id.tab5_text))
					.setTextColor(getResources().getColor(R.color.colorPrimary));
			break;
		}
	}

	/**
	 * True between a first back press and the handler's message, which is posted 1500 ms after
	 * that press.
	 */
	public boolean exitPending = false;
	Handler exitHandler = new MainTabHandler(this);

	/**
	 * A second back press while exitPending is set marks the app as not running and finishes this
	 * activity.
	 */
	public void onBackPressed() {
		if (exitPending) {
			FenneTorApp.getInstance().setRunning(false);
			finish();
		} else {
			toastUtil.showMsg("再按一次退出示例应用");
			exitPending = true;
			exitHandler.sendEmptyMessageDelayed(0, 1500);
		}
	}

	/**
	 * Event 110 only sets the flag handled in onResume; event 111 switches to the orders tab at
	 * once.
	 */
	@Override
	public void onEvent(int whatAction, Object data) {
		if (whatAction == 110) {
			flag=true;
		}else if(whatAction == 111){
			selectTab(2);
			
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request 7 with RESULT_OK, data and a false "hxloginSucceed" extra, this opens the
		// dialer with the session phone number filled in; ACTION_DIAL places no call.
		if (requestCode == 7 && resultCode == RESULT_OK && data!=null&&!data.getExtras().getBoolean("hxloginSucceed")) {
			Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + UserManager.getSession().getPhone()));
			startActivity(dial);
		}
		// Results for requests 2108 and 2008 go to the order fragment, if it exists.
		if ((requestCode == 2108 || requestCode==2008)
				&& resultCode == RESULT_OK) {
			if(orderFragment!=null){
				orderFragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

}
