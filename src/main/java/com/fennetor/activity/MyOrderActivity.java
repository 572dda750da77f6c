/*
 * Hosts OrderListFragment as the order list screen, titled from my_orders, and sends both the back
 * intent and the hardware Back key to MainActivity. onResume and onPause report the page to
 * MobclickAgent. onActivityResult passes selected results on to the fragment.
 */
package com.fennetor.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;

import com.fennetor.customer.activity.MainActivity;
import com.fennetor.fruit.R;
import com.umeng.analytics.MobclickAgent;

import app.fragments.OrderListFragment;

public class MyOrderActivity extends BaseActionBarActivity {
	OrderListFragment orderFragment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		init(R.layout.activity_frame);
		setActionBarTitle(getString(R.string.my_orders));
	    setBackIntent(new Intent(MyOrderActivity.this, MainActivity.class));
	    orderFragment = new OrderListFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.content_frame, orderFragment);
		fragmentTransaction.commit();
		orderFragment.setHasOptionsMenu(true);//相应回调中获取menu

	}
	
	   @Override
       public boolean onKeyDown(int keyCode, KeyEvent event) {
               // Back is consumed here: MainActivity is started and this screen finishes, instead
               // of the default return to whatever launched it.
               if (keyCode == KeyEvent.KEYCODE_BACK) {
            	   startActivity(new Intent(this, MainActivity.class));
            	   finish();
            	   return true;
               }
               return super.onKeyDown(keyCode, event);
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request codes 2108 and 2008 with RESULT_OK reach the fragment, and only once the
		// fragment exists. Every result still goes to the superclass afterwards.
		if((requestCode ==2108||requestCode==2008)
				&&resultCode==RESULT_OK &&orderFragment!=null){
			orderFragment.onActivityResult(requestCode,resultCode,data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
