/*
 * Shows a delivery count and, when there are notices, a scrolling marquee of nearby orders, with
 * taps sent to the inherited selection listener. bindData writes the wrapper's extra string into
 * the count label and shows the order area only for a non-empty notice list. Every click path sets
 * an action on the bound wrapper itself and passes that wrapper on: "com.home.goto.deliver.map"
 * for the map view and "com.home.goto.nearby.order" for the order area or a marquee entry.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fennetor.R;
import com.fennetor.protocol.CsNotice;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import java.util.List;

public class ItemHomeDeliverNumView extends ItemLinearLayout<WrapperObj<List<CsNotice>>> implements View.OnClickListener {
    public TextView numText;
    public View mapView;

    public View orderView;
    public MarqueeView marqueeView;

    public List<CsNotice> notices;

    public ItemHomeDeliverNumView(Context context) {
        super(context);
    }

    public ItemHomeDeliverNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeDeliverNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        numText = (TextView) findView(R.id.deliver_num_text);
        mapView = findView(R.id.go_deliver_map);
        mapView.setOnClickListener(this);
        orderView = findView(R.id.nearby_order_view);
        marqueeView = (MarqueeView) findView(R.id.nearby_order_flipper_view);
        // A marquee tap sends the whole bound wrapper rather than the tapped notice, so the
        // position is not passed on.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                if (selectionListener != null && item != null) {
                    ((WrapperObj) item).setIntent(new Intent("com.home.goto.nearby.order"));
                    selectionListener.onSelectionChanged(item, true);
                }
            }
        });
        orderView.setOnClickListener(this);
    }

    @Override
    public void bindData(WrapperObj<List<CsNotice>> data) {
        if (data != null) {
            // The count is written before the notice checks, so it appears even when no notices
            // are bound.
            numText.setText(data.getExtra());
        }
        // The order area starts hidden on each bind and is shown again below only when the list
        // has at least one notice.
        orderView.setVisibility(View.GONE);
        if (data == null || data.getData() == null) {
            return;
        }
        notices = data.getData();
        if (notices == null || notices.size() <= 0) {
            return;
        }
        orderView.setVisibility(View.VISIBLE);
        marqueeView.updateNotices(notices);
    }

    @Override
    public void onClick(View view) {
        // The view id tells the map button from the order area, which share this handler.
        if (view.getId() == R.id.go_deliver_map) {
            if (selectionListener != null && item != null) {
                ((WrapperObj) item).setIntent(new Intent("com.home.goto.deliver.map"));
                selectionListener.onSelectionChanged(item, true);
            }
        } else if (view.getId() == R.id.nearby_order_view) {
            if (selectionListener != null && item != null) {
                ((WrapperObj) item).setIntent(new Intent("com.home.goto.nearby.order"));
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }
}
