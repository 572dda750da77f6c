/*
 * Shows a delivery worker's profile and lets the customer favorite, block or contact that worker.
 * Callers pass the worker, and optionally an order, as JSON extras, which onCreate parses.
 * setupView looks up the views, and setupData asks DeliverInfoJsonModel for the full profile.
 * Results come back through onSuccess, which either replaces deliverUser with the server copy and
 * fills the screen, or applies a favorite or blacklist change to the shared favorite and
 * blackListed flags. The click handlers keep the two flags from both being set: each toggle is
 * refused while the other is on.
 */
package com.fennetor.customer.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.common.utils.GsonUtils;
import com.common.utils.glide.GlideHelper;
import com.common.utils.utilcode.util.EmptyUtils;
import com.fennetor.customer.R;
import com.fennetor.customer.model.DeliverInfoJsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.protocol.AbstractActionResponse;
import com.fennetor.protocol.CsDeliverUser;
import com.fennetor.protocol.CsGetMyDeliverProfileResponse;
import com.fennetor.protocol.CsManageFavoriteDeliverRequest;
import com.fennetor.protocol.CsManageFavoriteDeliverResponse;
import com.fennetor.protocol.CsOrder;
import com.fennetor.widget.RoundCornerImageView;
import com.welrotra.datatype.DeliverUser;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.converter.UserDataConverter;

import app.net.request.ResponseData;
import app.common.IntentNavigator;
import app.common.OrderNavigator;
import app.common.UserManager;
import app.stats.EventLogger;

import java.util.List;

import me.next.tagview.TagCloudView;

public class DeliverInformationActivity extends ParentActivity<DeliverInfoJsonModel> implements View.OnClickListener {
    public Button blackListButton;
    public Button favoriteButton;
    /**
     * Both flags are written only through updateStateButtons, so they stay in step with the button
     * backgrounds.
     */
    public boolean blackListed = false;
    public boolean favorite = false;
    /**
     * Starts as the parsed intent extra and is replaced by the server profile once
     * GET_MY_DELIVER_PROFILE succeeds.
     */
    public CsDeliverUser deliverUser;
    /**
     * Optional: startWithUser passes no order extra, and each use here checks for null first.
     */
    public CsOrder order;
    public TextView nameText;
    public TextView scoreText;
    public RatingBar ratingBar;
    public RoundCornerImageView avatarImage;
    public TextView speedText;
    public TextView orderCountText;
    public LinearLayout contactLayout;
    public LinearLayout certificationLayout;
    public LinearLayout impressionLayout;
    public LinearLayout skillLayout;
    public TagCloudView impressionTagView;
    public TextView skillTagsText;
    public TextView ageText;
    public View genderView;

    /**
     * The user is serialized to JSON under key_1 and read back in onCreate as a CsDeliverUser, so
     * only fields whose Gson names match carry over.
     */
    public static void startWithUser(Context context, DeliverUser user) {
        Intent intent = new Intent(context, DeliverInformationActivity.class);
        intent.putExtra("key_1", GsonUtils.getString(user));
        context.startActivity(intent);
    }

    /**
     * Same as startWithUser, plus the order as JSON under key_2, which enables the chat path and
     * the contact row.
     */
    public static void startWithUserAndOrder(Context context, DeliverUser user, Order order) {
        Intent intent = new Intent(context, DeliverInformationActivity.class);
        intent.putExtra("key_1", GsonUtils.getString(user));
        intent.putExtra("key_2", GsonUtils.getString(order));
        context.startActivity(intent);
    }

    public final void openChat() {
        EventLogger.logEventWithLabel(mContext, "deliveruser_btn", "聊天");
        // Chat needs an order whose deliverer has a chat user id, and the order's isDaojia flag
        // picks which chat screen opens. Without that, the worker's login name is dialled as a
        // phone number.
        if (order != null && order.getDeliverUser().getHxUserId() != null) {
            if (order.getIsDaojia()) {
                OrderNavigator.getInstance().startDaojiaChat(mContext, order.getId(), UserDataConverter.convert(order.getDeliverUser()));
            } else {
                OrderNavigator.getInstance().startChat(mContext, order.getId(), UserDataConverter.convert(order.getDeliverUser()));
            }
        } else {
            callPhone("tel:" + deliverUser.getLoginName());
        }
    }

    @Override
    public DeliverInfoJsonModel createModel() {
        return new DeliverInfoJsonModel();
    }

    /**
     * Copies deliverUser into the views, so it must run after setupView has looked them up.
     * Missing numbers show as 0, and an empty tag set hides its whole section.
     */
    public final void bindDeliverUser() {
        updateStateButtons(deliverUser.getIsFavorite(), deliverUser.getIsBlackList());
        nameText.setText(deliverUser.getName());
        GlideHelper.loadImg(mContext, avatarImage,
                deliverUser.getSmallPhotoUrl());
        Double quality = deliverUser.getQuality();
        // The stars take quality as is while the text doubles it: a quality of 4.5 fills 4.5
        // stars, and 4.5 × 2 = 9 is passed through UserManager.formatPrice.
        ratingBar.setRating(EmptyUtils.isEmpty(quality) ? 0f : quality.floatValue());
        //配送员总评分要乘2
        scoreText.setText(EmptyUtils.isEmpty(quality) ? "0 分" : UserManager.formatPrice(quality * 2) + " 分");
        ageText.setText(deliverUser.getAge() + "岁");
        // A gender byte of 1 selects the female background; null or any other value gets the male
        // one.
        genderView.setBackgroundResource(deliverUser.getGender() != null && 1 == deliverUser.getGender().byteValue()
                ? R.drawable.account_female_bg : R.drawable.account_male_bg);
        Integer orderNumber = deliverUser.getOrderNumber();
        orderCountText.setText(EmptyUtils.isEmpty(orderNumber) ? "0" : String.valueOf(orderNumber));
        Short deliverSpeed = deliverUser.getDeliverSpeed();
        speedText.setText(!EmptyUtils.isEmpty(deliverSpeed) ? String.valueOf(deliverSpeed) : "0");
        List<String> impressionTags = deliverUser.getImpressionTags();
        if (!EmptyUtils.isEmpty(impressionTags)) {
            impressionLayout.setVisibility(View.VISIBLE);
            impressionTagView.setTags(impressionTags);
        } else {
            impressionLayout.setVisibility(View.GONE);
        }
        String skillTags = deliverUser.getSkillTags();
        if (!EmptyUtils.isEmpty(skillTags)) {
            skillLayout.setVisibility(View.VISIBLE);
            skillTagsText.setText(skillTags);
        } else {
            skillLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // One listener serves the contact row, both state buttons and the certification row.
        switch (view.getId()) {
            case R.id.contact_layout:
                openChat();
                break;
            case R.id.avaiable_button:
                if (deliverUser == null) {
                    return;
                }

                // Favoriting is refused while the worker is blocked; the user must unblock first.
                if (blackListed) {
                    uiHelper.showMsg("请先取消屏蔽");
                    return;
                }

                // Sends the opposite of the current favorite state; the flag itself changes only
                // when the server confirms in onSuccess.
                getModel().updateFavorite(deliverUser.getId(), !favorite);
                break;
            case R.id.disable_button:
                // The dialog text depends on the current state, and the favorite guard is checked
                // when the user confirms, not when the dialog opens.
                new AlertDialog.Builder(mContext).setMessage(blackListed ? "是否解除屏蔽" : "是否屏蔽该配送员")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (deliverUser == null) {
                                    return;
                                }

                                if (favorite) {
                                    uiHelper.showMsg("请先取消收藏");
                                    return;
                                }

                                getModel().updateBlackList(deliverUser.getId(), !blackListed);
                            }
                        }).setNegativeButton("取消", null)
                        .create()
                        .show();
                break;
            case R.id.certification_layout:
                // Opens the certification URL from the loaded profile in a web view.
                IntentNavigator.startWebView(mContext, deliverUser.getCertificationUrl(), "", false);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userJson = getIntent().getStringExtra("key_1");
        String orderJson = getIntent().getStringExtra("key_2");
        // key_1 holds the worker and key_2 the optional order, as written by the two static
        // starters.
        deliverUser = GsonUtils.getEntity(userJson, CsDeliverUser.class);
        order = GsonUtils.getEntity(orderJson, CsOrder.class);
        init(R.layout.activity_deliver_info);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setupData() {
        DeliverInfoJsonModel model = getModel();
        // Sends the order id when there is one and null otherwise, along with the worker id.
        model.loadDeliverProfile(order != null ? order.getId() : null, deliverUser.getId());
    }

    @Override
    public void setupView() {
        getSupportActionBar().hide();
        setupTitleOnly("配送员信息", true);

        favoriteButton = (Button) findViewById(R.id.avaiable_button);
        favoriteButton.setOnClickListener(this);

        blackListButton = (Button) findViewById(R.id.disable_button);
        blackListButton.setOnClickListener(this);

        nameText = (TextView) findViewById(R.id.deliver_name_text);
        scoreText = (TextView) findViewById(R.id.score_text);
        ratingBar = (RatingBar) findViewById(R.id.deliver_score_bar);
        avatarImage = (RoundCornerImageView) findViewById(R.id.avatar_image);
        speedText = (TextView) findViewById(R.id.delivery_speed);
        orderCountText = (TextView) findViewById(R.id.order_count_text);

        contactLayout = (LinearLayout) findViewById(R.id.contact_layout);
        contactLayout.setOnClickListener(this);
        // The contact row shows only for an order whose contactDeliverEnable is true; a null flag
        // hides it just like false.
        if (order == null || order.getContactDeliverEnable() == null || !order.getContactDeliverEnable()) {
            contactLayout.setVisibility(View.GONE);
        } else {
            contactLayout.setVisibility(View.VISIBLE);
        }
        certificationLayout = (LinearLayout) findViewById(R.id.certification_layout);
        certificationLayout.setOnClickListener(this);
        impressionTagView = (TagCloudView) findViewById(R.id.impression_tag_view);
        skillTagsText = (TextView)findViewById(R.id.skill_tag_text);
        impressionLayout = (LinearLayout)findViewById(R.id.impression_layout);
        skillLayout = (LinearLayout)findViewById(R.id.skill_tag_layout);
        ageText = (TextView) findViewById(R.id.deliver_age_text);
        genderView = findViewById(R.id.gender_view);
    }

    @Override
    public void onEvent(int i, Object event) {

    }

    @Override
    public void onSuccess(int requestCode, ResponseData responseData, Object extData) {
        if (requestCode == LQRequestAction.GET_MY_DELIVER_PROFILE.getCode()) {
            // A profile response replaces deliverUser wholesale, so fields from the intent copy
            // are dropped.
            CsGetMyDeliverProfileResponse response = (CsGetMyDeliverProfileResponse) responseData.getTypedData();
            deliverUser = response.getDeliverUser();
            bindDeliverUser();
        } else if (requestCode == LQRequestAction.MANAGE_FAVORITE_DELIVER.getCode()) {
            String tipMessage = "";
            CsManageFavoriteDeliverResponse response = (CsManageFavoriteDeliverResponse) responseData.getTypedData();
            // extData carries the operation that was requested; each case sets its own flag and
            // passes the other flag through unchanged.
            CsManageFavoriteDeliverRequest.Operation ops = (CsManageFavoriteDeliverRequest.Operation) extData;
            switch (ops) {
                case Add:
                    updateStateButtons(true, blackListed);
                    tipMessage = "收藏成功！可优先为你服务";
                    break;
                case AddBlackList:
                    updateStateButtons(favorite, true);
                    tipMessage = "已禁止该小哥为您服务";
                    break;
                case Remove:
                    updateStateButtons(false, blackListed);
                    tipMessage = "取消收藏成功";
                    break;
                case RemoveBlackList:
                    updateStateButtons(favorite, false);
                    tipMessage = "该小哥可继续为您服务";
                    break;
            }
            // A server error message, when present, overrides the success tip.
            if (!EmptyUtils.isEmpty(response) && !EmptyUtils.isEmpty(response.getErrorMessage())) {
                tipMessage = response.getErrorMessage();
            }
            uiHelper.showMsg(tipMessage);
        }
    }

    /**
     * Null or empty arguments, as judged by EmptyUtils, count as false. Both buttons are made
     * visible every time this runs.
     */
    public final void updateStateButtons(Boolean _favorite, Boolean _blacklisted) {
        // 状态更新
        favorite = EmptyUtils.isEmpty(_favorite) ? false : _favorite;
        blackListed = EmptyUtils.isEmpty(_blacklisted) ? false : _blacklisted;
        favoriteButton.setBackgroundResource(favorite ? R.drawable.deliver_label_favorite_selected :
                R.drawable.deliver_label_favorite);
        favoriteButton.setVisibility(View.VISIBLE);

        blackListButton.setBackgroundResource(blackListed ? R.drawable.deliver_label_un_avaiable_selected :
                R.drawable.deliver_label_unavaiable);
        blackListButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int requestCode, Object failedMessage) {
        // Maps the request code to a generic failure text for the profile load or for a favorite
        // or blacklist change.
        String tipMessage = "";
        if (requestCode == LQRequestAction.GET_MY_DELIVER_PROFILE.getCode()) {
            tipMessage = "配送员信息获取失败。";
        } else if (requestCode == LQRequestAction.MANAGE_FAVORITE_DELIVER.getCode()) {
            tipMessage = "操作失败。";
        }
        uiHelper.showMsg(tipMessage);
    }

    @Override
    public void onFailed2(int requestCode, ResponseData responseData, Object requestAction) {
        // Uses the same texts as onError, but a server error message in the typed response takes
        // precedence.
        super.onFailed2(requestCode, responseData, requestAction);
        AbstractActionResponse response = (AbstractActionResponse) responseData.getTypedData();
        String tipMessage = "";
        if (requestCode == LQRequestAction.GET_MY_DELIVER_PROFILE.getCode()) {
            tipMessage = "配送员信息获取失败。";
        } else if (requestCode == LQRequestAction.MANAGE_FAVORITE_DELIVER.getCode()) {
            tipMessage = "操作失败。";
        }
        if (!EmptyUtils.isEmpty(response) && !EmptyUtils.isEmpty(response.getErrorMessage())) {
            tipMessage = response.getErrorMessage();
        }
        uiHelper.showMsg(tipMessage);
    }
}
