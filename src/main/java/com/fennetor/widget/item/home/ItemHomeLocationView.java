/*
 * Shows the home header's location text and message icon above a spacer whose height comes from
 * the bound data. bindData writes the wrapper's string into the location label and sizes the
 * spacer from the wrapper's extra string. A tap on the label or icon sets
 * "com.home.location.click" or "com.home.message.click" on the bound wrapper and hands it to the
 * inherited selection listener.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennetor.R;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

public class ItemHomeLocationView extends ItemLinearLayout<WrapperObj<String>> implements View.OnClickListener{
    public TextView locationText;
    public ImageView messageIcon;
    public View spacerView;

    public ItemHomeLocationView(Context context) {
        super(context);
    }

    public ItemHomeLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        locationText = (TextView) findView(R.id.location_text);
        messageIcon = (ImageView) findView(R.id.message_icon);
        spacerView = findView(R.id.spacer_view);

        locationText.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
    }

    @Override
    public void bindData(WrapperObj<String> data) {
        // The wrapper must not be null, as getData is called on it without a check.
        String location = data.getData();
        locationText.setText(location);
        // The extra value carries the spacer height in pixels
        int height = 0;
        try {
            // An extra of "48" gives a 48 px spacer; a null or non-numeric extra makes parseInt
            // throw, leaving the height at 0 and collapsing the spacer.
            height = Integer.parseInt(data.getExtra());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Fresh full-width params replace whatever the spacer had, so each bind sets its height
        // from scratch.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        spacerView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.message_icon) {
            if (selectionListener != null && item != null) {
                ((WrapperObj) item).setIntent(new Intent("com.home.message.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        } else if(v.getId() == R.id.location_text) {
            if (selectionListener != null && item != null) {
                ((WrapperObj) item).setIntent(new Intent("com.home.location.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }
}
