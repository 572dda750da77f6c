/*
 * Shows the location text in the home header's error state and reports taps on it or on the
 * message icon. bindData puts the wrapper's string into the location label. Each tap sets an
 * action on the bound wrapper, "com.home.message.click" or "com.home.location.click", and passes
 * that wrapper to the inherited selection listener.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennetor.R;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

public class ItemHomeErrorTopView extends ItemRelativeLayout<WrapperObj<String>> implements View.OnClickListener {
    public TextView locationText;
    public ImageView messageIcon;

    public ItemHomeErrorTopView(Context context) {
        super(context);
    }

    public ItemHomeErrorTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeErrorTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        locationText = (TextView) findView(R.id.error_location_text);
        messageIcon = (ImageView) findView(R.id.error_message_icon);

        locationText.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
    }

    @Override
    public void bindData(WrapperObj<String> data) {
        // The wrapper itself must not be null, since getData is called on it directly; a null
        // string inside just shows empty text.
        String location = data.getData();
        locationText.setText(location);
    }

    @Override
    public void onClick(View v) {
        // The view id decides which action is set on the shared bound wrapper before it is sent.
        if (v.getId() == R.id.error_message_icon) {
            if (selectionListener != null && item != null) {
                ((WrapperObj) item).setIntent(new Intent("com.home.message.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        } else if(v.getId() == R.id.error_location_text) {
            if (selectionListener != null && item != null) {
                ((WrapperObj) item).setIntent(new Intent("com.home.location.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }
}
