/*
 * Shows a list of user addresses, each row with the community name, the city plus street, and a
 * distance from the point held in latitude and longitude. Callers append pages with addAddresses
 * and empty the list with clearAddresses. addAddresses reports the new total through the
 * onCountChanged hook before refreshing the list. getView binds rows through a cached
 * AddressHolder, so recycled views skip the findViewById lookups.
 */
package app.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.common.UserManager;
import app.common.PriceFormatter;

import com.hyphenate.chatlinqu.R;
import com.welrotra.datatype.UserAddress;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends BaseAdapter {

	public LayoutInflater inflater = null;
	public List<UserAddress> addresses = new ArrayList<UserAddress>();

	/**
	 * Reference point for distances; while either field is zero, getView leaves every distance
	 * text empty.
	 */
	public double latitude = 0;
	public double longitude = 0;

	public AddressListAdapter(Activity activity) {
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void addAddresses(List<UserAddress> addresses) {
		this.addresses.addAll(addresses);

		// Receives the total after appending, not the batch size: adding 5 addresses to 10 passes
		// 15.
		onCountChanged(this.addresses.size());

		this.notifyDataSetChanged();
	}

	/**
	 * Empties the list without calling onCountChanged.
	 */
	public void clearAddresses() {
		addresses.clear();

		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions return null instead of throwing.
		if (position >= 0 && position < addresses.size()) {
			return addresses.get(position);
		} else {
			return null;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressHolder holder = null;

		if (convertView == null) {
			holder = new AddressHolder();
			convertView = inflater.inflate(R.layout.address_list_item, null);
			holder.communityView = (TextView) convertView.findViewById(R.id.community_view);
			holder.streetView = (TextView) convertView.findViewById(R.id.street_view);
			holder.distanceView = (TextView) convertView.findViewById(R.id.distance_view);
			convertView.findViewById(R.id.arrow_view);


			convertView.setTag(holder);
		}
		else {
			holder = (AddressHolder) convertView.getTag();
		}

		UserAddress currentAddress = addresses.get(position);

		// A null or empty community name hides the view, so a recycled row doesn't show the
		// previous address's community.
		if (currentAddress.getCommunityName() != null && currentAddress.getCommunityName().length() > 0) {
			holder.communityView.setVisibility(View.VISIBLE);
			holder.communityView.setText(currentAddress.getCommunityName());

		} else {
			holder.communityView.setVisibility(View.GONE);
		}

		if (currentAddress != null) {
			String address = "";
			// A null city leaves the prefix empty. City and street are joined with no separator,
			// and the text is shown only when the street is non-empty.
			if (currentAddress.getCity() != null) {
				address = currentAddress.getCity();
			}


			if (currentAddress.getStreet() != null && currentAddress.getStreet().length() > 0) {
				address += currentAddress.getStreet();
				holder.streetView.setVisibility(View.VISIBLE);
				holder.streetView.setText(address);
			} else {
				holder.streetView.setVisibility(View.GONE);
			}

			// A navigation distance already on the address is shown as it is; only when it is null
			// is a distance computed from the reference point to the address.
			if (latitude != 0 && longitude != 0 && currentAddress.getLatitude() != null && currentAddress.getLongitude() != null) {
				String distance = String.valueOf(currentAddress.getNavDistance());
				if(null == currentAddress.getNavDistance()){
					distance = PriceFormatter.formatDistance(latitude, longitude, currentAddress.getLatitude(), currentAddress.getLongitude());
				}
				String distanceUnit = UserManager.getSession().getApplication().getResources().getString(R.string.distance_unit);
				holder.distanceView.setText(distance + distanceUnit);
			} else {
				// Cleared so that a recycled row doesn't keep another address's distance.
				holder.distanceView.setText("");
			}
		}
		return convertView;
	}

	/**
	 * Empty hook for subclasses, called from addAddresses with the new item count.
	 */
	public void onCountChanged(int count) { }

	@Override
	public long getItemId(int position) {
		return 0;
	}


	public class AddressHolder {
		public TextView communityView;
		public TextView streetView;
		public TextView distanceView;
	}

}
