/*
 * Renders one entry of an order's status timeline: a dot with connector lines above and below, a
 * title, a formatted time, an optional action button and a description that can hold links.
 * bindData reads position markers from the wrapper's title and the status itself from the
 * wrapper's data. It keeps the status in a field so onClick can later read its link URL. Button
 * clicks and link taps in the description both reach the same selection listener, because
 * setSelectionListener also hands it to the link view.
 */
package com.fennetor.widget.item.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.common.R;
import com.fennetor.customer.widget.OrderStatusLinkColorTextView;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.commerce.OrderStatus;

import app.common.DateUtils;
import app.widget.listener.SelectionListener;

/**
 * 订单状态视图
 */
public class ItemOrderStatusView extends ItemRelativeLayout<WrapperObj<OrderStatus>> implements View.OnClickListener {
    public View dotView;
    public View topLineView;
    public View bottomLineView;
    public TextView titleView;
    public TextView timeView;
    public TextView buttonView;
    public OrderStatusLinkColorTextView linkTextView;

    /**
     * Status from the most recent bind; onClick reads its link URL at click time, so a click
     * always uses whatever was bound last.
     */
    public OrderStatus orderStatus;

    public ItemOrderStatusView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // Caches the child views once; bindData and setSelectionListener use these fields
        // directly, so this must run before either of them.
        dotView = findView(R.id.item_order_status_dot_view);
        topLineView = findView(R.id.item_order_status_top_line_view);
        bottomLineView = findView(R.id.item_order_status_bottom_line_view);
        titleView = (TextView) findView(R.id.item_order_status_title_view);
        timeView = (TextView)  findView(R.id.item_order_status_time_view);
        buttonView = (TextView) findView(R.id.item_order_status_button_view);
        linkTextView = (OrderStatusLinkColorTextView)  findView(R.id.item_order_status_link_view);
    }

    @Override
    public void bindData(WrapperObj<OrderStatus> object) {
        if (object != null) {
            orderStatus = object.getData();
            // Both lines are reset to visible first because the same view can be bound again; the
            // checks below then hide only the ends that apply.
            topLineView.setVisibility(View.VISIBLE);
            bottomLineView.setVisibility(View.VISIBLE);

            // The wrapper's title carries position markers. "First" hides the top line and uses
            // the begin dot with a red title. "Last" hides the bottom line. A title holding both,
            // as in a one-entry timeline, hides both lines.
            if (object.getTitle().contains("First")) {
                topLineView.setVisibility(View.INVISIBLE);
                dotView.setBackgroundResource(R.drawable.selector_status_begin_dot);
                titleView.setTextColor(getResources().getColor(R.color.bg_red));

                if (object.getTitle().contains("Last")) {
                    bottomLineView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (object.getTitle().contains("Last")) {
                    bottomLineView.setVisibility(View.INVISIBLE);
                }
                dotView.setBackgroundResource(R.drawable.selector_status_dot);
                titleView.setTextColor(getResources().getColor(R.color.bg_item_background));
            }

            if (orderStatus != null) {
                titleView.setText(orderStatus.getTitle());
                timeView.setText(DateUtils.formatDateTime(orderStatus.getTime()));

                // The button shows only when both a link URL and button text exist; if either is
                // empty, GONE hides it and it takes no space.
                if (TextUtils.isEmpty(orderStatus.getLinkUrl())
                        || TextUtils.isEmpty(orderStatus.getButtonText())) {
                    buttonView.setVisibility(View.GONE);
                } else {
                    buttonView.setVisibility(View.VISIBLE);
                    buttonView.setText(orderStatus.getButtonText());
                    buttonView.setOnClickListener(this);
                    // Only the presence of a text colour is checked, and it selects one of two
                    // fixed styles; the colour value itself is not applied.
                    if (!TextUtils.isEmpty(orderStatus.getTextColor())) {
                        buttonView.setTextColor(getResources().getColor(R.color.bg_white));
                        buttonView.setBackgroundResource(R.drawable.shape_color_button);
                    } else {
                        buttonView.setTextColor(getResources().getColor(R.color.bg_red));
                        buttonView.setBackgroundResource(R.drawable.selector_status_button);
                    }
                }
                // Taps on links inside the description go through the listener given in
                // setSelectionListener, not through onClick.
                linkTextView.setLinkText(orderStatus.getDescription(), null);

            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.item_order_status_button_view) {
            if (selectionListener != null) {
                // Wraps the link URL with an Intent whose action is "com.goto.link" and reports it
                // as a selection; the listener decides what to do with it.
                WrapperObj<String> object = new WrapperObj<>();
                object.setObject(orderStatus.getLinkUrl());
                object.setIntent(new Intent("com.goto.link"));
                selectionListener.onSelectionChanged(object, true);
            }
        }

    }

    @Override
    public void setSelectionListener(SelectionListener<Entry> selectionListener) {
        super.setSelectionListener(selectionListener);
        // Forwarded so taps on links in the description reach the same listener as the button.
        linkTextView.setSelectionListener(selectionListener);
    }

    public ItemOrderStatusView(Context context, AttributeSet set) {
        super(context, set);
    }

    public ItemOrderStatusView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }
}
