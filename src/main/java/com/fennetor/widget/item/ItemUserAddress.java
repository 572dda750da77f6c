/*
 * Shows one saved user address with contact, phone, tag and full address, and marks whether it is
 * the user's current address. The row, the edit button and the delete button all route clicks to
 * onClick. onClick picks an action string by view id and sends the stored item with that Intent to
 * the selection listener. Clicks are reported only after the item has been set through
 * onItemRemoved and a listener is attached.
 */
package com.fennetor.widget.item;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.UserAddress;

import app.common.UserManager;

public class ItemUserAddress extends ItemRelativeLayout<WrapperObj<UserAddress>> implements
        View.OnClickListener {
    public ImageView iconView;
    public TextView nameView;
    public TextView phoneView;
    public TextView tagView;
    public TextView detailView;
    public LinearLayout deleteButton;
    public LinearLayout editButton;

    public ItemUserAddress(Context context) {
        super(context);
    }

    public ItemUserAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemUserAddress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        iconView = (ImageView) findViewById(R.id.address_icon);
        nameView = (TextView) findViewById(R.id.addrss_contact);
        detailView = (TextView) findViewById(R.id.address_detail);
        tagView = (TextView) findViewById(R.id.address_tag);
        phoneView = (TextView) findViewById(R.id.contact_phone);
        deleteButton = (LinearLayout) findViewById(R.id.delete_button);
        editButton = (LinearLayout) findViewById(R.id.edit_button);
        // Registering the whole item means a click outside edit or delete arrives with the item's
        // own id and maps to the item-click action.
        setOnClickListener(this);
    }


    @Override
    public void bindData(WrapperObj<UserAddress> obj) {
        if (obj == null) return;
        UserAddress address = obj.getData();
        if (address == null) return;
        nameView.setText(address.getContactName());
        detailView.setText(UserManager.fullAddress(address));
        tagView.setText(address.getTag());
        phoneView.setText(address.getContactPhone());


        // Ids are compared with equals, so the current address is matched by value. It gets the
        // current icon and no delete button, so it cannot be deleted from this row.
        if (address.getId().equals(UserManager.getCurrentAddress().getId())) {// 是否为当前地址
            iconView.setImageResource(R.drawable.uinfo_icon_address_cur);
            deleteButton.setVisibility(GONE);
        } else {
            iconView.setImageResource(R.drawable.uinfo_icon_address_hasbeen);
            deleteButton.setVisibility(VISIBLE);
            // The delete listener is set only on non-current rows, since the current row's delete
            // button is hidden.
            deleteButton.setOnClickListener(this);
        }
        editButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        String action = null;


        if (viewId == R.id.delete_button) {
            action = "com.address.del.click";
        } else if (viewId == R.id.edit_button) {
            action = "com.address.edit.click";
        } else {
            // Any id other than delete or edit, including the row itself, counts as an item click.
            action = "com.address.item.click";
        }

        // item is set only in onItemRemoved, so a row bound by calling bindData directly ignores
        // clicks.
        if (item != null && selectionListener != null) {
            Intent intent = new Intent(action);
            // The same item object carries the Intent, so each click overwrites its previous
            // action.
            item.setIntent(intent);
            selectionListener.onSelectionChanged(item, true);
        }
    }

}
