/*
 * Fills the address section of an order detail screen: payment method, delivery type, sender and
 * receiver names, phones and addresses, an optional comment and the delivery time. The layout
 * depends on the order's type byte. Type 2 shows the customer as sender and the first delivery
 * item's destination as receiver; other types show the customer as receiver. Views are looked up
 * once in initViews and filled on each bindData.
 */
package com.fennetor.widget.item.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.R;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.commerce.DaisongOrderItem;
import com.welrotra.datatype.commerce.Order;

import java.util.List;

/**
 * 地址信息
 */
public class OrderDetailAddressView extends ItemLinearLayout<WrapperObj<Order>> {
    /**
     * Order from the latest bind, kept as a field but read only within bindData.
     */
    public Order order;

    public TextView receiverNameView;
    public TextView receiverAddressView;
    public LinearLayout receiverLayout;
    public TextView senderNameView;
    public TextView senderAddressView;
    public TextView payWayView;
    public TextView deliverTypeView;
    public TextView deliverTimeView;
    public LinearLayout commentLayout;
    public TextView commentView;

    public OrderDetailAddressView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        receiverNameView = (TextView) findView(R.id.item_receiver_name_view);
        receiverAddressView = (TextView) findView(R.id.item_receiver_address_view);
        receiverLayout = (LinearLayout) findView(R.id.item_receiver_info_layout);
        senderNameView = (TextView) findView(R.id.item_sender_name_view);
        senderAddressView = (TextView) findView(R.id.item_sender_address_view);
        payWayView = (TextView) findView(R.id.item_pay_way_view);
        deliverTypeView = (TextView) findView(R.id.item_deliver_type_view);
        deliverTimeView = (TextView) findView(R.id.item_delivery_time_view);
        commentLayout = (LinearLayout)  findView(R.id.item_comment_layout);
        commentView = (TextView)  findView(R.id.item_comment_view);
    }

    @Override
    public void bindData(WrapperObj<Order> object) {
        if (object != null) {
            order = object.getData();
            if (order != null) {
                //获取支付方式
                String payWoW = order.getPayWayDesc();
                // The description from the order wins. The numeric code is mapped to a fixed label
                // only when that description is empty. Codes 0 to 3 each map to one label; a null
                // or other code leaves the text blank.
                if (TextUtils.isEmpty(payWoW)) {
                    Byte payWay = order.getPayWay();
                    if (payWay != null) {
                        if (payWay == 1) {
                            payWoW = "支付宝";
                        } else if (payWay == 2) {
                            payWoW = "微信支付";
                        } else if (payWay == 0) {
                            payWoW = "现金支付";
                        } else if (payWay == 3) {
                            payWoW = "现金账户支付";
                        }
                    }
                }
                payWayView.setText(payWoW);

                //运送类型
                Byte type = order.getType();
                if (type != null) {
                    // A negative type shows the "anytime" string as the delivery type; for other
                    // types the delivery type text keeps whatever it already had.
                    if (type < 0) {
                        deliverTypeView.setText(R.string.anytime);
                    }

                    // With type 2 the customer is the sender, and the receiver comes from the
                    // first delivery item only. Further items are ignored, and a null or empty
                    // list, or a null first item, leaves the receiver fields unchanged.
                    if (type == 2) {
                        //类型为2时发货人与收货人分开显示
                        String sender = order.getCustomerName() + "  " + order.getCustomerPhone();
                        String senderAddress = order.getCustomerAddress();
                        senderNameView.setText(sender);
                        senderAddressView.setText(senderAddress);

                        // The receiver block is made visible only in this branch; for other types
                        // it keeps the visibility it gets from the layout.
                        receiverLayout.setVisibility(View.VISIBLE);
                        List<DaisongOrderItem> orderItems = order.getDaisongOrderItems();
                        if (orderItems != null && orderItems.size() > 0) {
                            DaisongOrderItem orderItem = orderItems.get(0);
                            if (orderItem != null) {
                                //收货人名称及电话
                                String receiver = orderItem.getDestName() + "  " + orderItem.getDestPhone();
                                //收货地址
                                String receiverAddress = orderItem.getDestAddress();
                                receiverNameView.setText(receiver);
                                receiverAddressView.setText(receiverAddress);
                            }
                        }
                    } else {
                        //收货人名称及电话
                        String receiver = order.getCustomerName() + "  " + order.getCustomerPhone();
                        //收货地址
                        String receiverAddress = order.getCustomerAddress();
                        receiverNameView.setText(receiver);
                        receiverAddressView.setText(receiverAddress);
                    }

                    //备注
                    String comment = order.getComment();
                    // The comment row is shown only for a non-negative type with a non-empty
                    // comment, e.g. type 0 with a comment of "leave at door"; a negative type
                    // never shows it.
                    if ((type >= 0) && !TextUtils.isEmpty(comment)) {
                        commentLayout.setVisibility(View.VISIBLE);
                        commentView.setText(comment);
                    }
                }
                // Set even when type is null, because it sits outside the type check.
                deliverTimeView.setText(order.getDeliverTime());
            }
        }
    }

    public OrderDetailAddressView(Context context, AttributeSet set) {
        super(context, set);
    }

    public OrderDetailAddressView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }
}
