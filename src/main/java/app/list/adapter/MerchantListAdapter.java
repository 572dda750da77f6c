/*
 * Renders merchants as detailed search rows with address, hometown, a certification summary, cover
 * and avatar images, distance, credit score, tag badges and activity lines parsed from JSON. Rows
 * reuse views through a ViewHolder, but several views are still looked up with findViewById on
 * each bind. Every optional view is explicitly shown or hidden, so recycled rows never keep stale
 * state. Data arrives only by appending pages through addMerchants, which refreshes the list.
 */
package app.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.common.wrapper.UIHelper;
import com.hyphenate.chatlinqu.R;
import com.welrotra.datatype.Merchant;

import app.common.UserManager;
import app.common.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantListAdapter extends BaseAdapter {

	public Activity activity;
	public LayoutInflater inflater;
	public List<Merchant> merchants = new ArrayList<Merchant>();
	public UIHelper imageHelper;
	public int position = 0;
	public boolean visible = true;

	public MerchantListAdapter(Activity a) {
		activity = a;
		inflater = (LayoutInflater) UserManager.getSession().getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// imageHelper loads only the cover image; the avatar goes through
		// UserManager.loadDefaultImage instead.
		imageHelper = new UIHelper(a);
	}

	public void addMerchants(List<Merchant> m) {
		if (m != null) {
			merchants.addAll(m);
			this.notifyDataSetChanged();
		}
	}

	public int getPosition() {
		return position;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public int getCount() {
		return merchants.size();
	}

	@Override
	public Object getItem(int position) {
		Object objects = null;
		// Out-of-range positions give null rather than throwing.
		if (position >= 0 && position < merchants.size()) {
			objects = merchants.get(position);
		}
		return objects;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public boolean isEmpty() {
		return merchants == null || merchants.size() == 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView == null ){
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.search_merchant_item, null);
			viewHolder.avatar = (ImageView) convertView.findViewById(R.id.image_avatar);
			viewHolder.coverImage = (ImageView) convertView.findViewById(R.id.cover_image);
			viewHolder.distanceText = (TextView) convertView.findViewById(R.id.text_distance);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.text_name);
			viewHolder.creditText = (TextView) convertView.findViewById(R.id.scoreTextView);
			viewHolder.hometownText = (TextView) convertView.findViewById(R.id.text_hometown);
			viewHolder.addressText = (TextView) convertView.findViewById(R.id.text_distances_detail);
			viewHolder.certText = (TextView) convertView.findViewById(R.id.text_vip_property);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// The separator is hidden only for the first row, so no divider appears above the top
		// item.
		if (position == 0) {
			convertView.findViewById(R.id.seperate_container).setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.seperate_container).setVisibility(View.VISIBLE);
		}

		final Merchant merchant = merchants.get(position);
		
		// A null address becomes empty, and a leading 中国 is dropped by cutting the first two
		// characters, so only the part after it shows.
		String address = merchant.getAddress() == null ? "" : merchant.getAddress();
		if (address.startsWith("中国")) {
			address = address.substring(2, address.length());
		}
		viewHolder.addressText.setText(address);
		
		String hometown = "暂无";
		if(merchant.getMerchantProfile()!=null && !TextUtils.isEmpty(merchant.getMerchantProfile().getHometown()))
		{
			// Slashes become spaces, e.g. "A/B" shows as "A B"; a missing profile or an empty
			// hometown keeps the 暂无 fallback.
			hometown = merchant.getMerchantProfile().getHometown().replace("/", " ");
		}
		viewHolder.hometownText.setText(hometown);
		
		// The certification text has four outcomes. It depends on whether both photo URLs are
		// non-empty, only the health one is, only the identity one is, or neither is. A merchant
		// with no profile also keeps this default.
		String cert = "暂无认证数据";
		if(merchant.getMerchantProfile()!=null)
		{
			String healthcertPhotoUrl = merchant.getMerchantProfile().getHealthCertPhotoUrl();
			String idCardPhotoUrl = merchant.getMerchantProfile().getIdentifyPhotoUrl();
			
			if(healthcertPhotoUrl!=null && !healthcertPhotoUrl.equals("") && 
					idCardPhotoUrl!=null && !idCardPhotoUrl.equals(""))
			{
				cert = "健康  •  实名认证";
			}
			else if(healthcertPhotoUrl!=null && !healthcertPhotoUrl.equals("")){
				cert = "健康认证";
			}
			else if(idCardPhotoUrl!=null && !idCardPhotoUrl.equals(""))
			{
				cert = "实名认证";
			}
		}
		viewHolder.certText.setText(cert);
		
		String coverImageUrl = merchant.getRectPhotoUrl();
		// Without a profile the avatar URL stays empty, and loadDefaultImage receives that empty
		// string.
		String avatarImageUrl = "";
		if(merchant.getMerchantProfile()!=null)
			avatarImageUrl = merchant.getMerchantProfile().getPortraitUrl();
		imageHelper.displayImage(viewHolder.coverImage, coverImageUrl);
		UserManager.loadDefaultImage(avatarImageUrl, viewHolder.avatar);
		viewHolder.nameText.setText(merchant.getName());

		// The distance string computed from the merchant's coordinates is followed by the unit
		// string resource, with no space between them.
		String distance = PriceFormatter.getDistance(merchant.getLatitude(), merchant.getLongitude());
		String unit = activity.getString(R.string.unit_distance);
		viewHolder.distanceText.setText((distance + unit));

		// A null or non-positive credit hides the credit icon and shows 0; a positive credit, e.g.
		// 87, shows "87" with the icon.
		if (merchant.getCredit() == null || merchant.getCredit() <= 0) {
			convertView.findViewById(R.id.image_credit).setVisibility(View.GONE);
			viewHolder.creditText.setText("0");
		} else {
			int score = merchant.getCredit();
			viewHolder.creditText.setText(score + "");
			convertView.findViewById(R.id.image_credit).setVisibility(View.VISIBLE);
		}

		// The display-tag badge only toggles visibility here; its text is not set.
		if (TextUtils.isEmpty(merchant.getDisplayTag())) {
			convertView.findViewById(R.id.new_text_tag).setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.new_text_tag).setVisibility(View.VISIBLE);
		}

		if (merchant.getIsNew()) {
			convertView.findViewById(R.id.text_tag).setVisibility(View.VISIBLE);
		} else {
			convertView.findViewById(R.id.text_tag).setVisibility(View.GONE);
		}

		final LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.activity_container);
		// removeAllViews runs only when there are activities. With none, the container is hidden,
		// so old children from a recycled row stay out of sight.
		if (merchant.getActivies() != null && merchant.getActivies().size() > 0) {
			convertView.findViewById(R.id.textView2).setVisibility(View.VISIBLE);
			layout.setVisibility(View.VISIBLE);
			layout.removeAllViews();
		} else {
			layout.setVisibility(View.GONE);
			convertView.findViewById(R.id.textView2).setVisibility(View.GONE);
		}

		// The loop condition checks the list for null again, so a merchant without activities adds
		// nothing.
		for (int i = 0; merchant.getActivies() != null && i < merchant.getActivies().size(); i++) {
			String s = merchant.getActivies().get(i);
			String tag = "";
			String name = "";
			int colorInt;
			// Each entry is a JSON string with tag, text and color keys. A missing key or a bad
			// colour skips the entry, so no line is inflated for it.
			try {
				JSONObject json = new JSONObject(s);
				tag = json.getString("tag");
				name = json.getString("text");
				// The colour must be six hex digits and is made opaque, e.g. "1e90ff" becomes
				// "#ff1e90ff". Color.parseColor throws IllegalArgumentException on other forms,
				// and such an entry is skipped.
				String color = "#ff" + json.getString("color");
				colorInt = Color.parseColor(color);
			} catch (JSONException e) {
				e.printStackTrace();
				continue;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				continue;
			}

			// 添加活动信息
			LinearLayout line = (LinearLayout) inflater.inflate(R.layout.item_merch_activity, null);
			// Each activity line fills the container's width, with margins of 10 and 5 in pixels,
			// since setMargins takes pixels.
			LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(10, 5, 10, 5);
			layout.addView(line, lp);

			TextView tagTextView = (TextView) line.findViewById(R.id.tv_title);
			tagTextView.setText(tag);
			tagTextView.setBackgroundResource(R.drawable.background_merch_tag);
			// mutate gives this view its own drawable state, so setting the colour does not tint
			// other views that share the same background resource.
			GradientDrawable gd = (GradientDrawable) tagTextView.getBackground().mutate();
			gd.setColor(colorInt);
			TextView textView = (TextView) line.findViewById(R.id.tv_content);
			textView.setText(name);

		}
		return convertView;
	}
	
	public class ViewHolder{
		public ImageView avatar;
		public ImageView coverImage;
		public TextView distanceText;
		public TextView nameText;
		public TextView creditText;
		public TextView hometownText;
		public TextView addressText;
		public TextView certText;
	}
	
}
