/*
 * Runs a checkout screen for a free-form purchase order. The user describes the goods as text, a
 * photo or a voice clip, then picks a purchase address, a delivery address with contact details, a
 * delivery slot and an optional coupon. Each relevant change calls requestPrePurchase, which sends
 * the orders built by buildCsOrders to permissionHelper.prePurchase. A reply with requestID 20 is
 * stored in prePurchaseResponse, and bindPrePurchase redraws the fees, notices, tags, slots and
 * coupons from it. The shared order object holds the goods on its first suiyigou item. Submitting
 * validates the form, rebuilds the order and opens PurchaseConfirmActivity; going back posts the
 * edited order to SuiYiGouActivity.
 */
package com.fennetor.customer.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fennetor.user.pt.R;

import com.common.AudioRecord.AudioRecordButton;
import com.common.dialog.CustomDialog;
import com.common.utils.PermissionCheckUtil;
import com.common.utils.utilcode.util.EmptyUtils;
import com.solreza.core.eventbus.EventBus;
import com.solreza.core.view.annotation.ViewInject;
import com.solreza.core.view.annotation.event.OnClick;
import com.fennetor.activity.AddressManageActivity;
import com.fennetor.activity.PurchaseConfirmActivity;
import com.fennetor.activity.ShipForMeAddressActivity;
import com.fennetor.activity.SuiyigouPicViewerActivity;
import com.fennetor.protocol.CsExtraDeliverTime;
import com.fennetor.protocol.CsOrder;
import com.fennetor.protocol.CsPrePurchaseResponse;
import com.fennetor.protocol.CsSuiyigouKeyword;
import com.fennetor.protocol.CsSuiyigouKeywordsSearchRequest;
import com.fennetor.protocol.CsSuiyigouKeywordsSearchResponse;
import com.fennetor.protocol.CsSuiyigouOrderItem;
import com.fennetor.protocol.CsSuiyigouTag;
import com.fennetor.widget.SuiYiGouInputHelperView;
import com.fennetor.widget.SuiYiGouTopView;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Coupon;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.converter.CommerceDataConverter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.cache.TextValue;
import app.common.UserManager;
import app.common.Analytics;
import app.common.IntentNavigator;
import app.common.PriceFormatter;
import app.common.PrefsUtils;
import app.common.UrlRouter;
import app.stats.EventLogger;
import app.widget.flow.adapter.TagViewAdapter;


import permissions.dispatcher.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuiYiGouOrderConfirmActivity extends TakePicActivity {
    /**
     * Event type onEvent treats as a newly picked purchase address. Its string form is also sent
     * as "string_param" when openShipForMeAddress starts the address picker.
     */
    public static final Integer EVENT_PURCHASE_ADDRESS = Integer.valueOf(2);
    /**
     * Event type onEvent treats as a new delivery address. It fills the customer fields and forces
     * a new quote.
     */
    public static final Integer EVENT_CUSTOMER_ADDRESS = Integer.valueOf(3);
    @ViewInject(R.id.flow_layout)
    public TagFlowLayout subtagLayout;
    @ViewInject(R.id.tv_sub_title)
    public TextView subTitle;
    @ViewInject(R.id.iv_sub_title)
    public ImageView subTitleIcon;
    @ViewInject(R.id.tv_deliver_note)
    public TextView deliverNoteView;
    @ViewInject(R.id.ll_subtags)
    public LinearLayout subtagsContainer;
    @ViewInject(R.id.tv_shop_menu)
    public TextView menuView;
    @ViewInject(R.id.tv_service_fee_des)
    public TextView deliverFeeDesView;
    @ViewInject(R.id.tv_deliver_time)
    public TextView deliverTimeView;
    @ViewInject(R.id.tv_deliver_money)
    public TextView deliverMoneyView;
    /**
     * Default screen title. onCreate replaces it with the "title" query parameter of the "url"
     * extra when one is present, and setupView shows it through notifyTitle.
     */
    public String title = "随意购";
    @ViewInject(R.id.tv_daigou_address)
    public TextView purchaseAddressInput;
    /**
     * URL of the single order photo; an empty string means no photo. picOnClick uses its emptiness
     * to choose between the picture chooser and the viewer, and buildCsOrders sends it as a list
     * with zero or one entries.
     */
    public String photoUrl;
    /**
     * Set when the pay-now button of the tip dialog routes away. onResume clears it and forces a
     * new quote, so the fees are fresh when the user returns.
     */
    public boolean pendingRefresh = false;
    /**
     * Channel taken from the "channelId" query parameter of the "url" extra. It stays null when
     * absent and is passed unchanged to every prePurchase call.
     */
    public Integer channelId = null;
    @ViewInject(R.id.et_customer_name)
    public TextView customerNameView;
    @ViewInject(R.id.et_customer_phone)
    public TextView customerPhoneView;
    /**
     * Despite its view id, its text is sent as the order comment. Empty text sends a null comment.
     */
    @ViewInject(R.id.et_product_price)
    public EditText commentInput;
    /**
     * Delivery coordinates, set from the incoming order or by fillCustomerAddress. They serve both
     * as the position for prePurchase and as the CsOrder coordinates.
     */
    public Double latitude;
    public Double longitude;
    /**
     * Delivery time sent with the order. selectDeliverTime sets it from a slot's real time, and
     * showDeliverTimeDialog sets it to "date time". Submission opens the time dialog instead of
     * proceeding while it is empty.
     */
    public String deliverTime;
    @ViewInject(R.id.tv_coupon)
    public TextView couponView;
    @ViewInject(R.id.layout_coupon)
    public View couponLayout;
    @ViewInject(R.id.tv_purchase_address)
    public TextView purchaseAddressView;
    @ViewInject(R.id.iv_remove_address)
    public ImageView clearAddressIcon;
    @ViewInject(R.id.iv_guide)
    public ImageView guideView;
    @ViewInject(R.id.audio_record_button)
    public AudioRecordButton audioRecordButton;
    @ViewInject(R.id.tv_voice_tip)
    public TextView voiceTipView;
    @ViewInject(R.id.syg_discuss_price_area)
    public RelativeLayout discussPriceLayout;
    @ViewInject(R.id.syg_discuss_price_check)
    public View discussPriceCheck;
    @ViewInject(R.id.syg_discuss_price_title)
    public TextView discussPriceTitleView;
    @ViewInject(R.id.syg_discuss_price_tip)
    public TextView discussPriceTipView;
    @ViewInject(R.id.tv_recharge_txt)
    public TextView rechargeButton;
    @ViewInject(R.id.tv_recharge_tip)
    public TextView rechargeTipView;
    @ViewInject(R.id.ll_recharge)
    public LinearLayout rechargeLayout;
    @ViewInject(R.id.syg_protocol_check)
    public TextView protocolCheck;
    @ViewInject(R.id.syg_protocol_link)
    public TextView protocolLink;
    @ViewInject(R.id.tv_tip)
    public TextView tipView;
    /**
     * Coupon picked through request 2107. requestPrePurchase clears it before building the orders,
     * so every new quote is requested without a coupon and drops any earlier pick.
     */
    public Coupon coupon;
    public SuiYiGouTopView topView;

    /**
     * Marks that voice recording started the permission flow. handleStorage then goes on to the
     * audio permission check instead of the base storage handling.
     */
    public boolean permissionPending = false;
    /**
     * Formatted delivery address text. buildCsOrders copies it into the order only when
     * UserManager has a current address.
     */
    public String customerAddress;
    @ViewInject(R.id.syg_input_helper)
    public SuiYiGouInputHelperView inputHelperView;

    /**
     * The four delivery-slot views. Entry i of the response's extra delivery times is shown in
     * view i, and hideDeliverTimeViews resets all four.
     */
    public int deliverTimeViewIds[] = new int[]{R.id.deliver_time1, R.id.deliver_time2,
            R.id.deliver_time3, R.id.deliver_time4};
    /**
     * Ensures PermissionCheckUtil.checkAudioPermission runs only on the first server reply handled
     * by setupResponse.
     */
    public boolean audioPermissionChecked = false;
    public String rechargeTip;
    /**
     * The discuss-price title, tip and checked state are taken only from the first quote, so later
     * quotes keep the user's toggle.
     */
    public boolean firstBind = true;
    /**
     * Read from the "fromProduct" intent extra. When true, onBackPressed does not post the order
     * back to SuiYiGouActivity.
     */
    public boolean fromProduct = false;
    public Order order;
    public CsPrePurchaseResponse prePurchaseResponse;
    /**
     * Row of datePeriods and timePeriods picked in the date dialog. It is -1 until a date is
     * chosen.
     */
    public int selectedDateIndex = -1;
    /**
     * Index of the highlighted slot view. It starts at 0, so the first slot is selected on every
     * bind until the user taps another.
     */
    public int selectedTimeIndex = 0;
    /**
     * Each edit of the top view text starts a keyword search of the suiyigou type. A reply with
     * requestID 21 reaches showKeywords.
     */
    public SuiYiGouTopView.TextChangeListener textWatcher = new SuiYiGouTopView.TextChangeListener() {
        @Override
        public void afterTextChanged(Editable s) {
            permissionHelper.searchSuiyigouKeywords(s.toString(), CsSuiyigouKeywordsSearchRequest.TYPE_SUIYIGOU);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };
    /**
     * A tapped suggestion replaces the whole top view text and hides the helper. If the keyword
     * carries an address search term, the purchase-address picker opens with that term filled in.
     */
    public SuiYiGouInputHelperView.KeywordClickListener keywordClickListener = new SuiYiGouInputHelperView.KeywordClickListener() {
        @Override
        public void onKeywordClick(int position, CsSuiyigouKeyword keyword) {
            topView.setContent(keyword.getKeyword());
            inputHelperView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(keyword.getAddressSearchKeyword())) {
                openShipForMeAddress(keyword.getAddressSearchKeyword());
            }
        }
    };

    @Override
    public void handleRecordAudio(boolean granted) {
        super.handleRecordAudio(granted);
        uiHelper.showMsg("长按按钮开始录音");
    }

    /**
     * Converts the current order into a one-element CsOrder list and overlays the live screen
     * state on it. Both requestPrePurchase, for every quote, and purchaseConfirmOnClick use it. It
     * requires a non-null order that has at least one suiyigou item, because the first item is
     * changed in place.
     */
    public final List<CsOrder> buildCsOrders() {
        List<CsOrder> csOrders = new ArrayList<CsOrder>();

        CsOrder csOrder = CommerceDataConverter.convert(this.order);
        // The type, source and default pay-way codes are fixed for every order built here. The pay
        // way is set only when the converted order has none.
        csOrder.setType((byte) 3);
        csOrders.add(csOrder);

        // Contact name, phone, address and coordinates are copied only when UserManager has a
        // current address. Otherwise the converted values stay as they were.
        if (UserManager.getCurrentAddress() != null) {
            csOrder.setCustomerAddress(customerAddress);
            csOrder.setCustomerPhone(customerPhoneView.getText().toString());
            csOrder.setCustomerName(customerNameView.getText().toString());
            csOrder.setLatitude(latitude);
            csOrder.setLongitude(longitude);
        }

        // The top view text always overwrites the first item's product name, even when it is
        // empty.
        csOrder.getSuiyigouOrderItems().get(0).setProductName(topView.getContent());
        List<String> photoUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(photoUrl)) {
            photoUrls.add(photoUrl);
        }

        csOrder.getSuiyigouOrderItems().get(0).setPhotoUrls(photoUrls);
        csOrder.setDeliverTime(this.deliverTime);
        // Coupon money and id are both set or both null, so the server never sees half a coupon.
        if (coupon != null) {
            csOrder.setCouponMoney(coupon.getPrice());
            csOrder.setAccountCouponId(coupon.getId());
        } else {
            csOrder.setCouponMoney(null);
            csOrder.setAccountCouponId(null);
        }
        // A blank comment is sent as null rather than as an empty string.
        if (!TextUtils.isEmpty(commentInput.getText().toString())) {
            csOrder.setComment(commentInput.getText().toString());
        } else {
            csOrder.setComment(null);
        }

        // Uses the delivery fee of the last quote. Before any quote has arrived, the converted
        // order's own fee is kept.
        if (prePurchaseResponse != null) {
            csOrder.setDeliverFee(prePurchaseResponse.getDeliverMoney());
        }
        csOrder.setSource((byte) 12);
        csOrder.setDescription(null);
        // The discuss-price choice comes from the selected state of the check view, which the
        // discuss-price area toggles.
        csOrder.setDiscussPriceEnable(discussPriceCheck.isSelected());

        if (csOrder.getDestPayway() == null) {
            csOrder.setDestPayway((byte) 2);
        }
        return csOrders;
    }

    /**
     * With no purchase address the icon shows the edit drawable and has no click action. Otherwise
     * it shows a clear drawable whose click wipes the address text and the first item's purchase
     * address and coordinates. It then redraws itself as the edit icon and asks for a new quote.
     */
    public final void updateClearIcon() {
        if (TextUtils.isEmpty(purchaseAddressView.getText().toString())) {
            clearAddressIcon.setImageResource(cn.fennetor.user.pt.R.drawable.address_edit);
            clearAddressIcon.setOnClickListener(null);
        } else {
            clearAddressIcon.setImageResource(cn.fennetor.user.pt.R.drawable.address_clear);
            clearAddressIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    purchaseAddressView.setText("");

                    order.getSuiyigouOrderItems().get(0).setPurchaseLatitude(null);
                    order.getSuiyigouOrderItems().get(0).setPurchaseLongitude(null);
                    order.getSuiyigouOrderItems().get(0).setPurchaseAddress(null);
                    updateClearIcon();
                    // Passing false means no quote is requested while the delivery address field,
                    // purchaseAddressInput, is empty.
                    requestPrePurchase(false);
                }
            });
        }
    }

    /**
     * The helper appears only for a non-null reply with at least one keyword. A null reply, a null
     * list or an empty list hides it.
     */
    public final void showKeywords(CsSuiyigouKeywordsSearchResponse response) {
        if (response != null && response.getKeywords() != null && response.getKeywords().size() > 0) {
            inputHelperView.setVisibility(View.VISIBLE);
            inputHelperView.setKeywordOnClickListener(keywordClickListener);
            inputHelperView.setData(this, response.getKeywords());
            // Forces repeated redraws of the helper for about a second after it is filled.
            startInvalidateAnimation();
        } else {
            inputHelperView.setVisibility(View.GONE);
        }

    }

    /**
     * @return 是否拦截下单
     */
    public final boolean showPayTipDialog() {
        // Submission is intercepted whenever the quote has a tip message. The dialog itself is
        // built and shown only when at least two action buttons are supplied, and only the first
        // two are used.
        if (prePurchaseResponse != null && !TextUtils.isEmpty(prePurchaseResponse.getDialogTipTipMessage())) {
            try {
                CustomDialog dialog = new CustomDialog(this);
                dialog.setTitle(prePurchaseResponse.getDialogTiptilte());
                dialog.setContent(prePurchaseResponse.getDialogTipTipMessage());
                if (prePurchaseResponse.getDialogActionButtons() != null
                        && prePurchaseResponse.getDialogActionButtons().size() > 1) {
                    dialog.setIsCancelable(true);
                    dialog.setSoftKeyValue(prePurchaseResponse.getDialogActionButtons().get(0).getText(),
                            prePurchaseResponse.getDialogActionButtons().get(1).getText());
                    dialog.setSoftKeyColor(getResources().getColor(R.color.base_primary_text2),
                            getResources().getColor(cn.fennetor.user.pt.R.color.base_primary_green));
                    dialog.getLeftButton().getPaint().setFakeBoldText(false);
                    // Left button: logs the event and routes to the first button's link if it has
                    // one.
                    dialog.setLeftListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics.logEvent(SuiYiGouOrderConfirmActivity.this, "syg_order_notice_dialog_has_pay");
                            try {
                                String linkUrl = prePurchaseResponse.getDialogActionButtons().get(0).getLinkUrl();
                                if (!TextUtils.isEmpty(linkUrl)) {
                                    UrlRouter.routeUrl(SuiYiGouOrderConfirmActivity.this, linkUrl, "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Right button: routes to the second button's link and sets pendingRefresh, so
                    // returning to this screen re-quotes.
                    dialog.setRightListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics.logEvent(SuiYiGouOrderConfirmActivity.this, "syg_order_notice_dialog_pay_now");
                            try {
                                String linkUrl = prePurchaseResponse.getDialogActionButtons().get(1).getLinkUrl();
                                if (!TextUtils.isEmpty(linkUrl)) {
                                    pendingRefresh = true;
                                    UrlRouter.routeUrl(SuiYiGouOrderConfirmActivity.this, linkUrl, "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    dialog.show();
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * REORDER_TO_FRONT brings an existing picker instance forward instead of stacking a new one.
     * The address argument is null when opened from the purchase-address row and a keyword's
     * search term when opened from a suggestion.
     */
    public final void openShipForMeAddress(String address) {
        Intent intent = new Intent(mContext, ShipForMeAddressActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("string_param", String.valueOf(EVENT_PURCHASE_ADDRESS));
        intent.putExtra("INTENT_KEY_SEARCH_TYPE", 1);
        intent.putExtra("FROM_SYG_NATIVE", true);
        intent.putExtra("INTENT_SEARCH_ADDRESS", address);
        intent.putExtra("INTENT_FROM_WHAT", 0);
        mContext.startActivity(intent);
    }

    /**
     * Lists response.getDatePeriods() in a non-cancelable dialog. A pick stores its index in
     * selectedDateIndex and chains directly into showDeliverTimeDialog for that date.
     */
    public final void showDeliverDateDialog(final CsPrePurchaseResponse response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择配送日期");

        builder.setItems(response.getDatePeriods(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedDateIndex = which;
                showDeliverTimeDialog(response);
            }
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Passing true always requests a quote. Passing false skips the request while the delivery
     * address text is empty. Clearing the coupon first makes buildCsOrders send null coupon
     * fields. The user id is 0 when nobody is logged in.
     */
    public final void requestPrePurchase(boolean b) {
        if (!b && TextUtils.isEmpty(purchaseAddressInput.getText())) {
            return;
        }
        coupon = null;
        permissionHelper.prePurchase(latitude, longitude, UserManager.getCurrentUser() == null ?
                        0 : UserManager.getCurrentUser().getId(),
                buildCsOrders(), channelId);
    }

    /**
     * Returns an empty string for a null address or one without an id. Otherwise it joins
     * community, street and door number as "community\nstreet door", with null parts as empty
     * strings. For example, community "A", street null and door "5" give "A\n 5".
     */
    public final String formatAddress(UserAddress address) {
        if (address == null || address.getId() == null) {
            return "";
        }

        return (address.getCommunityName() == null ? "" : address.getCommunityName())
                + "\n" + (address.getStreet() == null ? "" : address.getStreet())
                + " " + (address.getDoorNumber() == null ? "" : address.getDoorNumber());
    }

    /**
     * Redraws every view that depends on a quote: recharge row, discuss-price texts on the first
     * bind only, notices, voice and general tips, delivery note, subtags, menu, fee text, delivery
     * slots, coupons and purchase-address hint. It finishes by restoring the clear icon and the
     * slot highlight. setupResponse calls it once for each reply with requestID 20.
     */
    public final void bindPrePurchase(final CsPrePurchaseResponse response) {
        if (EmptyUtils.isNotEmpty(response.getRechargeLinkUrl())) {
            rechargeLayout.setVisibility(View.VISIBLE);
        } else {
            rechargeLayout.setVisibility(View.GONE);
        }
        rechargeButton.setText(response.getRechargeBtnText());
        String rechargeTip = response.getRechargeTip();
        if (EmptyUtils.isNotEmpty(rechargeTip)) {
            rechargeTipView.setVisibility(View.VISIBLE);
            rechargeTipView.setText(rechargeTip);
        } else {
            // INVISIBLE rather than GONE keeps the tip's space in the layout when there is no tip.
            rechargeTipView.setVisibility(View.INVISIBLE);
        }
        if (firstBind) {
            firstBind = false;

            if (!TextUtils.isEmpty(response.getDiscussPriceTitle())) {
                discussPriceTitleView.setText(response.getDiscussPriceTitle());
            }
            if (!TextUtils.isEmpty(response.getDiscussPriceTip())) {
                discussPriceTipView.setText(response.getDiscussPriceTip());
            }
            if (response.getIsDiscussPrice() != null) {
                discussPriceCheck.setSelected(response.getIsDiscussPrice());
            }
        }
        topView.setNotice(this, response.getSuiyigouNotices());

        if (!TextUtils.isEmpty(response.getSuiyigouVoiceTip())) {
            voiceTipView.setText(response.getSuiyigouVoiceTip());
        } else {
            // Falls back to a fixed voice-ordering hint when the quote has no voice tip.
            voiceTipView.setText("语音下单：说出你想要的商品");
        }

        if (!TextUtils.isEmpty(response.getSuiyigouTipMessage())) {
            tipView.setText(response.getSuiyigouTipMessage());
        }

        // The note is cleared when the reply has none, so a note from an earlier quote does not
        // linger.
        if (TextUtils.isEmpty(response.getDeliverNote())) {
            deliverNoteView.setText("");
        } else {
            deliverNoteView.setText(response.getDeliverNote());
        }
        if (response.getSuiyigouSubtags() != null && response.getSuiyigouSubtags().size() > 0) {
            subtagsContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(response.getSuiyigouSubTitleIconUrl())) {
                UserManager.loadDefaultImage(response.getSuiyigouSubTitleIconUrl(), subTitleIcon);
            } else {
                subTitleIcon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(response.getSuiyigouSubTitle())) {
                subTitle.setText(response.getSuiyigouSubTitle());
            }
            // Old tag views are removed before the new adapter is set, so tags from earlier quotes
            // do not pile up.
            subtagLayout.removeAllViews();
            String[] tags = new String[response.getSuiyigouSubtags().size()];
            for (int i = 0; i < response.getSuiyigouSubtags().size(); i++) {
                tags[i] = response.getSuiyigouSubtags().get(i).getTag();
            }

            subtagLayout.setAdapter(new TagViewAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    View view = getLayoutInflater().inflate(R.layout.suiyigou_tag_item, null);
                    TextView tv = (TextView) view.findViewById(R.id.tag);
                    tv.setText(o);

                    return view;
                }
            });

            // A tapped tag is appended to the top view text with a trailing comma. For example,
            // "milk," plus tag "bread" becomes "milk,bread,". If no purchase address is set yet
            // and the tag has one, the tag's address and coordinates become the purchase address
            // and a new quote is requested.
            subtagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    CsSuiyigouTag tag = response.getSuiyigouSubtags().get(position);
                    topView.setContent(topView.getContent() + tag.getTag() + ",");

                    if (TextUtils.isEmpty(purchaseAddressView.getText().toString())
                            && !TextUtils.isEmpty(tag.getPurchaseAddress())) {
                        purchaseAddressView.setText(tag.getPurchaseAddress());
                        order.getSuiyigouOrderItems().get(0).setPurchaseLatitude(tag.getPurchaseLatitude());
                        order.getSuiyigouOrderItems().get(0).setPurchaseLongitude(tag.getPurchaseLongitude());
                        order.getSuiyigouOrderItems().get(0).setPurchaseAddress(tag.getPurchaseAddress());
                        updateClearIcon();
                        requestPrePurchase(false);
                    }
                    return true;
                }
            });
        } else {
            subtagsContainer.setVisibility(View.GONE);
        }

        // The menu row is shown only when the reply has a menu; its click routes to the menu's
        // link.
        if (response.getSuiyigouMenu() != null) {
            menuView.setVisibility(View.VISIBLE);
            menuView.setText(response.getSuiyigouMenu().getTitle());
            menuView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.routeUrl(SuiYiGouOrderConfirmActivity.this, response.getSuiyigouMenu().getLinkUrl(), "");
                }
            });
        }

        deliverFeeDesView.setText(response.getSuiyigouDeliverFeeDes());

        // The extra "预约" entry is added to the reply's own list object. Click handlers and
        // selectDeliverTime read that same list later, so they see the entry too. It has no real
        // delivery time, and its display text makes clicks open the date dialog.
        List<CsExtraDeliverTime> extraDeliverTimes = response.getSuiyigouExtraDeliverTime();

        //添加一个配送时间
        CsExtraDeliverTime time = new CsExtraDeliverTime();
        time.setDisplayDeliverTime("预约");
        time.setDeliverDesc("预约");
        extraDeliverTimes.add(time);
        // All four slot views are hidden first, so a reply with fewer entries leaves the unused
        // views hidden.
        hideDeliverTimeViews();
        if (extraDeliverTimes != null) {
            for (int i = 0; i < extraDeliverTimes.size(); i++) {
                TextView view = (TextView) findViewById(deliverTimeViewIds[i]);
                view.setVisibility(View.VISIBLE);
                view.setText(extraDeliverTimes.get(i).getDisplayDeliverTime());
                // The tag stores the entry index; the click handler reads it back because the loop
                // variable is not available inside the listener.
                view.setTag(Integer.valueOf(i));

                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (Integer) v.getTag();
                        selectedTimeIndex = index;
                        selectDeliverTime(index, response);
                        // An entry whose display text contains "预约" opens the date and time
                        // dialogs, which request the quote themselves. Any other slot requests a
                        // new quote at once.
                        if (response.getSuiyigouExtraDeliverTime().get(index).getDisplayDeliverTime().contains("预约")) {
                            showDeliverDateDialog(response);
                        } else {
                            requestPrePurchase(false);
                        }
                    }
                });
            }
        }

        // The fee text adds "/distance 公里" only when the reply includes a distance; otherwise it
        // is just the price followed by "元".
        if (response.getDistance() != null) {
            deliverMoneyView.setText(PriceFormatter.formatPrice(response.getDeliverMoney())
                    + "元/"
                    + PriceFormatter.formatDistance(response.getDistance())
                    + "公里");
        } else {
            deliverMoneyView.setText(PriceFormatter.formatPrice(response.getDeliverMoney())
                    + "元");
        }


        // With coupons, the row shows the count and its click opens the coupon picker with request
        // code 2107, handled in onActivityResult. Without coupons, the click action is removed.
        if (response.getCoupons() != null && response.getCoupons().size() > 0) {
            couponView.setText(String.valueOf(response.getCoupons().size()) + "张可用");
            couponView.setTextColor(getResources().getColor(R.color.base_primary_text));
            couponLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<Coupon> coupons = (ArrayList<Coupon>) CommerceDataConverter.convertCsCoupons(response.getCoupons());
                    IntentNavigator.startCouponSelectForResult(SuiYiGouOrderConfirmActivity.this, coupons, 2107);
                }
            });
        } else {
            couponView.setText("无可用优惠券");
            couponView.setTextColor(getResources().getColor(R.color.base_primary_grey));
            couponLayout.setOnClickListener(null);
        }

        // The server hint is applied only while the field has no text, so it never hides what the
        // user entered.
        if (!TextUtils.isEmpty(response.getSuiyigouPurchaseAddressHint())
                && TextUtils.isEmpty(purchaseAddressInput.getText().toString())) {
            purchaseAddressInput.setHint(response.getSuiyigouPurchaseAddressHint());
        }

        updateClearIcon();
        // selectedTimeIndex survives across quotes, so the user's slot stays highlighted and its
        // time stays chosen after each refresh.
        selectDeliverTime(selectedTimeIndex, response);
    }

    /**
     * Fills the form once at setup. An incoming order with a customer address takes priority over
     * UserManager's current address. The method also wires the voice recorder and restores the
     * product name, photo, purchase address, comment and voice clip from the order.
     */
    public final void initPurchaseData() {
        UserAddress address = UserManager.getCurrentAddress();
        if (order != null && !TextUtils.isEmpty(order.getCustomerAddress())) {
            purchaseAddressInput.setText(order.getCustomerAddress());
            customerNameView.setText(order.getCustomerName());
            customerPhoneView.setText(order.getCustomerPhone());
            latitude = order.getLatitude();
            longitude = order.getLongitude();
            customerAddress = order.getCustomerAddress();
        } else if (address != null) {
            fillCustomerAddress(address);
        }

        audioRecordButton.initTheme(2);
        audioRecordButton.setOnAudioRecorderListener(new AudioRecordButton.OnAudioRecorderListener() {
            @Override
            public void onSucceed(boolean hasInvalidRec, String url, int secondTotal) {
                if (order == null) {
                    order = new Order();
                }
                order.setRecordUrl(url);
                order.setRecordSeconds(secondTotal);
            }

            @Override
            public void onUserCancel() {
                if (order == null) {
                    order = new Order();
                }
                order.setRecordUrl(null);
                order.setRecordSeconds(null);
            }

            @Override
            public void readyToStart() {
                if (PermissionUtils
                        .hasSelfPermissions(SuiYiGouOrderConfirmActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && PermissionUtils
                        .hasSelfPermissions(SuiYiGouOrderConfirmActivity.this,
                                Manifest.permission.RECORD_AUDIO)) {
                    audioRecordButton.beginRecord();
                } else {
                    permissionPending = true;
                    checkStoragePermission();
                }
            }

            @Override
            public void onFailed(int errCode) {

            }
        });

        if (order != null) {
            if (!TextUtils.isEmpty(order.getSuiyigouOrderItems().get(0).getProductName())) {
                topView.setContent(order.getSuiyigouOrderItems().get(0).getProductName());
            }

            // Only the first stored photo URL is kept. With no photos, photoUrl becomes an empty
            // string so picOnClick offers the chooser.
            if (order.getSuiyigouOrderItems().get(0).getPhotoUrls() != null && order.getSuiyigouOrderItems().get(0).getPhotoUrls().size() > 0) {
                photoUrl = order.getSuiyigouOrderItems().get(0).getPhotoUrls().get(0);
                topView.setPicPath(photoUrl);
            } else {
                photoUrl = "";
                topView.setPicPath("");
            }
            topView.setPicPath(photoUrl);
            if (!TextUtils.isEmpty(order.getSuiyigouOrderItems().get(0).getPurchaseAddress())) {
                purchaseAddressView.setText(order.getSuiyigouOrderItems().get(0).getPurchaseAddress());
            }
            if (!TextUtils.isEmpty(order.getComment())) {
                commentInput.setText(order.getComment());
            }
            // A previously recorded clip is shown again on the button with its stored length.
            if (!TextUtils.isEmpty(order.getRecordUrl())) {
                audioRecordButton.setCurrentVoice(order.getRecordUrl(), order.getRecordSeconds());
            }
        }
        updateClearIcon();
    }

    /**
     * A background thread posts an invalidate to the Handler every 30 ms. The Handler is created
     * on the calling thread, so the redraws run on that thread's looper. The loop takes i = 0, 30,
     * …, 990, which is 34 posts, or about one second.
     */
    public final void startInvalidateAnimation() {
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 1000; i = i + 30) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            inputHelperView.invalidate();
                        }
                    });
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Uses a fixed count of 4, which matches the length of deliverTimeViewIds.
     */
    public final void hideDeliverTimeViews() {
        for (int i = 0; i < 4; i++) {
            View view = findViewById(deliverTimeViewIds[i]);
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Copies contact name and phone into the order only when they are non-empty, but the views
     * always get the raw values. It also sets a missing door number on the passed address to an
     * empty string before formatting, so the same text is displayed and stored in customerAddress.
     * It requires non-null order and address.
     */
    public final void fillCustomerAddress(UserAddress address) {
        if (!TextUtils.isEmpty(address.getContactName())) {
            order.setCustomerName(address.getContactName());
        }
        if (!TextUtils.isEmpty(address.getContactPhone())) {
            order.setCustomerPhone(address.getContactPhone());
        }
        if (TextUtils.isEmpty(address.getDoorNumber())) {
            address.setDoorNumber("");
        }
        purchaseAddressInput.setText(formatAddress(address));
        customerPhoneView.setText(address.getContactPhone());
        customerNameView.setText(address.getContactName());
        customerAddress = formatAddress(address);
        latitude = address.getLatitude();
        longitude = address.getLongitude();
    }

    /**
     * Resets all four slot views to the unselected style, then highlights the one at index. The
     * shown time and deliverTime change only when the list has that index and its description
     * lacks "预约". For the booking entry, showDeliverTimeDialog sets them later.
     */
    public final void selectDeliverTime(int index, CsPrePurchaseResponse response) {
        for (int i = 0; i < deliverTimeViewIds.length; i++) {
            TextView view = (TextView) findViewById(deliverTimeViewIds[i]);
            view.setBackgroundResource(R.drawable.bg_message);
            view.setTextColor(Color.BLACK);
        }
        TextView view = (TextView) findViewById(deliverTimeViewIds[index]);
        view.setBackgroundResource(cn.fennetor.user.pt.R.drawable.bg_message_selected);
        view.setTextColor(Color.WHITE);

        List<CsExtraDeliverTime> deliverTimes = response.getSuiyigouExtraDeliverTime();
        if (deliverTimes != null && deliverTimes.size() > index) {
            if (!deliverTimes.get(index).getDeliverDesc().contains("预约")) {
                deliverTimeView.setText(deliverTimes.get(index).getDeliverDesc());
                deliverTime = deliverTimes.get(index).getRealDeliverTime();
            }
        }
    }

    /**
     * The guide stays visible on each visit until guideOnClick stores the preference flag.
     */
    public final void showGuideIfNeeded() {
        boolean hasShown = PrefsUtils.getBooleanPreference("KEY_HAS_SHOWN_SYG_ORDER_CONFIRM_GUIDE");
        if (!hasShown) {
            guideView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the comma-separated slots in the timePeriods row at selectedDateIndex. For example,
     * row "9:00-10:00,10:00-11:00" with pick 1 gives "10:00-11:00", and deliverTime becomes the
     * date, a space, then that slot. When there are no time periods, only a title saying the date
     * is closed is shown.
     */
    public void showDeliverTimeDialog(final CsPrePurchaseResponse response){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        if(response.getTimePeriods()==null||response.getTimePeriods()[selectedDateIndex].split(",").length==0){
            builder.setTitle("所选日期配送已结束，请选择其他日期");
        }else {
            builder.setTitle("请选择配送时间");
            builder.setItems(response.getTimePeriods()[selectedDateIndex].split(","), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    EventLogger.logEvent(SuiYiGouOrderConfirmActivity.this, "orderconfirm_time");
                    String date = response.getDatePeriods()[selectedDateIndex];
                    String time = response.getTimePeriods()[selectedDateIndex].split(",")[which];
                    deliverTime = date + " " + time;//用空格分割发送时间的日期和时间段
                    deliverTimeView.setText(date + " " + time);//用空格分割发送时间的日期和时间段
                    requestPrePurchase(false);
                }
            });
        }
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void handleStorage(boolean granted) {
        if (permissionPending) {
            checkRecordAudioPermission();
        } else {
            super.handleStorage(granted);
        }
        permissionPending = false;
    }

    @OnClick(R.id.choose_contact)
    public void chooseContact(View v) {
        Analytics.logEvent(this, "syg_confirm_contact");
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 2112);
    }

    @OnClick(R.id.customer_address)
    public void customerAddressOnClick(View v) {
        Analytics.logEvent(this, "syg_confirm_receive_address");
        AddressManageActivity.startForResultWithTitle(this, "", true, 2113);
    }

    @Override
    public void onPicUploaded(String url) {
        super.onPicUploaded(url);
        org.greenrobot.eventbus.EventBus.getDefault().post(new TextValue(url));
    }

    @OnClick(R.id.guide)
    public void guideOnClick(View v) {
        PrefsUtils.setBooleanPreference("KEY_HAS_SHOWN_SYG_ORDER_CONFIRM_GUIDE", true);
        guideView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 1111) {
            onPicUploaded(data.getStringExtra("path"));
        }
        switch (requestCode) {
            case 2107:
                // Shows the discounted fee as quote fee minus coupon price; for example, fee 6 and
                // coupon 2 give 4. No new quote is requested, so the coupon is kept until the next
                // requestPrePurchase clears it.
                if (resultCode == -1 && data != null) {
                    coupon = (Coupon) data.getSerializableExtra("COUPON");
                    if (coupon != null) {
                        uiHelper.bindText(R.id.coupon, "已抵扣" + PriceFormatter.formatPrice(coupon.getPrice()) + "元");
                        if (prePurchaseResponse != null) {
                            if (prePurchaseResponse.getDistance() != null) {
                                deliverMoneyView.setText(PriceFormatter.formatPrice(prePurchaseResponse.getDeliverMoney() - coupon.getPrice())
                                        + "元/"
                                        + PriceFormatter.formatDistance(prePurchaseResponse.getDistance())
                                        + "公里");
                            } else {
                                deliverMoneyView.setText(PriceFormatter.formatPrice(prePurchaseResponse.getDeliverMoney() - coupon.getPrice())
                                        + "元");
                            }

                        }
                    }
                }
                break;
            case 30001:
                // A recharge result re-quotes only when it returns a non-empty tip message.
                if (resultCode == -1) {
                    rechargeTip = data.getStringExtra("INTENT_KEY_RECHARGE_TIP");
                    if (EmptyUtils.isNotEmpty(rechargeTip)) {
                        uiHelper.showMsg(rechargeTip);
                        requestPrePurchase(true);
                    }
                }
                break;
            // The contact result ignores resultCode and only stops on missing data.
            case 2112:
                if (null == data) {
                    return;
                }
                Uri contactData = data.getData();
                // Reads the picked contact's id and display name, then queries the phone table by
                // that id and takes only the first number.
                Cursor cursor = managedQuery(contactData, null, null, null, null);
                String contactName = "";
                String contactPhone = "";
                if (cursor.moveToFirst()) {
                    String contactId = cursor
                            .getString(cursor
                                    .getColumnIndex(ContactsContract.Contacts._ID));
                    contactName = cursor
                            .getString(cursor
                                    .getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                    Cursor phone = getContentResolver()
                            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                            + "=?",
                                    new String[]{contactId},
                                    null);
                    if (phone.moveToFirst()) {
                        contactPhone = phone
                                .getString(phone
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    customerNameView.setText(contactName);
                    // Strips every non-digit from the phone number, so "(012) 345-6789" becomes
                    // "0123456789".
                    Pattern phonePattern = Pattern.compile("[^0-9]");
                    Matcher matcher = phonePattern.matcher(contactPhone);
                    customerPhoneView.setText(matcher.replaceAll("").trim());
                    if(Build.VERSION.SDK_INT<14){
                        phone.close();
                    }
                }
                // Both cursors are closed explicitly only on API levels below 14.
                if(Build.VERSION.SDK_INT<14){
                    cursor.close();
                }
                break;
            case 2113:
                // A result without an "ADDRESS" extra falls back to UserManager's current address.
                // Either way the quote is forced.
                if (resultCode == -1 && data != null) {
                    UserAddress address = (UserAddress) data.getSerializableExtra("ADDRESS");
                    if (address != null) {
                        fillCustomerAddress(address);
                    } else {
                        fillCustomerAddress(UserManager.getCurrentAddress());
                    }
                    requestPrePurchase(true);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        order.getSuiyigouOrderItems().get(0).setProductName(topView.getContent());
        List<String> photoUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(photoUrl)) {
            photoUrls.add(photoUrl);
        }
        order.getSuiyigouOrderItems().get(0).setPhotoUrls(photoUrls);
        if(!fromProduct) {
            EventBus.createtInstance().sendEvent(SuiYiGouActivity.class, 0, order);
        }
        mController.finishActivity(SuiYiGouOrderConfirmActivity.class);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.page_name:
                UrlRouter.routeUrl(this, "https://h5.app.example/h5app/appdoc/sygFAQ.html", "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("order")) {
                order = (Order) getIntent().getSerializableExtra("order");
            }
        }
        fromProduct = getIntent().getBooleanExtra("fromProduct",false);
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            uri.getQueryParameter("displayTag");
            String channelId = uri.getQueryParameter("channelId");
            if (!TextUtils.isEmpty(channelId)) {
                this.channelId = Integer.valueOf(channelId);
            }
            String title = uri.getQueryParameter("title");
            if (!TextUtils.isEmpty(title)) {
                this.title = title;
            }
        }
        // The intent order, or null, is passed with the url to UserManager.parseOrderFromUri, and
        // the field is replaced by its result.
        order = UserManager.parseOrderFromUri(url, order);
        init(R.layout.activity_suiyigou_order_confirm);
        readContacts();
        showGuideIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEvent(int eventType, Object params) {
        super.onEvent(eventType, params);
        if (EVENT_PURCHASE_ADDRESS.intValue() == eventType) {
            UserAddress address = (UserAddress) params;
            purchaseAddressView.setText(address.getCommunityName()
                    + "\n" + address.getStreet()
                    + " " + address.getDoorNumber());
            order.getSuiyigouOrderItems().get(0).setPurchaseLatitude(address.getLatitude());
            order.getSuiyigouOrderItems().get(0).setPurchaseLongitude(address.getLongitude());
            order.getSuiyigouOrderItems().get(0).setPurchaseAddress(
                    address.getCommunityName() + " " + address.getStreet() + " " + address.getDoorNumber());
            requestPrePurchase(false);
        } else if (eventType == EVENT_CUSTOMER_ADDRESS.intValue()) {
            UserAddress address = (UserAddress) params;
            if (address != null && address != null) {
                fillCustomerAddress(address);
                requestPrePurchase(true);
            }
        } else if (eventType == 0) {
            requestPrePurchase(true);
        } else if(eventType == 113){
            requestPrePurchase(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        audioRecordButton.stopPlay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicPathUpdate(TextValue value) {
        if (value != null) {
            photoUrl = value.getText();
            topView.setPicPath(photoUrl);
        }
    }

    @OnClick(R.id.layout_recharge)
    public void onRechargeClick(View v) {
        UrlRouter.routeUrlWithCode(this, prePurchaseResponse.getRechargeLinkUrl(), 30001);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            pendingRefresh = false;
            requestPrePurchase(true);
        }
    }

    @OnClick(R.id.pic)
    public void picOnClick(View v) {
        if (TextUtils.isEmpty(photoUrl)) {
            showPicChooser(false, "syg/native/" + UserManager.getCurrentUser().getAccountId());
        } else {
            Intent intent = new Intent(this, SuiyigouPicViewerActivity.class);
            intent.putExtra("PHOTO", photoUrl);
            startActivityForResult(intent, 1111);
        }
    }

    @OnClick(R.id.purchase_address)
    public void purchaseAddressOnClick(View v) {
        Analytics.logEvent(this, "syg_confirm_buy_address");
        openShipForMeAddress(null);
    }

    @OnClick(R.id.purchase_confirm)
    public void purchaseConfirmOnClick(View v) {
        Analytics.logEvent(this, "syg_confirm_submit");
        if (!UserManager.requireLogin(this)) {
            return;
        }

        if (TextUtils.isEmpty(topView.getContent()) && TextUtils.isEmpty(order.getRecordUrl())
                && TextUtils.isEmpty(photoUrl)) {
            uiHelper.showMsg("请输入购买商品");
            return;
        }

        if (!protocolCheck.isSelected()) {
            uiHelper.showMsg("请先同意并接受《随意购用户协议》");
            return;
        }
        if (TextUtils.isEmpty(purchaseAddressInput.getText())) {
            uiHelper.showMsg("亲，请填写收货地址");
            return;
        }
        // Spaces are removed only for the emptiness test. The 11-character length check uses the
        // raw text, so "138 1234 5678" (13 characters) is rejected.
        if (TextUtils.isEmpty(customerNameView.getText().toString().replace(" ", ""))
                || TextUtils.isEmpty(customerPhoneView.getText().toString().replace(" ", ""))
                || customerPhoneView.getText().length() != 11) {
            uiHelper.showMsg("亲，请填写正确联系方式");
            return;
        }

        if(TextUtils.isEmpty(deliverTime)) {
            showDeliverTimeDialog(prePurchaseResponse);
            return ;
        }

        if (showPayTipDialog()) {
            return;
        }
        if (inputHelperView.getVisibility() == View.VISIBLE) {
            inputHelperView.setVisibility(View.GONE);
        }

        List<CsOrder> orders = buildCsOrders();
        // The order is replaced by the built version, so a later back press writes onto exactly
        // what was submitted.
        order = CommerceDataConverter.convert(orders.get(0));
        Intent intent = new Intent(this, PurchaseConfirmActivity.class);
        intent.putExtra("ORDER", order);
        intent.putExtra("USER_MONEY", prePurchaseResponse.getMoney());
        // The comma-separated pay-way codes become a byte array; for example, "1,2" gives {1, 2}.
        String[] ways = prePurchaseResponse.getPayWays().split(",");
        byte[] payWays = null;
        if (ways != null && ways.length > 0) {
            payWays = new byte[ways.length];
            for (int i = 0; i < ways.length; i++) {
                payWays[i] = Byte.parseByte(ways[i]);
            }
        }
        intent.putExtra("PAY_WAYS", payWays);
        intent.putExtra("MANE", 0.00f);
        startActivity(intent);

    }

    @Override
    public void setupData() {
        super.setupData();
    }

    @Override
    public void setupResponse(int requestID, int resultCode, HashMap data) {
        if (!audioPermissionChecked) {
            PermissionCheckUtil.checkAudioPermission(mContext);
            audioPermissionChecked = true;
        }

        if (requestID == 20) {
            prePurchaseResponse = (CsPrePurchaseResponse) uiHelper.obtainResponse(data);
            bindPrePurchase(prePurchaseResponse);
            inputHelperView.setVisibility(View.GONE);
        } else if (requestID == 21) {
            CsSuiyigouKeywordsSearchResponse response = (CsSuiyigouKeywordsSearchResponse) uiHelper.obtainResponse(data);
            showKeywords(response);
        }
    }

    @Override
    public void setupView() {
        topView = findViewById(R.id.top_view);
        topView.setClickEvent("syg_confirm_edit_click");
        topView.setTextWatcher(textWatcher);

        protocolCheck.setSelected(true);
        customerNameView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Analytics.logEvent(SuiYiGouOrderConfirmActivity.this, "syg_confirm_name");
                }
            }
        });
        customerPhoneView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Analytics.logEvent(SuiYiGouOrderConfirmActivity.this, "syg_confirm_phone_number");
                }
            }
        });
        commentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Analytics.logEvent(SuiYiGouOrderConfirmActivity.this, "syg_confirm_product_price");
                }
            }
        });
        inputHelperView.setCloseEvent("syg_confirm_think_close");
        protocolCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                protocolCheck.setSelected(!protocolCheck.isSelected());
            }
        });
        protocolLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prePurchaseResponse != null && !TextUtils.isEmpty(prePurchaseResponse.getSuiyigouProtocolUrl())) {
                    UrlRouter.routeUrl(SuiYiGouOrderConfirmActivity.this, prePurchaseResponse.getSuiyigouProtocolUrl(), "");
                }
            }
        });

        discussPriceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                discussPriceCheck.setSelected(!discussPriceCheck.isSelected());
            }
        });
        getSupportActionBar().hide();
        notifyTitle(this.title, "说明", true);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initPurchaseData();
        requestPrePurchase(true);
        findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SuiYiGouOrderConfirmActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void sendRequest() {

    }
}
