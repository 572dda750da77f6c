/*
 * Shows the MineFragment profile screen inside content_frame under a fixed title. A right-hand 客服
 * button logs an analytics event labelled 客服, then calls OrderNavigator to contact customer
 * service. onResume and onPause forward to MobclickAgent so the analytics library can track this
 * page's sessions.
 */
package com.fennetor.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.fennetor.fruit.R;
import com.umeng.analytics.MobclickAgent;

import app.common.OrderNavigator;
import app.common.Analytics;
import app.home.ui.MineFragment;

public class MyInfoActivity extends BaseActionBarActivity {
	MineFragment contentFragment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.activity_frame);
		setActionBarTitle("我的邻趣");
		setRightButton("客服", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Analytics.trackEventWithLabel(MyInfoActivity.this,"me_addition1","客服");
				OrderNavigator.getInstance().contactCustomerService(MyInfoActivity.this);
			}
		});
		contentFragment = new MineFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// Uses replace rather than add, so content_frame holds only this fragment.
		fragmentTransaction.replace(R.id.content_frame, contentFragment);
		fragmentTransaction.commit();
	}

	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
