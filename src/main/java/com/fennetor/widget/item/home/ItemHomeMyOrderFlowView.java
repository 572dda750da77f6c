package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.common.utils.utilcode.util.ConvertUtils;
import com.common.utils.utilcode.util.EmptyUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fennetor.activity.OrderDetailActivity;
import com.fennetor.activity.chat.ChatGroupMessageNumController;
import com.fennetor.customer.activity.DeliverInformationActivity;
import com.fennetor.customer.widget.HomeMyOrderFlowTextView;
import com.fennetor.protocol.CsActionButton;
import com.fennetor.protocol.CsGetMyOrderStatusResponse;
import com.fennetor.protocol.CsOrder;
import com.fennetor.push.HXMessageNumController;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.converter.CommerceDataConverter;
import com.welrotra.datatype.converter.UserDataConverter;

import app.widget.listener.SelectionListener;
import app.common.FrescoHelper;
import app.common.Analytics;
import app.common.UserManager;

import java.util.Iterator;

/**
 * Home card for the user's current order. It hides itself whenever the data lacks the order, its
 * id or the title.
 */
public class ItemHomeMyOrderFlowView extends ItemRelativeLayout<WrapperObj<CsGetMyOrderStatusResponse>> {
    public ItemHomeMyOrderFlowView(Context context) {
        super(context);
    }

    public ItemHomeMyOrderFlowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ItemHomeMyOrderFlowView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public LinearLayout orderStatusLayout;
    public TextView titleText;
    public HomeMyOrderFlowTextView tipText;
    public LinearLayout actionButtonsLayout;
    public TextView firstActionText;
    public TextView secondActionText;
    public TextView thirdActionText;
    public TextView fourthActionText;
    public RelativeLayout firstActionLayout;
    public RelativeLayout secondActionLayout;
    public RelativeLayout thirdActionLayout;
    public RelativeLayout fourthActionLayout;
    public TextView messageBadgeText;
    public TextView closeText;

    public View deliverDividerTop;
    public View deliverDividerBottom;
    public SimpleDraweeView deliverAvatar;
    public TextView deliverNameText;
    public TextView deliverRatingText;

    @Override
    public void initViews() {
        orderStatusLayout           = (LinearLayout) findView(R.id.order_status_layout);
        titleText                   = (TextView) findView(R.id.title_text);
        tipText                     = (HomeMyOrderFlowTextView) findView(R.id.tip_text);

        actionButtonsLayout         = (LinearLayout) findView(R.id.action_buttons_layout);
        firstActionText             = (TextView) findView(R.id.first_action_text);
        secondActionText            = (TextView) findView(R.id.second_action_text);
        thirdActionText             = (TextView) findView(R.id.third_action_text);
        fourthActionText            = (TextView) findView(R.id.fourth_action_text);
        firstActionLayout           = (RelativeLayout) findView(R.id.first_action_layout);
        secondActionLayout          = (RelativeLayout) findView(R.id.second_action_layout);
        thirdActionLayout           = (RelativeLayout) findView(R.id.third_action_layout);
        fourthActionLayout          = (RelativeLayout) findView(R.id.fourth_action_layout);
        messageBadgeText            = (TextView) findView(R.id.message_badge_text);
        closeText                   = (TextView) findView(R.id.close_text);

        // Sends a new Entry rather than the bound item, so the listener gets only the close
        // action. Nothing happens while no listener is set.
        closeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionListener != null) {
                    Entry item = new Entry();
                    item.setIntent(new Intent("com.home.my.order.flow.close"));
                    selectionListener.onSelectionChanged(item, true);
                }
            }
        });

        deliverDividerTop           = findView(R.id.deliver_divider_top);
        deliverAvatar               = (SimpleDraweeView) findView(R.id.deliver_avatar);
        deliverNameText             = (TextView) findView(R.id.deliver_name_text);
        deliverRatingText           = (TextView) findView(R.id.deliver_rating_text);
        deliverDividerBottom        = findView(R.id.deliver_divider_bottom);

        // Uses the response from the latest bind. It does nothing before the first bind or when
        // the order has no deliverer.
        deliverAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (response != null) {
                    CsOrder order = response.getOrder();
                    if (order != null && order.getDeliverUser() != null) {
                        DeliverInformationActivity.startWithUserAndOrder(getContext(),
                                UserDataConverter.convert(order.getDeliverUser()), CommerceDataConverter.convert(order));
                    }
                }
            }
        });
    }

    public CsGetMyOrderStatusResponse response;

    /**
     * Shared by all four action buttons. A tap on any button within 500 ms of a tap on another is
     * dropped as well.
     */
    public long lastClickTime = 0;
    /**
     * Indexed by each button's icon type, so the order of this array is the mapping. An icon type
     * outside 0..7 throws ArrayIndexOutOfBoundsException.
     */
    public int[] iconResIds = new int[] {R.drawable.icon_my_order_flow_blue_chat, R.drawable.icon_my_order_flow_red_merchant,
            R.drawable.icon_my_order_flow_blue_phone, R.drawable.icon_my_order_flow_blue_survive, R.drawable.icon_my_order_flow_blue_race,
            R.drawable.icon_my_order_flow_blue_detail, R.drawable.icon_my_order_flow_blue_map, R.drawable.icon_my_order_flow_blue_comment};

    @Override
    public void bindData(WrapperObj<CsGetMyOrderStatusResponse> wrapperObj) {
        // Missing data hides the whole card.
        if (wrapperObj == null || wrapperObj.getData() == null) {
            setVisibility(View.GONE);
            return;
        }

        response = wrapperObj.getData();
        // The order id is required because the detail screen and the unread lookups both key on
        // it.
        if (response == null || response.getOrder() == null || TextUtils.isEmpty(response.getTitle()) || response.getOrder().getId() == null) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        // Reads the response field when clicked, so it always opens the most recently bound order.
        orderStatusLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent(getContext(), "home_order_status_title",
                        response.getOrder().getType() + "-" + UserManager.getCurrentUser());

                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("ORDER_ID", response.getOrder().getId());
                getContext().startActivity(intent);
            }
        });

        CsOrder order = response.getOrder();
        if (order != null && order.getDeliverUser() != null) {
            deliverDividerTop.setVisibility(View.VISIBLE);
            deliverDividerBottom.setVisibility(View.VISIBLE);
            deliverAvatar.setVisibility(View.VISIBLE);
            FrescoHelper.loadImage(order.getDeliverUser().getSmallPhotoUrl(), deliverAvatar);
            deliverNameText.setText(order.getDeliverUser().getName());
            Double quality = order.getDeliverUser().getQuality();
            // Quality is doubled for display. For example, 4.5 becomes "9 分". Empty quality shows
            // "0 分".
            deliverRatingText.setText(EmptyUtils.isEmpty(quality) ? "0 分" : (UserManager.formatDecimal(quality * 2) + " 分"));
        } else {
            deliverDividerTop.setVisibility(View.GONE);
            deliverDividerBottom.setVisibility(View.GONE);
            deliverAvatar.setVisibility(View.GONE);
        }

        // drop the order map buttons
        if (response.getActionButtons() != null) {
            // Removes entries from the response's own list, so every later read sees it filtered.
            // A button whose link throws stops the loop; buttons removed so far stay removed.
            try {
                Iterator<CsActionButton> iterator = response.getActionButtons().iterator();
                while (iterator.hasNext()) {
                    CsActionButton actionButton = iterator.next();
                    if (actionButton.getLinkUrl().startsWith("orderapp://customer/orderMap")) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (response.getActionButtons() != null && response.getActionButtons().size() > 0) {
            actionButtonsLayout.setVisibility(View.VISIBLE);
            // Texts and layouts are paired by index. There are only four slots, so buttons past
            // the fourth are never shown.
            TextView[] textViews = {firstActionText, secondActionText, thirdActionText, fourthActionText};
            RelativeLayout[] buttonLayouts = {firstActionLayout, secondActionLayout, thirdActionLayout, fourthActionLayout};

            // Hidden first, so a badge from a previous bind does not persist when there are no
            // unread messages now.
            messageBadgeText.setVisibility(View.GONE);

            for (int i = 0; i < 4; i++) {
                if (i < response.getActionButtons().size()) {
                    // unread message badge on the first button, depending on the order status
                    if (0 == i && response.getOrder().getStatus() != null) {
                        // Status 0 uses the group chat count. Statuses 4 and 5 use the count for
                        // the deliverer, so those statuses require a deliverer user.
                        if (response.getOrder().getStatus() == 0) {
                            int unreadMsgNum = ChatGroupMessageNumController.getInstance().getUnreadCount(response.getOrder().getId());
                            if (unreadMsgNum > 0) {
                                // Counts above 20 show ".." instead of the number.
                                if (unreadMsgNum > 20) {
                                    messageBadgeText.setText("..");
                                } else {
                                    messageBadgeText.setText(unreadMsgNum + "");
                                }
                                messageBadgeText.setVisibility(View.VISIBLE);
                            }
                        } else if (response.getOrder().getStatus() == 4
                                || response.getOrder().getStatus() == 5) {
                            int unreadMsgNum = HXMessageNumController.getInstance().getMessageNum(response.getOrder().getId(), response.getOrder().getDeliverUser().getHxUserId());
                            if (unreadMsgNum > 0) {
                                if (unreadMsgNum > 20) {
                                    messageBadgeText.setText("..");
                                } else {
                                    messageBadgeText.setText(unreadMsgNum + "");
                                }
                                messageBadgeText.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    buttonLayouts[i].setVisibility(View.VISIBLE);
                    textViews[i].setText(response.getActionButtons().get(i).getText());
                    textViews[i].setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getContext().getResources(), iconResIds[ConvertUtils.byteToInt(response.getActionButtons().get(i).getIconType())], null), null, null, null);

                    final int finalI = i;
                    // The link is fixed at bind time through the tag. The analytics text is read
                    // from the response again at click time.
                    buttonLayouts[i].setTag(response.getActionButtons().get(i).getLinkUrl());
                    buttonLayouts[i].setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ignore repeated taps within half a second
                            long nowTime = System.currentTimeMillis();
                            // 1000 / 2 = 500 ms.
                            if ((nowTime - lastClickTime) <= (1000 / 2)) {
                                return;
                            }

                            lastClickTime = nowTime;
                            try {
                                Analytics.logEvent(getContext(), "home_order_status_bottom_button",
                                        response.getActionButtons().get(finalI).getText() + "-" + UserManager.getCurrentUser());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The item carries the link and the action string the listener routes
                            // on.
                            WrapperObj<String> item = new WrapperObj<>();
                            item.setObject(v.getTag().toString());
                            item.setIntent(new Intent("com.home.myorder.link.click"));
                            selectionListener.onSelectionChanged(item, true);
                        }
                    });
                } else {
                    buttonLayouts[i].setVisibility(View.GONE);
                }
            }
        } else {
            actionButtonsLayout.setVisibility(View.GONE);
        }

        String tipMessage = response.getTipMessage();
        tipText.setLinkText(tipMessage, null);

        titleText.setText(response.getTitle());
        int titleIconResId;
        // Status 0 shows the in-progress icon. A null status or any other value shows the finished
        // icon.
        if (response.getOrder().getStatus() != null && response.getOrder().getStatus() == 0) {
            titleIconResId = R.drawable.icon_order_status_title_on_handling;
        } else {
            titleIconResId = R.drawable.icon_order_status_title_finished;
        }
        titleText.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getContext().getResources(),
                titleIconResId, null), null, null, null);
    }

    /**
     * Also forwards the listener to the tip text so its links reach the same handler. initViews
     * must have run first, or tipText is null.
     */
    @Override
    public void setSelectionListener(SelectionListener<Entry> selectionListener) {
        super.setSelectionListener(selectionListener);
        tipText.setSelectionListener(selectionListener);
    }
}
