/*
 * Binds address rows for a ResultListAdapter, whose rows arrive as maps carrying the UserAddress
 * under the "oriObj" key. Each row shows the community, the street with an optional door number,
 * and a tag. Mode 1 also shows the distance from the current address, and any other mode hides the
 * distance view. Text is set through the inherited navigator, and the layout is inflated with the
 * inherited mInflater.
 */
package app.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.common.UserManager;
import app.common.PriceFormatter;
import app.core.ResultListAdapter;

import com.hyphenate.chatlinqu.R;
import com.welrotra.datatype.UserAddress;

import java.util.ArrayList;
import java.util.Map;

public class NearbyAddressAdapter extends ResultListAdapter {
	public int mode = 0;

	public NearbyAddressAdapter(Context context,
			ArrayList<Map<String, Object>> data, int mode) {
		super(context, data);
		this.mode = mode;
	}

	@Override
	public View inflateItemView(int position, View convertView,
			Map<String, Object> data) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.address_round_item, null);
		}
		final UserAddress uAddress = (UserAddress) (data.get("oriObj"));
		navigator.setViewText(convertView, R.id.community_txt, uAddress.getCommunityName());

		// When present, the door number follows the street after one space: street "X" with door
		// "12" shows "X 12".
		if (!TextUtils.isEmpty(uAddress.getDoorNumber())) {
			navigator.setViewText(convertView, R.id.uaddress_txt,
					uAddress.getStreet() + " " + uAddress.getDoorNumber());
		}else{
			navigator.setViewText(convertView, R.id.uaddress_txt,
					uAddress.getStreet());
		}
		
		// An empty tag is written as "", so a recycled row drops the previous tag.
		if(!TextUtils.isEmpty(uAddress.getTag())){
			navigator.setViewText(convertView, R.id.tag_txt, uAddress.getTag());
		}else{
			navigator.setViewText(convertView, R.id.tag_txt, "");
		}

		if (mode == 1) {
			convertView.findViewById(R.id.distance_txt).setVisibility(
					View.VISIBLE);
			// A non-null navigation distance is shown as it is; only a null one is computed from
			// the two coordinate pairs.
			String distance = String.valueOf(uAddress.getNavDistance());
			// Cleared first, so that when the coordinate check fails a recycled row doesn't keep a
			// stale distance.
			navigator.setViewText(convertView, R.id.distance_txt, "");
			// The current address must have non-null coordinates. A zero on either axis leaves
			// the distance text empty.
			if(UserManager.getCurrentAddress().getLatitude().doubleValue() != 0 && 
					UserManager.getCurrentAddress().getLongitude().doubleValue() != 0 && 
					uAddress.getLatitude() != null && 
					uAddress.getLongitude() != null){			
				if(null == uAddress.getNavDistance()){
					distance = PriceFormatter.formatDistance(UserManager.getCurrentAddress().getLatitude(), 
							UserManager.getCurrentAddress().getLongitude(), uAddress.getLatitude(), 
							uAddress.getLongitude());
				}
				String distanceUnit = UserManager.getSession().getApplication().getResources().getString(R.string.distance_unit);			
				navigator.setViewText(convertView, R.id.distance_txt, distance + distanceUnit);
			} 
			
		} else {
			convertView.findViewById(R.id.distance_txt).setVisibility(View.GONE);

		}

		return convertView;
	}
}
