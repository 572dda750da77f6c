package com.fennetor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.SuiyigouOrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * "Go to confirm" of the free-form order form: turns the product and purchase address typed in
 * SuiyigouActivity into a buy-anything order (type 3) and opens SuiyigouPurchaseConfirmActivity
 * with it. The product must not be empty.
 */
public class GotoConfirmClickListener implements View.OnClickListener {

	public SuiyigouActivity activity;

	public GotoConfirmClickListener(SuiyigouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String product = SuiyigouActivity.getProductEdit(activity).getText().toString().trim();
		String address = SuiyigouActivity.getAddressEdit(activity).getText().toString().trim();
		if (TextUtils.isEmpty(product)) {
			Toast.makeText(activity, "请输入要买的商品", Toast.LENGTH_SHORT).show();
			return;
		}
		SuiyigouOrderItem item = new SuiyigouOrderItem();
		item.setProductName(product);
		item.setPurchaseAddress(address);
		List<SuiyigouOrderItem> items = new ArrayList<SuiyigouOrderItem>();
		items.add(item);
		Order order = new Order();
		order.setType((byte) 3);
		order.setSuiyigouOrderItems(items);
		Intent intent = new Intent(activity, SuiyigouPurchaseConfirmActivity.class);
		intent.putExtra("ORDER", order);
		activity.startActivity(intent);
	}
}
