/*
 * Collects a product name and submits it through AddPreferProductAction on a background AsyncTask.
 * Submission only starts when the field is not empty. The request carries the current user's id,
 * the typed name and the MERCHANT_ID intent extra, which is 0 when absent. On STATUS 0 a dialog
 * appears whose button closes the screen; any other status shows the server's STATUS_MESSAGE in a
 * toast.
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

import app.action.AddPreferProductAction;
import app.action.ProtocolAction;
import app.common.UserManager;

import java.util.HashMap;
import java.util.Map;

public class UploadProductActivity extends BaseActionBarActivity {

	public EditText productNameInput;

	/**
	 * The loading indicator is shown before the request and dismissed when the result arrives, so
	 * every execution pairs one show with one dismiss.
	 */
	public class UploadTask extends AsyncTask<String, Void, Map<String, Object>> {
		@Override
		public void onPreExecute() {
			showLoading();
			super.onPreExecute();
		}
		@Override
		public Map<String, Object> doInBackground(String... params) {
			ProtocolAction action = AddPreferProductAction.getInstance();
			Map<String, Object> body = new HashMap<String, Object>();
			body.put("USER_ID", UserManager.getCurrentUser().getId());
			// The name is read when the background step runs, so it reflects the field's text at
			// that moment.
			body.put("NAME", productNameInput.getText().toString());
			body.put("MERCHANT_ID",
					getIntent().getLongExtra("MERCHANT_ID", 0));
			return action.execute(body);
		}
		@Override
		public void onPostExecute(Map<String, Object> result) {
			dismissLoading();
			int status = (Integer) result.get("STATUS");
			if (status == 0) {
				new AlertDialog.Builder(UploadProductActivity.this)
						.setTitle("上传成功")
						.setIcon(R.drawable.ic_launcher)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										finish();
									}
								}).create().show();
			} else {
				String tip = (String) result.get("STATUS_MESSAGE");
				Toast.makeText(UploadProductActivity.this, tip,
						Toast.LENGTH_LONG).show();
			}
		}		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitle("上传我想要的商品");
		init(R.layout.activity_upload_product);
		this.productNameInput = (EditText) this
				.findViewById(R.id.product_name_input);
		findViewById(R.id.btnSummit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the exact empty string is rejected; a name of spaces passes and is sent.
				if (UploadProductActivity.this.productNameInput.getText()
						.toString().equals("")) {
					Toast.makeText(UploadProductActivity.this, "请输入商品名称",
							Toast.LENGTH_SHORT).show();
					return;
				}
				new UploadTask().execute();
			}
		});
	}
}
