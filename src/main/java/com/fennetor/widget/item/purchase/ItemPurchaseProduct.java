/*
 * Displays one order line: a photo, the name split from its selected attributes, the count and the
 * price, in either a normal layout or an edit layout that holds add, decrease and delete controls.
 * bindData switches layouts by the wrapper's edit mode, then fills the fields from the OrderItem
 * and its Product. User actions are not applied here. Add, decrease, delete and long-press each
 * set an Intent action on the inherited item and pass it to selectionListener for the owner to
 * handle.
 */
package com.fennetor.widget.item.purchase;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;

import app.common.FrescoHelper;
import app.common.PriceFormatter;

/**
@class ItemPurchaseProduct
-- view create at order purchase page
*/
public class ItemPurchaseProduct extends ItemLinearLayout<WrapperObj<OrderItem>> implements View.OnClickListener {

    public SimpleDraweeView photo;
    public TextView nameText;
    public TextView attributeText;

    public TextView quantityText;
    public TextView priceText;

    public TextView countText;
    public TextView subtotalText;

    public View addButton;
    public View decreaseButton;
    public View deleteButton;

    public LinearLayout normalLayout;
    public LinearLayout editLayout;

    /**
     * Both are set in bindData, which expects the order item's product to be non-null.
     */
    public OrderItem orderItem;
    public Product product;

    public ItemPurchaseProduct(Context context) {
        super(context);
    }

    public ItemPurchaseProduct(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemPurchaseProduct(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        photo = (SimpleDraweeView) findView(R.id.image_photo);
        nameText = (TextView) findView(R.id.text_name);
        attributeText = (TextView) findView(R.id.text_attribute);

        quantityText = (TextView) findView(R.id.text_quantity);
        priceText = (TextView) findView(R.id.text_price);

        countText = (TextView) findView(R.id.text_purchase_count);
        subtotalText = (TextView) findView(R.id.text_purchase_subtotal);

        addButton = findView(R.id.view_purchase_add);
        decreaseButton = findView(R.id.view_purchase_decrease);
        deleteButton = findView(R.id.view_purchase_delete);

        normalLayout = (LinearLayout) findView(R.id.layout_normal);
        editLayout = (LinearLayout) findView(R.id.layout_edit);

        addButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // A long press anywhere on the row sends the same delete action as the delete button. It
        // returns true so the long press is consumed.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (selectionListener != null && item != null) {
                    ((WrapperObj) item).setIntent(new Intent("com.purchase.del.product.count.click"));
                    selectionListener.onSelectionChanged(item, true);
                }
                return true;
            }
        });

    }

    @Override
    public void bindData(WrapperObj<OrderItem> obj) {
        if (obj == null) {
            return;
        }

        // Runs before the data null check, so the layout switch applies even when there is no
        // OrderItem.
        if(obj.isEditMode()) {
            editLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
        } else {
            editLayout.setVisibility(View.GONE);
            normalLayout.setVisibility(View.VISIBLE);
        }

        orderItem = obj.getData();
        if (orderItem == null) {
            return;
        }
        product = orderItem.getProduct();
        FrescoHelper.loadImage(product.getPhotoUrl(), photo);

        quantityText.setText("x" + orderItem.getCount());

        countText.setText(orderItem.getCount() + "");

        // A null attribute price counts as 0. The line total is (unit + attribute) times count, so
        // a unit of 10, an attribute of 2 and a count of 3 give 36.
        double attrPrice = 0 ;
        if (product.getAttributePrice() == null) {
            attrPrice = 0 ;
        } else {
            attrPrice = product.getAttributePrice() ;
        }

        // The same line total is written to both priceText and subtotalText.
        priceText.setText(String.format(getResources().getString(R.string.capital_moneysymbol),
                PriceFormatter.format((product.getUnitPrice() + attrPrice) * orderItem.getCount())));

        subtotalText.setText(String.format(getResources().getString(R.string.capital_moneysymbol),
                PriceFormatter.format((product.getUnitPrice() + attrPrice) * orderItem.getCount())));

        String attribute = product.getSelectedAttribute();
        // An empty selected attribute shows the full product name and hides the attribute line.
        if(TextUtils.isEmpty(attribute)) {
            nameText.setText(product.getName());
            attributeText.setText("");
            attributeText.setVisibility(View.GONE);
        } else {
            String name = product.getName();
            StringBuffer remove_str = new StringBuffer();
            StringBuffer attr_str = new StringBuffer();//无(,)的选择内容
            try {
                // Expects semicolon-separated entries of the form key=value:rest. Each value goes
                // into remove_str wrapped in parentheses and into attr_str separated by spaces, so
                // a=Large:1;b=Red:2 gives (Large)(Red) and Large Red.
                String[] remove_attrs = attribute.split(";");
                for(int i=0;i<remove_attrs.length;i++){
                    String attr = remove_attrs[i];
                    String remove_attr = attr.split("=")[1].split(":")[0];
                    remove_str.append("("+remove_attr+")");
                    attr_str.append(remove_attr+(i == remove_attrs.length-1 ? "" : " "));

                }
                // The name is cut at the last occurrence of the parenthesized run, so
                // Shirt(Large)(Red) becomes Shirt; if the run is absent, the full name stays.
                int index = product.getName().lastIndexOf(remove_str.toString());
                if(index > -1) {
                    name = name.substring(0,index);
                }
            }catch (Exception e){
                // A malformed entry, such as one without an equals sign, throws inside the loop.
                // The name then stays uncut, and attr_str keeps only the entries parsed before it.
                e.printStackTrace();
            }
            nameText.setText(name);
            attributeText.setText(attr_str.toString());
            attributeText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each control maps to its own Intent action. The owner receives it through
     * onSelectionChanged(item, true) only when both the listener and the item are set.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_purchase_add) {
            if (selectionListener != null && item != null) {
                ((WrapperObj) item).setIntent(new Intent("com.purchase.add.product.count.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        } else if (v.getId() == R.id.view_purchase_decrease) {
            if (selectionListener != null && item != null) {
                ((WrapperObj) item).setIntent(new Intent("com.purchase.decrease.product.count.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        } else if (v.getId() == R.id.view_purchase_delete) {
            if (selectionListener != null && item != null) {
                ((WrapperObj) item).setIntent(new Intent("com.purchase.del.product.count.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }
}
