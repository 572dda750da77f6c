/*
 * Shows a form with product and address edit boxes and a confirm link; the link's click listener
 * receives the activity, and the static getters let it read both boxes.
 */
package com.fennetor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fennetor.fruit.R;


public class SuiyigouActivity extends BaseActionBarActivity {

	private EditText productEdit;
	
	public static EditText getProductEdit(SuiyigouActivity activity) {
		return activity.productEdit;
	}

	public static EditText getAddressEdit(SuiyigouActivity activity) {
		return activity.addressEdit;
	}

	private EditText addressEdit;
	private View gotoConfirmView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText("随意购");
		init(R.layout.suiyigou);
		addressEdit = (EditText) findViewById(R.id.et_address);
		productEdit = (EditText) findViewById(R.id.et_product);
		gotoConfirmView = findViewById(R.id.tv_goto_confirm);
		gotoConfirmView.setOnClickListener(new GotoConfirmClickListener(this));
	}
}
