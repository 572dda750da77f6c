package app.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.hyphenate.chatlinqu.R;
import com.welrotra.datatype.UserAddress;

import app.core.ResultListAdapter;

import java.util.ArrayList;
import java.util.Map;

public class AddressAdapter2 extends ResultListAdapter {

    public AddressAdapter2(Context context, ArrayList<Map<String, Object>> dataList) {
        super(context, dataList);
    }

    @Override
    public View inflateItemView(int position, View convertView, Map<String, Object> data) {
        // inflate item
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_address, null);
        }

        // get data
        UserAddress address = (UserAddress) data.get("oriObj");

        if (!TextUtils.isEmpty(address.getDoorNumber())) {
            if (TextUtils.isEmpty(address.getContactName()))
            {
                navigator.setViewText(convertView, R.id.tv_title, address.getStreet());
            }
            else{
                navigator.setViewText(convertView, R.id.tv_title,address.getContactName());
            }
        } else {
            if(position==0){
                navigator.setViewText(convertView, R.id.tv_title, "当前地址");
            }
            else{
                navigator.setViewText(convertView, R.id.tv_title, "");
            }

        }

        navigator.setViewText(convertView, R.id.tv_phone, address.getContactPhone());
        if (!TextUtils.isEmpty(address.getDoorNumber())) {
            navigator.setViewText(convertView, R.id.tv_subtitle,
                    address.getCommunityName() + " " + address.getStreet() + " " + address.getDoorNumber());
        } else {
            navigator.setViewText(convertView, R.id.tv_subtitle,
                    address.getCommunityName() + " " + address.getStreet());
        }

        if (!TextUtils.isEmpty(address.getTag())) {
            navigator.setViewText(convertView, R.id.tv_tag, address.getTag());
        } else {
            navigator.setViewText(convertView, R.id.tv_tag, "");
        }

        return convertView;
    }


}
