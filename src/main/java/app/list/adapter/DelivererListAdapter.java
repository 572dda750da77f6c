/*
 * Lists delivery couriers with an avatar, name, average speed, order count, five-star rating and
 * blacklist marker. The list is filled with addDeliverers, shrunk with removeDeliverer or emptied
 * with clearDeliverers, and each change that happens calls notifyDataSetChanged. selectedIndex and
 * available are only stored and returned here; getView reads neither. Row views are cached in a
 * DelivererHolder tag, so recycled rows reuse them.
 */
package app.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.UserManager;

import com.hyphenate.chatlinqu.R;
import com.fennetor.widget.RoundCornerImageView;
import com.welrotra.datatype.DeliverUser;

import java.util.ArrayList;
import java.util.List;

public class DelivererListAdapter extends BaseAdapter {

	public LayoutInflater inflater = null;

	public List<DeliverUser> deliverers = new ArrayList<DeliverUser>();

	public Activity activity;

	public int selectedIndex = 0;

	public boolean available = true;

	public DelivererListAdapter(Activity activity) {
		this.activity = activity;
		// The inflater comes from the application held by the session. The activity is kept only
		// for loading the default avatar drawable.
		inflater = (LayoutInflater) UserManager.getSession().getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void addDeliverers(List<DeliverUser> deliverers) {
		// A null batch is ignored and no refresh is triggered.
		if (deliverers != null) {
			this.deliverers.addAll(deliverers);
			this.notifyDataSetChanged();
		}
	}

	public void clearDeliverers() {
		deliverers.clear();
		this.notifyDataSetChanged();
	}

	public void removeDeliverer(int index) {
		// Out-of-range indexes are ignored, which leaves the list and the view unchanged.
		if(index >= 0 && index < deliverers.size()){
			deliverers.remove(index);
			this.notifyDataSetChanged();
		}
	}
	
	public int getSelectedIndex() {
		return selectedIndex;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public void setSelectedIndex(int position) {
		selectedIndex = position;
	}

	@Override
	public int getCount() {
		return deliverers.size();
	}

	@Override
	public Object getItem(int position) {
		// The position must lie between 0 and getCount() minus 1, or List.get throws.
		return deliverers.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DelivererHolder holder = null;

		if (convertView == null) {
			holder = new DelivererHolder();
			convertView = inflater.inflate(R.layout.deliverer_list_item, null);
			holder.avatar = (RoundCornerImageView) convertView.findViewById(R.id.user_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_view);
			holder.speedView = (TextView) convertView.findViewById(R.id.speed_view);
			holder.ordersView = (TextView) convertView.findViewById(R.id.orders_view);
			holder.starsLayout = (LinearLayout) convertView.findViewById(R.id.stars_layout);

			holder.blacklistIcon = (ImageView) convertView.findViewById(R.id.blacklist_icon);
			
			convertView.setTag(holder);
		}
		else {
			holder = (DelivererHolder) convertView.getTag();
		}

		DeliverUser deliverer = deliverers.get(position);

		String photoUrl = deliverer.getSmallPhotoUrl();
		// Without a photo URL, both the background and the image are set to the default avatar.
		// This also replaces any photo left from a recycled row.
		if (!TextUtils.isEmpty(photoUrl)) {
			UserManager.loadThumbImage(photoUrl, holder.avatar);
		} else {
			holder.avatar.setBackgroundResource(R.drawable.default_user_photo);
			holder.avatar.setImageDrawable(activity.getResources().getDrawable(R.drawable.default_user_photo));
		}
		holder.nameView.setText(deliverer.getName());
		// A null speed or order count displays as 0, and the speed is truncated to a short.
		holder.speedView.setText("平均配送速度 " + (deliverer.getDeliverSpeed() == null ? 0 : deliverer.getDeliverSpeed().shortValue()));
		holder.ordersView.setText("接单量" + (deliverer.getOrderNumber() == null ? 0 : deliverer.getOrderNumber().intValue()));

		// All five stars are reset first, because a recycled row still shows the previous
		// courier's rating.
		for (int i = 0; i < 5; i++) {
			holder.starsLayout.getChildAt(i).setBackgroundResource(R.drawable.star_unselected);
		}
		// Quality is rounded to the nearest whole star: 3.6 becomes 4, which lights the first four
		// stars. A null quality lights none.
		int level = (int) Math.round(deliverer.getQuality() == null ? 0 : deliverer.getQuality().doubleValue());
		for (int i = 0; i < level; i++) {
			holder.starsLayout.getChildAt(i).setBackgroundResource(R.drawable.star_selected);
		}

		// A null blacklist flag counts as not blacklisted.
		if(deliverer.getIsBlackList() != null && deliverer.getIsBlackList()){
			holder.blacklistIcon.setVisibility(View.VISIBLE);
		} else {
			holder.blacklistIcon.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	@Override
	public boolean isEmpty() {
		// A null list also counts as empty.
		if (this.deliverers == null || this.deliverers.size() == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public class DelivererHolder {
		public RoundCornerImageView avatar;
		public TextView nameView;
		public TextView speedView;
		public TextView ordersView;
		public LinearLayout starsLayout;

		public ImageView blacklistIcon;
	}

}
