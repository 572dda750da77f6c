/*
 * Shows a growing list of merchants. Each row is an ItemHomeMerchantLineView fed with the merchant
 * after UserDataConverter converts it and a WrapperObj wraps it. Callers append pages through
 * addMerchants or empty the list with clearMerchants, and both refresh the list view. Tapping a
 * row follows the merchant's link URL when it has one and otherwise opens its product screen.
 */
package app.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.common.wrapper.UIHelper;
import com.hyphenate.chatlinqu.R;
import com.fennetor.widget.item.home.ItemHomeMerchantLineView;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.Merchant;
import com.welrotra.datatype.converter.UserDataConverter;

import app.common.UserManager;
import app.common.IntentNavigator;
import app.common.UrlRouter;

import java.util.ArrayList;
import java.util.List;

public class MerchantLineAdapter extends BaseAdapter {

	public Activity activity;
	public LayoutInflater inflater;
	public List<Merchant> merchants = new ArrayList<Merchant>();
	public int position = 0;
	public boolean visible = true;

	public MerchantLineAdapter(Activity a) {
		activity = a;
		// The inflater comes from the session's application context, not from the activity passed
		// in.
		inflater = (LayoutInflater) UserManager.getSession().getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		new UIHelper(a);
	}

	public void addMerchants(List<Merchant> m) {
		// A null page is ignored without a refresh; items are appended, so repeated pages
		// accumulate.
		if (m != null) {
			merchants.addAll(m);
			this.notifyDataSetChanged();
		}
	}
	
	public void clearMerchants() {
		merchants.clear();
		this.notifyDataSetChanged();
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
		// Out-of-range positions give null instead of throwing.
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
		// A new row inflates the layout and stores its line view in a holder kept as the view's
		// tag; a recycled row reads that holder back.
		if(convertView == null ){
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_huolangtouchang_merchant, null);
			viewHolder.lineView = (ItemHomeMerchantLineView) convertView.findViewById(R.id.item_merchant_line_view);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
    final Merchant merchant= merchants.get(position);
		WrapperObj wrapperObj = new WrapperObj();
		wrapperObj.setData(UserDataConverter.convert(merchant));
		viewHolder.lineView.bindData(wrapperObj);
		// The listener is set again on every bind, so a recycled row always acts on the merchant
		// it now shows, captured here as the final merchant.
		viewHolder.lineView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(merchant.getLinkUrl())) {
					UrlRouter.routeUrl(activity, merchant.getLinkUrl(), "");
				} else {
					IntentNavigator.startProduct(activity, merchant.getId(), merchant.getName());
				}
			}
		});
		return convertView;
	}

	public class ViewHolder{

		public ItemHomeMerchantLineView lineView;
	}
	
}
