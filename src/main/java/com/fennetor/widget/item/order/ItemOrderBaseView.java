/*
 * Renders one order in an order list: title and photo, creation time, a description of what was
 * ordered, a coloured status label and up to three action buttons. bindData stores the CsOrder and
 * a converted commerce Order in fields, then updateButtons chooses labels through setButtons and
 * records matching action strings in primaryAction, secondaryAction and tertiaryAction. onClick
 * and the row's click and long-click listeners read those fields when tapped, wrap the commerce
 * Order with an Intent carrying the action and hand it to selectionListener. Subclasses call
 * super.initViews and super.bindData before their own work.
 */
package com.fennetor.widget.item.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennetor.customer.R;
import com.fennetor.protocol.CsDaisongOrderItem;
import com.fennetor.protocol.CsOrder;
import com.fennetor.protocol.CsOrderItem;
import com.fennetor.protocol.CsSuiyigouOrderItem;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.converter.CommerceDataConverter;

import app.common.DateUtils;
import app.common.FrescoHelper;
import app.common.UserManager;

import java.util.List;

public class ItemOrderBaseView extends ItemLinearLayout<WrapperObj<CsOrder>> implements View.OnClickListener {
    public TextView titleView;
    public SimpleDraweeView photoView;
    public TextView statusView;
    public TextView createTimeView;
    public TextView primaryButton;
    public TextView secondaryButton;
    public TextView tertiaryButton;
    public LinearLayout buttonLayout;
    public TextView detailView;

    /**
     * State shared with subclasses and the click handlers: written by bindData and read later when
     * a tap arrives.
     */
    public CsOrder order;
    public Order commerceOrder;
    /**
     * Action strings for the three buttons, written by updateButtons and read by onClick;
     * visibility is decided only by the labels passed to setButtons.
     */
    public String primaryAction;
    public String secondaryAction;
    public String tertiaryAction;
    /**
     * Merchant of the first order item, assigned only for type 1 orders with items; it filters the
     * description here and is read by ItemDgOrderView for its second-merchant block.
     */
    public Long merchantId = null;

    public ItemOrderBaseView(Context context) {
        super(context);
    }

    public ItemOrderBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemOrderBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        titleView = (TextView) findView(R.id.merchant_name_view);
        photoView = (SimpleDraweeView) findView(R.id.iv_pic);
        statusView = (TextView) findView(R.id.status_tv);
        createTimeView = (TextView) findView(R.id.tv_create_time);
        primaryButton = (TextView) findView(R.id.first_button);
        secondaryButton = (TextView) findView(R.id.second_button);
        tertiaryButton = (TextView) findView(R.id.third_button);
        buttonLayout = (LinearLayout) findView(R.id.button_action_layout);
        detailView = (TextView) findView(R.id.orderDetailView);
    }

    @Override
    public void bindData(WrapperObj<CsOrder> data) {
        // A null wrapper returns before anything is set, including the click listeners.
        if (data == null) {
            return;
        }
        order = data.getData();
        if(order != null){
            // The converted Order is what every click sends, and updateButtons reads its type,
            // quality, share text and flags.
            commerceOrder = CommerceDataConverter.convert(order);
            if(!TextUtils.isEmpty(order.getDefaultPhotoUrl())){
                FrescoHelper.loadImage(order.getDefaultPhotoUrl() , photoView);
            }

            // Formats the creation time as yyyy-MM-dd HH:mm:ss; getCreateTime is dereferenced, so
            // it must be non-null here.
            createTimeView.setText(DateUtils.formatDateWithPattern(order.getCreateTime().longValue(), "yyyy-MM-dd HH:mm:ss"));
            String title = null;
            // Type 1 orders are titled with the first item's merchant name; other types use the
            // order tag, or a fixed fallback text when the tag is empty.
            if(order.getType() != null && order.getType() == 1){
                if(order.getOrderItems() != null && order.getOrderItems().size()>0){
                    title = order.getOrderItems().get(0).getProduct().getMerchantName();
                    merchantId = order.getOrderItems().get(0).getProduct().getMerchantId();
                }
            }else{
                title = !TextUtils.isEmpty(order.getTag()) ? order.getTag() : "帮您跑腿";
            }

            titleView.setText(title);
            String detailDes = "";
            if(order.getType() != null){
                // Type 1 lists product names of merchantId's items; the separator is skipped only
                // at index 0, and since merchantId comes from item 0 the text never starts with
                // one. Items A(m1), B(m2), C(m1) give "A、C".
                if(order.getType() == 1){
                    List<CsOrderItem> itemList = order.getOrderItems();
                    if(itemList != null && itemList.size()>0){
                        for(int i=0; i<itemList.size(); i++){
                            CsOrderItem orderItem = itemList.get(i);
                            if(orderItem.getProduct().getMerchantId().equals(merchantId)) {
                                detailDes = detailDes + (i == 0 ? "" : "、") + orderItem.getProduct().getName();
                            }
                        }
                    }
                }else if(order.getType() == 3){
                    // Type 3 describes the first item only: its product name, else a voice marker
                    // when the order has a recording URL, else a photo marker when the item has
                    // photos; with none, only the prefix shows.
                    List<CsSuiyigouOrderItem> suiyigouOrderItemList = order.getSuiyigouOrderItems();
                    if (suiyigouOrderItemList != null && suiyigouOrderItemList.size() !=0 ) {
                        detailDes = "购买商品：";
                        CsSuiyigouOrderItem suiyigouOrderItem = suiyigouOrderItemList.get(0);
                        if (!TextUtils.isEmpty(suiyigouOrderItem.getProductName())) {
                            detailDes = "购买商品：" + suiyigouOrderItem.getProductName();
                        } else {
                            if (!TextUtils.isEmpty(order.getRecordUrl())) {
                                detailDes = "购买商品：用户语音下单";
                            } else if (suiyigouOrderItem.getPhotoUrls() != null && suiyigouOrderItem.getPhotoUrls().size() > 0) {
                                detailDes = "购买商品：用户拍照下单";
                            }
                        }
                    }
                }else if(order.getType() ==2){
                    // Type 2 likewise uses only the first item's product name, leaving just the
                    // prefix when that name is empty.
                    List<CsDaisongOrderItem> daisongOrderItemList = order.getDaisongOrderItems();
                    if (daisongOrderItemList != null && daisongOrderItemList.size() !=0 ) {
                        detailDes = "代送物品：";
                        CsDaisongOrderItem daisongOrderItem = daisongOrderItemList.get(0);
                        if (!TextUtils.isEmpty(daisongOrderItem.getProductName())) {
                            detailDes = "代送物品：" + daisongOrderItem.getProductName();
                        }
                    }
                }else if(order.getType() < 0 && !UserManager.isBlank(order.getComment())){
                    detailDes = order.getComment();
                }
            }

            // detailView is cleared when the description is empty.
            if(!TextUtils.isEmpty(detailDes)){
                detailView.setText(detailDes);
            }else{
                detailView.setText("");
            }

            // Status defaults to 0; if reading it throws, the exception is printed and the row is
            // handled as status 0.
            int status = 0;
            try {
                status = order.getStatus();
            }catch (Exception e){
                e.printStackTrace();
            }
            // Status text from the server wins over the code mapping; otherwise codes 3 and 0 show
            // in red, 4, 1 and 5 in the tip colour with 1 and 5 worded by getIsDaojia, and 2 and
            // -1 in green. Other codes leave the label untouched.
            if(!TextUtils.isEmpty(order.getCurStatusDes())){
                statusView.setText(order.getCurStatusDes());
                statusView.setTextColor(getResources().getColor(R.color.base_tip_color));
            }else if(status == 3){
                statusView.setText("待付款");
                statusView.setTextColor(getResources().getColor(R.color.alert_red));
            }else if(status == 0){
                statusView.setText("待接单");
                statusView.setTextColor(getResources().getColor(R.color.alert_red));
            }else if(status == 4){
                statusView.setText("已接单");
                statusView.setTextColor(getResources().getColor(R.color.base_tip_color));
            }else if(status == 5){
                statusView.setTextColor(getResources().getColor(R.color.base_tip_color));
                if(order.getIsDaojia()){
                    statusView.setText("服务中");
                }else {
                    statusView.setText("配送中");
                }
            }else if(status == 1){
                statusView.setTextColor(getResources().getColor(R.color.base_tip_color));
                if(order.getIsDaojia()){
                    statusView.setText("服务中");
                }else {
                    statusView.setText("配送中");
                }
            }else if(status == 2){
                statusView.setTextColor(getResources().getColor(R.color.holo_green_light));
                statusView.setText("已完成");
            }else if(status == -1){
                statusView.setTextColor(getResources().getColor(R.color.holo_green_light));
                statusView.setText("已取消");
            }
            // Buttons follow the numeric status even when the label came from getCurStatusDes.
            updateButtons(status);
        }

        // Listeners are set again on each bind but read commerceOrder when fired, so they act on
        // the order bound last; without a converted order nothing is sent.
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press reports the order with the delete action string.
                if(selectionListener != null && commerceOrder != null){
                    WrapperObj<Order> orderWrapperObj = new WrapperObj<Order>();
                    orderWrapperObj.setData(commerceOrder);
                    orderWrapperObj.setIntent(new Intent("com.delete.order.click"));
                    selectionListener.onSelectionChanged(orderWrapperObj, true);
                }
                // Returns true, so the long press is reported as handled.
                return true;
            }
        });

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap on the row reports the order with the select action string.
                if(selectionListener != null && commerceOrder != null){
                    WrapperObj<Order> orderWrapperObj = new WrapperObj<Order>();
                    orderWrapperObj.setData(commerceOrder);
                    orderWrapperObj.setIntent(new Intent("com.select.order.click"));
                    selectionListener.onSelectionChanged(orderWrapperObj, true);
                }
            }
        });
    }

    // Picks the button labels and their click actions for the given order status
    public final void updateButtons(int status) {
        // Cases -1 to 5 match bindData's status codes; any other status leaves the buttons and
        // actions as they were.
        switch (status){
            case -1:
                String action1 = null;
                // Cancelled orders offer only the reorder button, and only for types 1 and 3;
                // otherwise all three buttons and the button row are hidden.
                if(commerceOrder.getType() == 1 || commerceOrder.getType() == 3){
                    action1 = "再来一单";
                    tertiaryAction = "com.repeat.order.click";
                }
                setButtons(null, null, action1);
                break;
            case 0:
                String action2;
                // Status 0 offers a discussion button first when discussion is enabled and the
                // server sent its label, with add-tip second; otherwise add-tip is the only
                // button. Setting actions after setButtons is fine because they are read only on
                // click.
                if(order.getDiscussPriceEnable() != null && order.getDiscussPriceEnable() && !TextUtils.isEmpty(order.getCustomerDiscussPriceBtnText())) {
                    action2 = order.getCustomerDiscussPriceBtnText();
                    setButtons(action2, "加小费", null);
                    primaryAction = "com.group.chat.order.click";
                    secondaryAction = "com.add.tip.order.click";
                }else {
                    action2 = "加小费";
                    setButtons(action2, null, null);
                    primaryAction = "com.add.tip.order.click";
                }
                break;
            case 1:
            case 5:
                String action3 = null;
                // Statuses 1 and 5 show tracking only when UserManager.isDispatchable allows it,
                // and the done button only when the order permits user completion; with neither,
                // the row is hidden.
                if(UserManager.isDispatchable(commerceOrder)) {
                    action3 = "订单跟踪";
                    primaryAction = "com.tarck.order.click";
                }
                String action4 = null;
                if(commerceOrder.getUserDoneEnable()) {
                    action4 = "完成订单";
                    secondaryAction = "com.done.order.click";
                }
                setButtons(action3, action4, null);
                break;
            case 2:
                String action5 = null;
                // Completed orders get evaluate only while no quality rating exists, share always
                // with a fallback label when none is supplied, and reorder for types 1 and 3 or
                // any order with a link.
                if(commerceOrder.getQuality() == null){
                    action5 = "评价订单";
                    primaryAction = "com.ecaluate.order.click";
                }
                String action6 = commerceOrder.getShareBtnText() == null ? "分享领优惠" : commerceOrder.getShareBtnText();
                secondaryAction = "com.share.order.click";
                String action7 = null;
                if(commerceOrder.getType() == 1 || commerceOrder.getType() == 3 || !TextUtils.isEmpty(commerceOrder.getOrderLink())){
                    action7 = "再来一单";
                    tertiaryAction = "com.repeat.order.click";
                }
                setButtons(action5, action6, action7);
                break;
            case 3:
                // Awaiting payment gives a single pay button.
                String action8 = "立即支付";
                setButtons(action8, null, null);
                primaryAction = "com.pay.order.click";
                break;
            case 4:
                // Status 4 shows tracking only when the order is dispatchable; otherwise no button
                // and the row is hidden.
                String action9 = null;
                if(UserManager.isDispatchable(commerceOrder)) {
                    action9 = "订单跟踪";
                    primaryAction = "com.tarck.order.click";
                }
                setButtons(action9, null, null);
                break;
        }
    }

    /**
     * Each non-empty label shows its button and an empty or null one hides it; the row is hidden
     * only when all three are empty, so setButtons(null, null, "x") shows just the third button.
     */
    public final void setButtons(String button1 ,String button2 ,String button3){
        if(!TextUtils.isEmpty(button1)){
            primaryButton.setText(button1);
            primaryButton.setVisibility(VISIBLE);
        }else{
            primaryButton.setVisibility(GONE);
        }
        if(!TextUtils.isEmpty(button2)){
            secondaryButton.setText(button2);
            secondaryButton.setVisibility(VISIBLE);
        }else{
            secondaryButton.setVisibility(GONE);
        }
        if(!TextUtils.isEmpty(button3)){
            tertiaryButton.setText(button3);
            tertiaryButton.setVisibility(VISIBLE);
        }else{
            tertiaryButton.setVisibility(GONE);
        }
        if(TextUtils.isEmpty(button1) && TextUtils.isEmpty(button2) && TextUtils.isEmpty(button3)){
            buttonLayout.setVisibility(GONE);
        }else {
            buttonLayout.setVisibility(VISIBLE);
        }

        // Set on every call so the three buttons send taps to onClick, which tells them apart by
        // id.
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
        tertiaryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String action = null;
        // The button id selects the stored action; an unmatched id leaves action null and nothing
        // is sent.
        if(v.getId() == R.id.first_button){
            action = primaryAction;
        }else if(v.getId() == R.id.second_button){
            action = secondaryAction;
        }else if(v.getId() == R.id.third_button){
            action = tertiaryAction;
        }
        if (selectionListener != null) {
            // An empty action or a missing converted order sends nothing.
            if(commerceOrder != null && !TextUtils.isEmpty(action)) {
                WrapperObj<Order> orderWrapperObj = new WrapperObj<Order>();
                orderWrapperObj.setData(commerceOrder);
                orderWrapperObj.setIntent(new Intent(action));
                selectionListener.onSelectionChanged(orderWrapperObj, true);
            }
        }
    }
}
