/*
 * Single-line text editor screen. The caller supplies the title, hint and starting text as extras,
 * and confirming returns the entered text in the et_content extra with RESULT_OK.
 */
package com.fennetor.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.solreza.core.view.annotation.ViewInject;
import com.fennetor.customer.R;
import com.fennetor.customer.parent.ParentActivity;

public class EditLineActivity extends ParentActivity {
	@ViewInject(R.id.et_content)
	public EditText contentEdit;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.avaiable_button) {
			// Empty input shows a message and returns before super.onClick, so the screen stays
			// open.
			if (TextUtils.isEmpty(contentEdit.getText())) {
				uiHelper.showMsg("请输入内容");
				return;
			}else{
			Intent intent = new Intent();
			
			intent.putExtra("et_content", contentEdit.getText().toString());
			Log.e("TAG","et_content in EditLineActivity = "+contentEdit.getText());
			setResult(RESULT_OK, intent);
			finish();
			}
		}

		// Reached for every other click, and also after finish() on a successful confirm.
		super.onClick(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.activity_edit_line);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void sendRequest() {
	}

	@Override
	public void setupData() {
		super.setupData();
	}

	@Override
	public void setupView() {
		getSupportActionBar().hide();
		String title = getIntent().getStringExtra("title");
		String hint = getIntent().getStringExtra("hint");
		String defaultContent = getIntent().getStringExtra("defaultContent");
		setupTitleBarWithText(title, "确定", true);
		// A missing hint becomes empty text; defaultContent is set as given.
		contentEdit.setHint(hint == null ? "" : hint);
		contentEdit.setText(defaultContent);
	}
}
