package com.fennetor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.welrotra.datatype.commerce.DaisongOrderItem;
import com.welrotra.datatype.commerce.Order;

import java.util.ArrayList;
import java.util.List;

import app.common.UserManager;

/**
 * "Go to confirm" of DaisongActivity: checks phone, address, product and price in that order (the
 * first failure toasts and stops), then passes the delivery as an Order to
 * DaisongPurchaseConfirmActivity. Cash on delivery checked gives dest pay way 1, otherwise 2.
 */
public class DaisongConfirmClickListener implements View.OnClickListener {

	public DaisongActivity activity;

	public DaisongConfirmClickListener(DaisongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = DaisongActivity.getPhoneEdit(activity).getText().toString();
		String address = DaisongActivity.getAddressEdit(activity).getText().toString();
		String product = DaisongActivity.getProductEdit(activity).getText().toString();
		String price = DaisongActivity.getProductPriceEdit(activity).getText().toString();
		if (!UserManager.isValidPhone(phone)) {
			Toast.makeText(activity, "请输入正确的收货人手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		if (address.equals("")) {
			Toast.makeText(activity, "请输入收货地址", Toast.LENGTH_SHORT).show();
			return;
		}
		if (product.equals("")) {
			Toast.makeText(activity, "请输入商品名称", Toast.LENGTH_SHORT).show();
			return;
		}
		if (price.equals("")) {
			Toast.makeText(activity, "请输入商品价格", Toast.LENGTH_SHORT).show();
			return;
		}
		double priceValue;
		try {
			priceValue = Double.parseDouble(price);
		} catch (NumberFormatException e) {
			Toast.makeText(activity, "请输入商品价格", Toast.LENGTH_SHORT).show();
			return;
		}
		DaisongOrderItem item = new DaisongOrderItem();
		item.setDestAddress(address);
		item.setDestPhone(phone);
		item.setProductName(product);
		item.setDestCity(UserManager.getCurrentAddress().getCity());
		item.setPrice(priceValue);
		List<DaisongOrderItem> items = new ArrayList<DaisongOrderItem>();
		items.add(item);
		Order order = new Order();
		order.setDaisongOrderItems(items);
		order.setDestPayway(DaisongActivity.getPayWayCheckBox(activity).isChecked() ? (byte) 1 : (byte) 2);
		Intent intent = new Intent(activity, DaisongPurchaseConfirmActivity.class);
		intent.putExtra("ORDER", order);
		activity.startActivity(intent);
	}
}
