/*
 * Lets a user suggest a merchant by name and address. The name may be prefilled from the NAME
 * extra and must not be empty. Tapping upload starts SubmitMerchantTask, which shows a loading
 * indicator and sends the user id, name and address through AddPreferMerchantAction. It then shows
 * a success dialog that closes the screen, or a toast with the server's message.
 */
package com.fennetor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.hyphenate.easeui.R;

import app.action.AddPreferMerchantAction;
import app.action.ProtocolAction;
import app.common.UserManager;

import java.util.HashMap;
import java.util.Map;

public class UploadMerchantActivity extends BaseActionBarActivity{
	
	public EditText nameInput;
	public EditText addressInput;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setActionBarTitle("上传我想要的商家");
		init(R.layout.activity_upload_merchant);
		
		String merchantName = getIntent().getStringExtra("NAME");
		
		addressInput = (EditText)findViewById(R.id.address);
		nameInput = (EditText)findViewById(R.id.merchantName);
		if(merchantName != null){
			nameInput.setText(merchantName);
		}
		
		findViewById(R.id.upload).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the name is required; an empty address is sent as an empty string.
				if(nameInput.getText().toString().equals("")){
					Toast.makeText(UploadMerchantActivity.this, "请输入商家名称", Toast.LENGTH_SHORT).show();
					return;
				}
				
				SubmitMerchantTask task = new SubmitMerchantTask();
				task.execute();
			}
		});
	}
	
	/**
	 * Sends the request off the main thread; only the result handling, which changes the UI, runs
	 * on the main thread.
	 */
	public class SubmitMerchantTask extends AsyncTask<String, Void, Map<String, Object>>{
		@Override
		public Map<String, Object> doInBackground(String... arg0) {
			ProtocolAction action = AddPreferMerchantAction.getInstance();
			
			Map<String, Object> map = new HashMap<String, Object>();
			// The input text is read at the moment the task runs, so the request sends whatever
			// the fields hold then.
			map.put("USER_ID", UserManager.getCurrentUser().getId());
			map.put("NAME", nameInput.getText().toString());
			map.put("ADDRESS", addressInput.getText().toString());
			Map<String, Object> result = action.execute(map);
			return result;
		}
		
		@Override 
		public void onPostExecute(Map<String, Object> result){
			dismissLoading();
			// STATUS 0 means success; any other status shows STATUS_MESSAGE and leaves the screen
			// open so the user can try again.
			int status = (Integer)result.get("STATUS");
			if(status == 0){
				new AlertDialog.Builder(UploadMerchantActivity.this).setTitle("上传成功").setIcon(R.drawable.ic_launcher).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						finish();
					}
				}).create().show();
				return;
			}
			
			String message = (String)result.get("STATUS_MESSAGE");
			Toast.makeText(UploadMerchantActivity.this, message, Toast.LENGTH_LONG).show();
		}
		
		@Override
		public void onPreExecute(){
			showLoading();			
			super.onPreExecute();
		}
	}

}
