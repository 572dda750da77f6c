/*
 * A form screen that collects a phone number, address, product and price, with a pay-way checkbox,
 * and shows the current receipt address, contact name and phone. onCreate fills the receipt views
 * from UserManager.getCurrentAddress and attaches click listeners built with this activity.
 * onActivityResult fills those views again when request 2005 returns OK. The static getters hand
 * the form fields to code outside the class.
 */
package com.fennetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fennetor.fruit.R;
import com.welrotra.datatype.UserAddress;

import app.common.UserManager;

public class DaisongActivity extends BaseActionBarActivity {
	private EditText phoneEdit;
	private EditText addressEdit;
	private EditText productEdit;
	private EditText productPriceEdit;
	private TextView deliverAddressView;
	private TextView contactNameView;
	private TextView phoneNumberView;
	private View receiptInfoView;
    private CheckBox payWayCheckBox;

	private View confirmView;

	

	/**
	 * Static accessors take the activity as an argument and return its private fields, which are
	 * set only after onCreate runs.
	 */
	public static EditText getPhoneEdit(DaisongActivity daisongActivity) {
		return daisongActivity.phoneEdit;
	}

	public static EditText getAddressEdit(DaisongActivity daisongActivity) {
		return daisongActivity.addressEdit;
	}

	public static EditText getProductEdit(DaisongActivity daisongActivity) {
		return daisongActivity.productEdit;
	}

	public static EditText getProductPriceEdit(DaisongActivity daisongActivity) {
		return daisongActivity.productPriceEdit;
	}

	public static CheckBox getPayWayCheckBox(DaisongActivity daisongActivity) {
		return daisongActivity.payWayCheckBox;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitle("代送");
		init(R.layout.daisong);
		confirmView = this.findViewById(R.id.tv_goto_confirm);
        payWayCheckBox = (CheckBox) this.findViewById(R.id.cb_dest_payway);
		phoneEdit = (EditText) this.findViewById(R.id.et_phone);
		addressEdit = (EditText) this.findViewById(R.id.et_address);
		productEdit = (EditText) this.findViewById(R.id.et_product);
		productPriceEdit = (EditText) this.findViewById(R.id.et_product_price);
		deliverAddressView = (TextView) this
				.findViewById(R.id.tv_deliever_address);
		contactNameView = (TextView) this.findViewById(R.id.tv_contact_name);
		phoneNumberView = (TextView) this.findViewById(R.id.tv_phone_number);
		receiptInfoView = this.findViewById(R.id.ll_receipt_info);
		// The address views are filled once here and filled again only through onActivityResult.
		UserAddress address = UserManager.getCurrentAddress();
		deliverAddressView.setText(UserManager.fullAddress(address));
		contactNameView.setText(address.getContactName());
		phoneNumberView.setText(address.getContactPhone());
		receiptInfoView.setOnClickListener(new ReceiptInfoClickListener(this));
		confirmView.setOnClickListener(new DaisongConfirmClickListener(this));
	}
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {
		if (resultCode == RESULT_OK && data != null) {
			// Only request code 2005 is handled. The address is read again from UserManager
			// instead of from the returned Intent, which only has to be non-null.
			if(requestCode == 2005){
		        if (resultCode == RESULT_OK) {
		        	UserAddress address = UserManager.getCurrentAddress();
		            if (address != null) {
					      	//显示返回的收货地址
							deliverAddressView.setText(UserManager.fullAddress(address));
							contactNameView.setText(address.getContactName());
							phoneNumberView.setText(address.getContactPhone());
		            }
		        }
		    }
		}
		// Called for every result, so other request codes still reach the base class.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
