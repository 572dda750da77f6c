package com.fennetor.widget.item.home;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chatlinqu.R;
import com.fennetor.activity.OrderDetailActivity;
import com.fennetor.customer.widget.LinkColorTextView;
import com.fennetor.protocol.CsActionButton;
import com.fennetor.protocol.CsGetMyOrderStatusResponse;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.common.Analytics;
import app.common.UserManager;
import app.common.PrefsUtils;
import app.widget.listener.SelectionListener;

import java.util.Iterator;

/**
 * Home-feed card for the user's current order. It shows a title with a status icon, tip text, up
 * to two action buttons, and the courier's avatar with an unread badge.
 */
public class ItemHomeMyorderView extends ItemLinearLayout<WrapperObj<CsGetMyOrderStatusResponse>>{
    public LinearLayout orderLayout;
    public LinearLayout actionButtonsLayout;
    public TextView actionButton1;
    public TextView actionButton2;
    public LinkColorTextView tipText;
    public TextView titleText;
    public RelativeLayout deliverLayout;
    public ImageView avatarImage;
    public TextView badgeText;
    public CsGetMyOrderStatusResponse response;
    public long lastClickTime = 0L;

    public ItemHomeMyorderView(Context context) {
        super(context);
    }

    public ItemHomeMyorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeMyorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        orderLayout = (LinearLayout) findView(R.id.home_myorder_layout);
        actionButtonsLayout = (LinearLayout) findView(R.id.home_myorder_action_buttons);
        actionButton1 = (TextView) findView(R.id.home_myorder_action1);
        actionButton2 = (TextView) findView(R.id.home_myorder_action2);
        tipText = (LinkColorTextView) findView(R.id.home_myorder_tip);

        titleText = (TextView) findView(R.id.home_myorder_title);
        deliverLayout = (RelativeLayout) findView(R.id.home_myorder_deliver);
        avatarImage = (ImageView) findView(R.id.home_myorder_avatar);
        badgeText = (TextView) findView(R.id.home_myorder_badge);
    }

    @Override
    public void bindData(WrapperObj<CsGetMyOrderStatusResponse> obj) {
        if(obj == null || obj.getData() == null){
            return;
        }

        response = obj.getData();
        // If the order, its id or the title is missing, the card stays unbound and keeps whatever
        // the view last showed.
        if(response == null || response.getOrder() == null || TextUtils.isEmpty(response.getTitle())
                || response.getOrder().getId() == null){
            return;
        }

        // The listener reads the response field at click time, so after a later bindData a click
        // opens the newer order.
        orderLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEventWithLabel(getContext(), "home_order_status_title", response.getOrder().getType() + "-" + UserManager.getCurrentCity());

                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("ORDER_ID", response.getOrder().getId());
                getContext().startActivity(intent);
            }
        });

        // 隐藏查看订单地图的按钮
        if (response.getActionButtons() != null) {
            // Entries whose link starts with the order-map scheme are removed from the response's
            // own list. The size check and index lookups below then see the filtered list. Any
            // exception, such as a button with a null link, stops filtering at that point and
            // keeps the remaining buttons.
            try {
                Iterator<CsActionButton> iterator = response.getActionButtons().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getLinkUrl().startsWith("linqu://customer/orderMap")) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // At most two buttons are shown and entries past index 1 are ignored. Unused slots are set
        // to GONE so a recycled view does not keep old buttons.
        if(response.getActionButtons() != null && response.getActionButtons().size() > 0){
            actionButtonsLayout.setVisibility(View.VISIBLE);
            TextView[] actionButtons = {actionButton1, actionButton2};
            for(int i = 0; i < 2; i++) {
                final int buttonIndex = i;
                if (i < response.getActionButtons().size()) {
                    actionButtons[i].setVisibility(View.VISIBLE);
                    actionButtons[i].setText(response.getActionButtons().get(i).getText());
                    // The tag holds the link, and the click handler reads it back from the clicked
                    // view.
                    actionButtons[i].setTag(response.getActionButtons().get(i).getLinkUrl());

                    actionButtons[i].setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            long clickTime = System.currentTimeMillis();
                            // Both buttons share lastClickTime, so a click within 500 ms of the
                            // last accepted click on either button is dropped. For example, taps
                            // at 1000 and 1400 ms fire once. Because lastClickTime starts at 0,
                            // the first click always passes.
                            if ((clickTime - lastClickTime) <= 500) {
                                return;
                            }
                            lastClickTime = clickTime;

                            Analytics.trackEventWithLabel(getContext(), "home_order_status_bottom_button", response.getActionButtons().get(buttonIndex).getText() + "-" + UserManager.getCurrentCity());

                            WrapperObj obj = new WrapperObj<>();
                            obj.setData(v.getTag().toString());
                            obj.setIntent(new Intent("com.home.myorder.link.click"));
                            selectionListener.onSelectionChanged((Entry) obj, true);
                        }
                    });
                } else {
                    actionButtons[i].setVisibility(View.GONE);
                }
            }
        }
        else{
            actionButtonsLayout.setVisibility(View.GONE);
        }

        String tips = response.getTipMessage();
        tipText.setLinkText(tips, null);
        titleText.setText(response.getTitle());

        // This is the default status icon. Status -1 and statuses 4 and 5 choose other icons, and
        // a null or any other status keeps the default.
        int drawableId = R.drawable.home_my_order_red_dot;
        if(response.getOrder().getStatus() != null){
            switch (response.getOrder().getStatus()){
                case -1:
                    drawableId = R.drawable.home_my_order_gray_dot;
                    break;
                case 4:
                case 5:
                    drawableId = R.drawable.home_my_order_green_dot;
                    break;
                default:
                    break;
            }
        }

        // 左侧为状态图标，右侧为箭头
        Drawable leftDrawable = ResourcesCompat.getDrawable(getContext().getResources(), drawableId, null);
        Drawable rightDrawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.icon_home_right, null);
        titleText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);

        // The courier area shows only when the order has a deliverer id, a deliverer user and a
        // non-empty small photo url.
        if(response.getOrder().getDeliverId() == null || response.getOrder().getDeliverUser() == null
                || TextUtils.isEmpty(response.getOrder().getDeliverUser().getSmallPhotoUrl())) {
            deliverLayout.setVisibility(View.GONE);
        }
        else{
            deliverLayout.setVisibility(View.VISIBLE);

            UserManager.loadImage(response.getOrder().getDeliverUser().getSmallPhotoUrl(), avatarImage);

            deliverLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    Analytics.trackEvent(getContext(), "home_order_status_deliver_head");

                    Entry entry = new Entry();
                    Intent intent = new Intent("com.home.myorder.goto.hx");
                    entry.setIntent(intent);
                    selectionListener.onSelectionChanged(entry, true);
                }
            });

            //未读消息数
            int unreadMsgCountTotal = PrefsUtils.getIntPreference(response.getOrder().getDeliverUser().getHxUserId());
            // A count of zero or less clears the text. A count from 1 to 9 shows the digit, and
            // anything above 9 shows two dots, so 12 shows "••".
            if (unreadMsgCountTotal <= 0) {
                badgeText.setBackgroundResource(R.drawable.home_my_order_hi_bg);
                badgeText.setText("");
            } else {
                badgeText.setBackgroundResource(R.drawable.home_my_order_red_bg);
                if (unreadMsgCountTotal > 9) {
                    badgeText.setText("••");
                } else {
                    badgeText.setText("" + unreadMsgCountTotal);
                }
            }

        }
    }

    /**
     * The tip text gets the same listener, so links inside the tip reach the same handler as the
     * card.
     */
    @Override
    public void setSelectionListener(SelectionListener<Entry> listener) {
        super.setSelectionListener(listener);
        tipText.setSelectionListener(listener);
    }
}
