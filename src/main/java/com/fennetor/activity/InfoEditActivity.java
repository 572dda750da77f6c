/*
 * Shows a single text field prefilled from the launching intent and titled from its extras, with a
 * done button that calls onConfirm; page start and end are reported to Umeng analytics around
 * resume and pause.
 */
package com.fennetor.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;

/**
 * 修改缓冲页
 */
public class InfoEditActivity extends BaseActionBarActivity {
	public EditText inputField;
	public int inputType=0;
	public View confirmButton;

	public void onClickBack(View view) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.activity_info_edit);
		// The extras must be present and carry a non-null prefill, since its length places the
		// cursor at the end of the text.
		Bundle bundle=getIntent().getExtras();
		String title=bundle.getString("title");
		String prefill=bundle.getString("prefill");
		inputType=bundle.getInt("type");
		setPageTitle(title);
		inputField=(EditText) findViewById(R.id.f_content);
		inputField.setText(prefill);
		inputField.setSelection(prefill.length());
		confirmButton=findViewById(R.id.btn_done);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onConfirm();
				
			}
		});
		// A type of 2 switches the field to the phone keypad; any other value keeps the layout's
		// input type.
		if(inputType==2){
		    inputField.setInputType(InputType.TYPE_CLASS_PHONE);
		}
	}

	public void onConfirm() {
	}

	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onPageStart("InfoEditActivity");
	    MobclickAgent.onResume(this);          //统计时长    
    }
	
	@Override
    public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("InfoEditActivity");
	    MobclickAgent.onPause(this);
    }
}
