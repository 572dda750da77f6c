/*
 * Shows a promotional alert: an image, an optional button and a close control. initViews sets up
 * two click paths once. A tap anywhere on the view sends a new wrapper holding the alert's link
 * URL, tagged with a link action. The close button sends the inherited item again, tagged with a
 * close action. bindData stores the alert that the first path reads, so a tap before a successful
 * bind does nothing on that path.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennetor.protocol.CsActivityAlert;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.R;

import app.common.FrescoHelper;

public class HomeActiviteDiaView extends ItemLinearLayout<WrapperObj<CsActivityAlert>> {
    public SimpleDraweeView image;
    public TextView buttonText;
    public View closeButton;

    /**
     * Set by bindData. The click handler for the whole view reads it and does nothing while it is
     * null.
     */
    public CsActivityAlert alert;

    public HomeActiviteDiaView(Context context) {
        super(context);
    }

    public HomeActiviteDiaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeActiviteDiaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        image = (SimpleDraweeView) findView(R.id.activity_img);
        buttonText = (TextView) findView(R.id.view_img_textview);
        closeButton = findView(R.id.activity_button_layout);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alert != null && selectionListener != null) {
                    Intent intent = new Intent("com.goto.link");
                    // A new wrapper carries the link URL as String data, so the listener gets the
                    // URL itself rather than the alert object.
                    WrapperObj<String> wrapper = new WrapperObj<>();
                    wrapper.setData(alert.getLinkUrl());
                    wrapper.setIntent(intent);
                    selectionListener.onSelectionChanged(wrapper, true);
                }
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close path sends the inherited item instead, with the close action, so the
                // listener can tell closing apart from following the link.
                if (item != null && selectionListener != null) {
                    Intent intent = new Intent("com.home.dialog.close");
                    item.setIntent(intent);
                    selectionListener.onSelectionChanged(item, true);
                }
            }
        });
    }

    @Override
    public void bindData(WrapperObj<CsActivityAlert> activityAlert) {
        // A null wrapper or payload returns early and leaves the views from an earlier bind in
        // place.
        if (activityAlert == null) {
            return;
        }
        if (activityAlert.getData() == null) {
            return;
        }
        alert = activityAlert.getData();
        if (alert != null) {
            // An empty image URL skips loading, so any image shown before stays on screen.
            if (!TextUtils.isEmpty(alert.getImgUrl())) {
                FrescoHelper.loadImage(alert.getImgUrl(), image);
            }
            // The button container shows only when there is button text; GONE removes its space
            // completely.
            if (!TextUtils.isEmpty(alert.getButtonText())) {
                closeButton.setVisibility(VISIBLE);
                buttonText.setText(alert.getButtonText());
            } else {
                closeButton.setVisibility(GONE);
            }
        }
    }
}
