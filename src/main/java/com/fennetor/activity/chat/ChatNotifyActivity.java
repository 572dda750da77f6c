/*
 * When this screen opens, it looks through the contexts tracked by Controller for a MainActivity
 * instance and finishes at once in either branch. If one is found, it opens ChatGroupActivity for
 * the passed order id. Otherwise it stores the order id through setLastUpdateTime and restarts the
 * app at SplashActivity.
 */
package com.fennetor.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennetor.activity.SplashActivity;
import com.fennetor.customer.parent.ParentActivity;
import com.welrotra.FenneTorApp;
import com.taltalor.base.Controller;

import java.util.ArrayList;
import com.fennetor.fruit.R;

public class ChatNotifyActivity  extends ParentActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.activity_chat_notify);
		getSupportActionBar().hide();
		
		// the app is already running if MainActivity is still in the context list
		boolean alive = false;
		ArrayList<Context> cxtArray = Controller.getInstance().getCxtList();
		if (cxtArray != null && cxtArray.size() > 0) {
			for (Context context : cxtArray) {
				if ("MainActivity".equals(context.getClass().getSimpleName())) {
					alive = true;
					break;
				}
			}
		}

		// A missing "orderId" extra yields 0, which is forwarded in both branches.
		long orderId = getIntent().getLongExtra("orderId", 0);
		if (alive) {
			Intent intent = new Intent(this, ChatGroupActivity.class);
			intent.putExtra("orderId", orderId);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} else {
			FenneTorApp.getInstance().setLastUpdateTime(orderId);
			finish();
			Intent intent = new Intent(ChatNotifyActivity.this, SplashActivity.class);
			// NEW_TASK with CLEAR_TASK throws away any existing task stack, so the splash screen
			// starts a fresh task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}

		

	}

}
