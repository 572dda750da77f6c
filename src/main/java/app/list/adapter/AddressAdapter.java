/*
 * Binds one saved user address per row, using the inflater and the navigator text setter inherited
 * from ResultListAdapter. Each row's map must hold a UserAddress under the key oriObj.
 */
package app.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.hyphenate.chatlinqu.R;
import com.welrotra.datatype.UserAddress;

import app.core.ResultListAdapter;

import java.util.ArrayList;
import java.util.Map;

public class AddressAdapter extends ResultListAdapter {

	public AddressAdapter(Context context, ArrayList<Map<String, Object>> itemList) {
		super(context, itemList);
	}

	@Override
	public View inflateItemView(int position, View convertView, Map<String, Object> data) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.address_item, null);
		}
		
		// The cast assumes oriObj holds a UserAddress; any other type fails with
		// ClassCastException.
		UserAddress userAddress = (UserAddress) data.get("oriObj");
		
		navigator.setViewText(convertView, R.id.text_community, userAddress.getCommunityName());
		if (!TextUtils.isEmpty(userAddress.getDoorNumber())) {
			// The door number follows the street after one space, e.g. "Main St" and "12" give
			// "Main St 12".
			navigator.setViewText(convertView, R.id.text_address, userAddress.getStreet() + " " + userAddress.getDoorNumber());
		} else {
			navigator.setViewText(convertView, R.id.text_address, userAddress.getStreet());
		}
		
		if (!TextUtils.isEmpty(userAddress.getTag())) {
			navigator.setViewText(convertView, R.id.text_address_tag, userAddress.getTag());
		} else {
			// The tag is cleared so that a recycled row does not keep the previous address's tag.
			navigator.setViewText(convertView, R.id.text_address_tag, "");
		}
		
		return convertView;
	}
	
}
