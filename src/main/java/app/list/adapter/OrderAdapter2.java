package app.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chatlinqu.R;
import com.welrotra.datatype.Merchant;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;

import app.common.FrescoHelper;
import app.common.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OrderAdapter2 extends BaseAdapter {

	public Order order = null;
	public Map<Long, List<OrderItem>> itemsByMerchant = new HashMap<Long, List<OrderItem>>();
	public List<Merchant> merchants = new ArrayList<Merchant>();
	public LayoutInflater inflater;
	
	public class ViewHolder {
		public TextView nameView;
		public LinearLayout itemsContainer;
	}
	
	public OrderAdapter2(Activity context, Order order) {
		this.order = order;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		Iterator<OrderItem> it = this.order.getOrderItems().iterator();
		while (it.hasNext()) {
			OrderItem item = it.next();
			Product product = item.getProduct();
			
			Merchant merchant = new Merchant();
			merchant.setId(product.getMerchantId());
			merchant.setName(product.getMerchantName());
			merchant.setLatitude(product.getMerchantLatitude());
			merchant.setLongitude(product.getMerchantLongitude());
			List<OrderItem> items = itemsByMerchant.get(merchant.getId());
			if (items == null) {
				items = new ArrayList<OrderItem>();
				items.add(item);
				itemsByMerchant.put(merchant.getId(), items);
				merchants.add(merchant);
			} else {
				items.add(item);
			}
		}		
	}
	
	public void addItem(Long merchantId, OrderItem item) {
		Product product = item.getProduct();
		
		Merchant merchant = new Merchant();
		merchant.setId(product.getMerchantId());
		merchant.setName(product.getMerchantName());
		merchant.setLatitude(product.getMerchantLatitude());
		merchant.setLongitude(product.getMerchantLongitude());
		List<OrderItem> items = itemsByMerchant.get(merchantId);
		if (items == null) {
			items = new ArrayList<OrderItem>();
			items.add(item);
			itemsByMerchant.put(merchantId, items);
			merchants.add(merchant);
		} else {
			items.add(item);
		}
		
		notifyDataSetChanged();
	}
	
	public void removeItem(Long merchantId, OrderItem item) {
		List<OrderItem> items = itemsByMerchant.get(merchantId);
		for (int i=0; i < items.size(); i++) {
			OrderItem oi = items.get(i);
			if (oi.getProduct().getId().longValue() == item.getProduct().getId().longValue()) {
				items.remove(i);
				i--;
			}
		}
		if (items.isEmpty()) {
			itemsByMerchant.remove(merchantId);
			Iterator<Merchant> mit = merchants.iterator();
			while (mit.hasNext()) {
				if (merchantId.equals(mit.next().getId())) {
					mit.remove();
				}
			}
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return merchants.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_item_order, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.itemsContainer = (LinearLayout) convertView.findViewById(R.id.ll_container_items);
            convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		Merchant merchant = merchants.get(position);
		viewHolder.nameView.setText(merchant.getName());
		viewHolder.itemsContainer.removeAllViews();
		List<OrderItem> items = itemsByMerchant.get(merchant.getId());
		Iterator<OrderItem> it = items.iterator();
		while (it.hasNext()) {
			OrderItem item = it.next();
			View itemView = inflater.inflate(R.layout.list_item_order_item, null);
			TextView productNameView = (TextView) itemView.findViewById(R.id.tv_product_name);
			TextView productQuantityView = (TextView) itemView.findViewById(R.id.tv_product_quantity);
			TextView productPriceView = (TextView) itemView.findViewById(R.id.tv_product_price);
			TextView productAttributeView = (TextView) itemView.findViewById(R.id.tv_product_attribute);
			SimpleDraweeView imageView = (SimpleDraweeView) itemView.findViewById(R.id.iv_image);
			Product product = item.getProduct();

	        if(null == product.getUnitPrice()){
	            product.setUnitPrice(item.getUnitPrice());
            }
            FrescoHelper.loadImage(product.getPhotoUrl(), imageView);

            if(null == product.getAttribute()){
                double priceVal = product.getUnitPrice() * item.getCount();
                productPriceView.setText(PriceFormatter.format(priceVal));
            } else {
                double priceVal = product.getUnitPrice() + (product.getAttributePrice() == null ? 0 : product.getAttributePrice());
                productPriceView.setText(PriceFormatter.format(priceVal * item.getCount()));
            }
            productQuantityView.setText(item.getCount() + "");

			String attributes = product.getSelectedAttribute();
			if(TextUtils.isEmpty(attributes)){
			    // 没有规格就原样显示
                productNameView.setText(product.getName());
                productAttributeView.setText("");
            }else{
			    String proName = product.getName();
                // 将规格分离出来，显示在规格上
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBuffer2 = new StringBuffer();
                try {
                    String[] attrs = attributes.split(";");
                    for(int i = 0; i < attrs.length; i++){
                        String val = attrs[i];
                        String attr = val.split("=")[1].split(":")[0];
                        stringBuffer.append("(" + attr + ")");
                        stringBuffer2.append(attr + (i == attrs.length - 1 ? "": " "));
                    }

                    int index = product.getName().lastIndexOf(stringBuffer.toString());
                    if(index > -1){
                        proName = proName.substring(0, index);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 名称
                productNameView.setText(proName);
                // 展示规格，格式如S 韭菜鸡蛋馅
                productAttributeView.setText(stringBuffer2.toString());
            }

			viewHolder.itemsContainer.addView(itemView);
		}
		return convertView;
	}
}
