/*
 * Binds one wrapped order into a home list row: it sets the description and photo, shows or hides
 * the wall button label, and builds a distance-and-time line. initViews must run before bindData,
 * because bindData writes into the views that initViews looks up. The container's click handler
 * passes the inherited item to the inherited selectionListener, tagged with a fixed intent action.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chatlinqu.R;
import com.fennetor.protocol.CsOrder;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.common.UserManager;
import app.common.DateUtils;
import app.common.FrescoHelper;
import app.common.PriceFormatter;

public class ItemHomeNearbyOrderView extends ItemLinearLayout<WrapperObj<CsOrder>> {
    public View container;
    public SimpleDraweeView photo;
    public TextView descriptionText;
    public TextView distanceText;
    public TextView wallButtonText;
    /**
     * Holds the order from the most recent successful bind; it stays at its old value when
     * bindData returns early.
     */
    public CsOrder order;

    public ItemHomeNearbyOrderView(Context context) {
        super(context);
    }

    public ItemHomeNearbyOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeNearbyOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        container = findView(R.id.home_order_container);
        photo = (SimpleDraweeView) findView(R.id.home_order_photo);
        descriptionText = (TextView) findView(R.id.home_order_description);
        distanceText = (TextView) findView(R.id.home_order_distance);
        wallButtonText = (TextView) findView(R.id.home_order_wall_button);
    }

    @Override
    public void bindData(WrapperObj<CsOrder> obj) {
        if(obj == null || obj.getData() == null){
            return;
        }

        order = obj.getData();
        if(order == null){
            return;
        }

        descriptionText.setText(order.getDescription());
        // A null or empty photo URL falls back to the default portrait drawable, so a recycled row
        // never keeps the previous order's image.
        if(!TextUtils.isEmpty(order.getPhotoUrl())){
            FrescoHelper.loadImage(order.getPhotoUrl(), photo);
        }
        else {
            FrescoHelper.loadResourceImage(R.drawable.icon_default_portrait, photo);
        }

        // A new listener is attached on every bind. It reads item and selectionListener when the
        // click happens, not when the row is bound, and does nothing if either is null at that
        // moment.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectionListener != null && item != null) {
                    item.setIntent(new Intent("com.home.nearby.order.click"));
                    selectionListener.onSelectionChanged(item, true);
                }
            }
        });

        if(!TextUtils.isEmpty(order.getOrderWallBtnText())){
            wallButtonText.setVisibility(View.VISIBLE);
            wallButtonText.setText(order.getOrderWallBtnText());
        }
        else{
            // GONE rather than INVISIBLE, so a missing label takes no space in the row.
            wallButtonText.setVisibility(View.GONE);
        }

        // This base text is the time-ago form of the end time. Type 2 orders show only this text,
        // because the block below is skipped for them.
        String text = DateUtils.formatTimeAgo(order.getEndTime(), true);
        if(order.getType().byteValue() != 2) {
            Double latitude = order.getLatitude(), longitude = order.getLongitude();
            // For type 3 orders with at least one suiyigou item, the first item's purchase
            // coordinates replace the order's own coordinates.
            if(order.getType().byteValue() == 3 && order.getSuiyigouOrderItems() != null
                    && order.getSuiyigouOrderItems().size() > 0){
                latitude = order.getSuiyigouOrderItems().get(0).getPurchaseLatitude();
                longitude = order.getSuiyigouOrderItems().get(0).getPurchaseLongitude();
            }
            // The distance needs both target coordinates and a current address. The result is the
            // prefix, the calculated distance, the unit string, two spaces and then the time text.
            if( latitude != null && longitude != null && UserManager.getCurrentAddress() != null){
                text = "距您约" + PriceFormatter.calculateDistance(UserManager.getCurrentAddress().getLatitude(), UserManager.getCurrentAddress().getLongitude(),
                        latitude, longitude) + UserManager.getSession().getApplication().getResources().getString(R.string.nearby_distance_unit) + "  " + text;
            }
            else {
                // This fallback runs when either coordinate or the current address is missing; the
                // label is still prefixed to the time text.
                text = "小邻哥就近购买  " + text;
            }
        }
        distanceText.setText(text);
    }
}
