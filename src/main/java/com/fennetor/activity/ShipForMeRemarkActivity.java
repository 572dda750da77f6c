/*
 * Edits an order remark. Text passed in as the screen's parameter pre-fills the field with the
 * cursor at its end, and confirming sends whatever is typed, empty included, to ShipForMeActivity
 * as event 1 and closes the screen.
 */
package com.fennetor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.framework.core.event.recever.EventBus;
import com.framework.core.view.annotation.ViewInject;
import com.framework.core.view.annotation.event.OnClick;
import com.fennetor.frame.ParentActivity;

/**
 * 备注信息 
 */
public class ShipForMeRemarkActivity extends ParentActivity
{
	@ViewInject(R.id.remark_input)
	public EditText remarkEdit;

	
	@OnClick(R.id.confirm_btn)
	public void doConfirm(View view)
	{
		String remark = remarkEdit.getText().toString();
        EventBus.createtInstance().sendEvent(ShipForMeActivity.class, 1, remark);
		
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		init(R.layout.activity_ship_for_me_remark);
	}
	

	@Override
	public void setupView() {
		showTitleOnly("添加备注", true);
	}
	
	
	

	@Override
	public void onClick(View v) {
	}

	@Override
	public void sendRequest() {
		
	}

	@Override
	public void onResume() {
		super.onResume();

		
		
	}

	@Override
	public void setupData() 
	{

		// An empty or absent parameter leaves the field blank.
		if( !TextUtils.isEmpty(getParam()) )
		{
			remarkEdit.setText(getParam());
			remarkEdit.setSelection(getParam().length());
		}
	}

}
