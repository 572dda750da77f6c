package app.core.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.core.ResultListAdapter;

import com.hyphenate.chatlinqu.R;
import com.welrotra.datatype.UserAddress;

import java.util.ArrayList;
import java.util.Map;

/**
 * Rows of the user's common addresses: community, street with door number and tag. Each row map
 * holds its UserAddress under "oriObj".
 */
public class CommonAddressAdapter extends ResultListAdapter {

	public CommonAddressAdapter(Context context, ArrayList<Map<String, Object>> data) {
		super(context, data);
	}

	@Override
	public View inflateItemView(int position, View convertView, Map<String, Object> data) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.address_round_item, null);
		}
		UserAddress uAddress = (UserAddress) (data.get("oriObj"));
		navigator.setViewText(convertView, R.id.community_txt, uAddress.getCommunityName());
		if (!TextUtils.isEmpty(uAddress.getDoorNumber())) {
			navigator.setViewText(convertView, R.id.uaddress_txt,
					uAddress.getStreet() + " " + uAddress.getDoorNumber());
		} else {
			navigator.setViewText(convertView, R.id.uaddress_txt, uAddress.getStreet());
		}
		navigator.setViewText(convertView, R.id.tag_txt,
				TextUtils.isEmpty(uAddress.getTag()) ? "" : uAddress.getTag());
		convertView.findViewById(R.id.distance_txt).setVisibility(View.GONE);
		return convertView;
	}
}
