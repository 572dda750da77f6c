/*
 * A form for an order to be delivered on the user's behalf: the user enters the recipient's phone,
 * address, product name and price, while the current address from UserManager is shown and can be
 * edited through AddressCreateActivity. On submit, the fields are checked one at a time, and an
 * Order holding one DaisongOrderItem plus a pay-way byte is built. That Order is handed to
 * DaisongPurchaseConfirmActivity. Returning from address editing refreshes the shown address from
 * UserManager.
 */
package com.fennetor.activity.discard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fennetor.activity.AddressCreateActivity;
import com.fennetor.activity.BaseActionBarActivity;
import com.fennetor.activity.DaisongPurchaseConfirmActivity;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.DaisongOrderItem;
import com.welrotra.datatype.commerce.Order;

import app.common.UserManager;

import java.util.ArrayList;
import java.util.List;
import com.fennetor.fruit.R;

public class DaisongActivity extends BaseActionBarActivity {

	public EditText addressInput;
	public EditText productNameInput;
	public EditText priceInput;
	public EditText phoneInput;
	public View submitButton;
	public CheckBox cashOnDeliveryBox;
	public TextView addressView;
	public TextView phoneView;
	public TextView contactNameView;
	public View addressRow;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are handled only when they are OK and carry an intent; super is called in every
		// case.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
			// 2005 is the request code used when the address row opens AddressCreateActivity.
			case 2005: {
				if (resultCode == RESULT_OK) {
					// The address is read from UserManager, not from the result intent.
					final UserAddress address = UserManager.getCurrentAddress();
					if (address != null) {
						addressView.setText(UserManager.fullAddress(address));
						this.contactNameView.setText(address.getContactName());
						this.phoneView.setText(address.getContactPhone());
					}
				}
			}
				break;
			default:
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitle("代送");
		init(R.layout.daisong);
		submitButton = findViewById(R.id.tv_goto_confirm);
		cashOnDeliveryBox = (CheckBox) findViewById(R.id.cb_dest_payway);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		addressInput = (EditText) findViewById(R.id.et_address);
		productNameInput = (EditText) findViewById(R.id.et_product);
		priceInput = (EditText) findViewById(R.id.et_product_price);
		addressView = (TextView) findViewById(R.id.tv_deliever_address);
		contactNameView = (TextView) findViewById(R.id.tv_contact_name);
		phoneView = (TextView) findViewById(R.id.tv_phone_number);
		addressRow = findViewById(R.id.ll_receipt_info);
		// Requires a current address, because its contact name and phone are read with no null
		// check.
		UserAddress address = UserManager.getCurrentAddress();
		addressView.setText(UserManager.fullAddress(address));
		this.contactNameView.setText(address.getContactName());
		this.phoneView.setText(address.getContactPhone());

		addressRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DaisongActivity.this, AddressCreateActivity.class);
				intent.putExtra("DAISONG", true);
				intent.putExtra("ADDRESS", UserManager.getCurrentAddress());
				intent.putExtra("isFromAddrssManage", false);
				// The result returns to onActivityResult under 2005, which rereads the address.
				startActivityForResult(intent, 2005);
			}
		});

		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Checks run in a fixed order (phone, address, product, price), and the first
				// failure shows its toast and stops, so each tap shows at most one message.
				if (!UserManager.isValidPhone(phoneInput.getText().toString())) {
					Toast.makeText(DaisongActivity.this, "请输入正确的收货人手机号", Toast.LENGTH_SHORT).show();
					return;
				}
				// Only an exactly empty string is rejected here; text made of spaces passes.
				if (addressInput.getText().toString().equals("")) {
					Toast.makeText(DaisongActivity.this, "请输入收货地址", Toast.LENGTH_SHORT).show();
					return;
				}
				if (productNameInput.getText().toString().equals("")) {
					Toast.makeText(DaisongActivity.this, "请输入商品名称", Toast.LENGTH_SHORT).show();
					return;
				}
				if (priceInput.getText().toString().equals("")) {
					Toast.makeText(DaisongActivity.this, "请输入商品价格", Toast.LENGTH_SHORT).show();
					return;
				}

				final Order daisongOrder = new Order();
				DaisongOrderItem item = new DaisongOrderItem();
				item.setDestAddress(addressInput.getText().toString());
				item.setDestPhone(phoneInput.getText().toString());
				item.setProductName(productNameInput.getText().toString());
				// The destination city comes from the stored current address, not from the typed
				// address.
				item.setDestCity(UserManager.getCurrentAddress().getCity());
				// The price must parse as a double, e.g. "12.5" becomes 12.5; non-numeric text
				// shows a toast and stops.
				try {
					item.setPrice(Double.parseDouble(priceInput.getText().toString()));
				} catch (NumberFormatException e) {
					Toast.makeText(DaisongActivity.this, "请输入商品价格", Toast.LENGTH_SHORT).show();
					return;
				}
				List<DaisongOrderItem> items = new ArrayList<DaisongOrderItem>();
				items.add(item);
				daisongOrder.setDaisongOrderItems(items);
				// A checked box sets pay way 1 and an unchecked box sets 2.
				if (cashOnDeliveryBox.isChecked()) {
					daisongOrder.setDestPayway((byte) 1);
				} else {
					daisongOrder.setDestPayway((byte) 2);
				}

				Intent intent = new Intent(DaisongActivity.this, DaisongPurchaseConfirmActivity.class);
				// Putting the Order as an extra requires it to be Serializable or Parcelable.
				intent.putExtra("ORDER", daisongOrder);
				startActivity(intent);
			}
		});
	}

}
