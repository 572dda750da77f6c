/*
 * Shows the current user's balance, coupon count and credit in three columns, and turns a tap on
 * any column into a selection event. bindData ignores its argument and reads the user from
 * UserManager. When signed out, it hides the value rows and puts an icon above each label; when
 * signed in, it shows the rows, removes the icons and fills in the numbers. initViews must run
 * first, because it finds every child view and registers this view as the click listener of the
 * three containers. onClick sets an action-specific Intent on the inherited item and forwards it.
 */
package com.fennetor.widget.item.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennetor.fruit.R;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.Entry;
import com.welrotra.datatype.User;

import app.common.UserManager;

public class MineAccountView extends ItemLinearLayout<Entry> implements View.OnClickListener {

    public TextView moneyLabel;
    public TextView moneyValue;
    public TextView couponLabel;
    public TextView couponValue;
    public TextView creditLabel;
    public TextView creditValue;
    public LinearLayout moneyLayout;
    public LinearLayout couponLayout;
    public LinearLayout creditLayout;
    public RelativeLayout moneyContainer;
    public RelativeLayout couponContainer;
    public RelativeLayout creditContainer;

    public MineAccountView(Context context) {
        super(context);
    }

    public MineAccountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MineAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void bindData(Entry item) {
        // 更新用户余额、积分、优惠券等等

        User user = UserManager.getCurrentUser();
        // A user without an account id gets the same signed-out display as no user at all.
        if (user == null || user.getAccountId() == null) {

            moneyLayout.setVisibility(View.GONE);
            couponLayout.setVisibility(View.GONE);
            creditLayout.setVisibility(View.GONE);

            // setCompoundDrawables draws a drawable only within the bounds it already has, so each
            // icon is given bounds of its minimum width and height first.
            Drawable moneyDrawable = getResources().getDrawable(R.drawable.mine_account_icon);
            moneyDrawable.setBounds(0, 0, moneyDrawable.getMinimumWidth(), moneyDrawable.getMinimumHeight());
            moneyLabel.setCompoundDrawables(null, moneyDrawable, null, null);

            Drawable couponDrawable = getResources().getDrawable(R.drawable.mine_coupon_icon);
            couponDrawable.setBounds(0, 0, couponDrawable.getMinimumWidth(), couponDrawable.getMinimumHeight());
            couponLabel.setCompoundDrawables(null, couponDrawable, null, null);

            Drawable creditDrawable = getResources().getDrawable(R.drawable.mine_bean_icon);
            creditDrawable.setBounds(0, 0, creditDrawable.getMinimumWidth(), creditDrawable.getMinimumHeight());
            creditLabel.setCompoundDrawables(null, creditDrawable, null, null);
        } else {
            moneyLayout.setVisibility(View.VISIBLE);
            couponLayout.setVisibility(View.VISIBLE);
            creditLayout.setVisibility(View.VISIBLE);

            // Removes the icons added while signed out, because the same view can be rebound after
            // sign-in.
            moneyLabel.setCompoundDrawables(null, null, null, null);
            couponLabel.setCompoundDrawables(null, null, null, null);
            creditLabel.setCompoundDrawables(null, null, null, null);

            Double money = user.getMoney();
            // A null amount shows "0". Otherwise string concatenation uses Double.toString, so
            // 12.5 shows as "12.5" and 12 shows as "12.0".
            moneyValue.setText(user.getMoney() == null ? "0" : "" + money);

            Integer couponNumber = user.getCouponNumber();
            // Null counts show "0". Other values print as plain integers, for example 3 shows as
            // "3".
            couponValue.setText(couponNumber == null ? "0" : "" + user.getCouponNumber());

            Integer credit = user.getCredit();
            creditValue.setText(credit == null ? "0" : "" + user.getCredit());
        }
    }

    @Override
    public void initViews() {
        moneyLabel = findView(R.id.mine_money_label);
        moneyValue = findView(R.id.mine_money_value);
        couponLabel = findView(R.id.mine_coupon_label);
        couponValue = findView(R.id.mine_coupon_value);
        creditLabel = findView(R.id.mine_bean_label);
        creditValue = findView(R.id.mine_bean_value);

        moneyLayout = findView(R.id.mine_money_layout);
        couponLayout = findView(R.id.mine_coupon_layout);
        creditLayout = findView(R.id.mine_bean_layout);

        moneyContainer = findView(R.id.mine_money_container);
        couponContainer = findView(R.id.mine_coupon_container);
        creditContainer = findView(R.id.mine_bean_container);

        // One listener serves all three containers, and onClick tells them apart by view id.
        moneyContainer.setOnClickListener(this);
        couponContainer.setOnClickListener(this);
        creditContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mine_money_container) {

            // Does nothing when no listener is set or the inherited item is null. The Intent is
            // written onto the shared item and replaces any earlier action.
            if (selectionListener != null && item != null) {
                Intent intent = new Intent("com.mine.money.click");
                item.setIntent(intent);
                selectionListener.onSelectionChanged(item, true);
            }
        } else if (v.getId() == R.id.mine_coupon_container) {

            if (selectionListener != null && item != null) {
                Intent intent = new Intent("com.mine.coupon.click");
                item.setIntent(intent);
                selectionListener.onSelectionChanged(item, true);
            }
        } else if (v.getId() == R.id.mine_bean_container) {

            if (selectionListener != null && item != null) {
                Intent intent = new Intent("com.mine.bean.click");
                item.setIntent(intent);
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }
}
