/*
 * Shows the signed-in user's header card on the mine screen: avatar, VIP badge, name, upgrade
 * hint, money, coupon and bean counts, plus message and settings icons. initViews looks up the
 * child views and makes this view their click listener. bindData fills them from UserManager's
 * current user, or shows placeholders when there is no account. The message icon is set from a
 * preference flag at bind time and then from BooleanFlag events, which reach the view only while
 * it is registered with EventBus between attach and detach. Taps become intents with fixed action
 * strings handed to selectionListener.
 */
package com.fennetor.widget.item.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennetor.customer.R;
import com.fennetor.customer.entry.mine.MineItemObj;
import com.fennetor.customer.entry.mine.MineItemType;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.Entry;
import com.welrotra.datatype.User;

import app.util.cache.BooleanFlag;
import app.common.UserManager;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineUserInfoView extends ItemRelativeLayout<Entry> implements View.OnClickListener {
    /**
     * Fields are public and filled once in initViews; bindData and onClick dereference them
     * without null checks, so initViews must have run first.
     */
    public View messageView;
    public View settingView;

    public ImageView avatarView;
    public ImageView vipLevelView;
    public TextView nameView;
    public TextView upgradeView;
    public LinearLayout accountLayout;
    public TextView moneyView;
    public TextView creditView;
    public TextView couponView;
    public RelativeLayout moneyLayout;
    public RelativeLayout couponLayout;
    public RelativeLayout beanLayout;

    public MineUserInfoView(Context context) {
        super(context);
    }

    public MineUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        // Message and settings icons both route to onClick; settings has no branch of its own and
        // reaches the final else.
        messageView = findView(R.id.img_msg);
        settingView = findView(R.id.img_set);
        messageView.setOnClickListener(this);
        settingView.setOnClickListener(this);
        avatarView = (ImageView) findView(R.id.img_user_photo);
        vipLevelView = (ImageView) findView(R.id.img_vip_level);
        nameView = (TextView) findView(R.id.tv_username);
        upgradeView = (TextView) findView(R.id.tv_upgrade);
        accountLayout = (LinearLayout) findView(R.id.upgrade_layout);
        // The click is registered on the upgrade_layout container, and onClick matches that id
        // rather than upgradeView's.
        accountLayout.setOnClickListener(this);

        moneyView = (TextView) findView(R.id.tv_money);
        couponView = (TextView) findView(R.id.tv_coupon);
        creditView = (TextView) findView(R.id.tv_bean);
        moneyLayout = (RelativeLayout) findView(R.id.moneyLayout);
        couponLayout = (RelativeLayout) findView(R.id.couponLayout);
        beanLayout = (RelativeLayout) findView(R.id.beanLayout);
        moneyLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        beanLayout.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering while attached lets BooleanFlag events reach onOrderUpdateEvent; each
        // register here is matched by the unregister in onDetachedFromWindow.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        // Temporary detach also unregisters, and onFinishTemporaryDetach registers again, so
        // register and unregister stay paired; greenrobot EventBus throws if the same subscriber
        // is registered twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        EventBus.getDefault().register(this);
    }

    // Switches the message icon when the unread-message flag changes
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderUpdateEvent(BooleanFlag event) {
        // Delivered on the main thread, so the view is touched directly; the drawable choice
        // matches bindData, so both paths give the same icon for the same flag.
        boolean hasNewMessage = event.getFlag();
        messageView.setBackgroundResource(hasNewMessage ? R.drawable.img_message_red : R.drawable.img_message);
    }

    @Override
    public void bindData(Entry entry) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getContext());
        // Seeds the icon from the stored flag, defaulting to no new message when the key is
        // absent; later BooleanFlag events replace it without a rebind.
        boolean hasNewMessage = sharedPreferences.getBoolean("KEY_HAS_NEW_MESSAGE", false);
        messageView.setBackgroundResource(hasNewMessage ? R.drawable.img_message_red : R.drawable.img_message);
        User user = UserManager.getCurrentUser();
        // A user counts as signed in only with a non-null account id; otherwise the else branch
        // resets every field, so nothing from an earlier bind is left.
        if(user != null && user.getAccountId() != null){
            // A non-blank photo URL is loaded with a fade, otherwise the default portrait is
            // shown; the VIP badge below is hidden when it has no URL.
            if(!UserManager.isBlank(user.getPhotoUrl())){
                UserManager.loadFadeImage(user.getPhotoUrl(), avatarView);
            }else{
                avatarView.setImageResource(R.drawable.default_user_portrait);
            }
            if(!UserManager.isBlank(user.getVipLevelImageUrl())){
                UserManager.loadDefaultImage(user.getVipLevelImageUrl(), vipLevelView);
                vipLevelView.setVisibility(VISIBLE);
            }else{
                vipLevelView.setVisibility(GONE);
            }
            nameView.setText(UserManager.emptyIfNull(user.getLoginName()));
            Drawable drawable= getResources().getDrawable(R.drawable.icon_upgrade);
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
            // minimum size first; without bounds the icon would not be drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            upgradeView.setCompoundDrawables(drawable, null, null, null);
            upgradeView.setText(UserManager.emptyIfNull(user.getUpgradeVipDesc()));
            Double money = user.getMoney();
            // A null count shows "0"; otherwise the number is concatenated into a string, so money
            // of 12.5 shows "12.5" and 3.0 shows "3.0".
            moneyView.setText(user.getMoney() == null ? "0" : ""+money);
            couponView.setText( user.getCouponNumber() == null ? "0" : ""+user.getCouponNumber());
            creditView.setText(user.getCredit() == null ? "0" : ""+user.getCredit());
        }else{
            avatarView.setImageResource(R.drawable.default_user_portrait);
            vipLevelView.setVisibility(GONE);
            nameView.setText(R.string.set_username);
            // Removes the upgrade icon that the signed-in branch attaches.
            upgradeView.setCompoundDrawables(null, null, null, null);
            upgradeView.setText(R.string.upgrade_hint);
            moneyView.setText("0");
            couponView.setText("0");
            creditView.setText("0");
        }
    }

    @Override
    public void onClick(View v) {
        // Each of the five tiles puts its own action string on the item field's intent and reports
        // it to selectionListener; nothing is sent while either is null.
        if(v.getId() == R.id.upgrade_layout){
            if (selectionListener != null && item != null) {
                    item.setIntent(new Intent("com.mine.account.click"));
                    selectionListener.onSelectionChanged(item, true);
            }
        }else if(v.getId() == R.id.img_msg){
            if (selectionListener != null && item != null) {
                item.setIntent(new Intent("com.mine.message.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }else if(v.getId() == R.id.moneyLayout){
            if (selectionListener != null && item != null) {
                item.setIntent(new Intent("com.mine.money.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }else if(v.getId() == R.id.couponLayout){
            if (selectionListener != null && item != null) {
                    item.setIntent(new Intent("com.mine.coupon.click"));
                    selectionListener.onSelectionChanged(item, true);
                }
            }else if(v.getId() == R.id.beanLayout){
            if (selectionListener != null && item != null) {
                item.setIntent(new Intent("com.mine.bean.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }else{
                // Remaining views, here only the settings icon, are sent as a new MineItemObj
                // instead of the item field; the type check drops any view id that sets no type.
                if (selectionListener != null) {
                    MineItemObj userObj = new MineItemObj();
                    userObj.setIntent(new Intent("com.mine.item.click"));
                    if(v.getId() == R.id.img_set){
                        userObj.setType(MineItemType.SET);
                    }
                    if(userObj.getType() != null) {
                        selectionListener.onSelectionChanged(userObj, true);
                    }
                }

            }

    }
}
