/*
 * Shows recharge amounts as a single-choice list. The row at selectedPosition is marked selected,
 * and its amount and coupon tip are colored #F5554A, while other rows use #4B4040. Clicks on each
 * row's root layout go to the child-click listener set on the adapter. A caller moves the
 * highlight through setSelectedPosition, which rebinds every row.
 */
package app.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.utils.utilcode.util.EmptyUtils;
import com.hyphenate.chatlinqu.R;
import com.fennetor.protocol.CsRechargeItem;

import app.common.UserManager;
import com.chad.library.adapter.base.BaseViewHolder;

//充值Adapter
public class RechargeItemAdapter extends BaseQuickAdapter<CsRechargeItem, BaseViewHolder> {
    public RechargeItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Starts at 0, so the first item is highlighted before any selection is made.
     */
    private int selectedPosition = 0;


    @Override
    public void convert(BaseViewHolder helper, CsRechargeItem item) {

        LinearLayout mFL = (LinearLayout) helper.getView(R.id.ll_recharge_item_root);
        mFL.setSelected(helper.getLayoutPosition() == selectedPosition);
        helper.addOnClickListener(R.id.ll_recharge_item_root);
        helper.setText(R.id.tv_recharge_item_money, UserManager.formatPrice(item.getRechargeMoney()));
        helper.setTextColor(R.id.tv_recharge_item_money, Color.parseColor(helper.getLayoutPosition() == selectedPosition ? "#F5554A" : "#4B4040"));

        String couponDescription = item.getCouponDescription();
        // The tip is shown only for a non-empty coupon description and is hidden otherwise, so a
        // recycled row does not keep the previous item's tip.
        if (EmptyUtils.isNotEmpty(couponDescription)) {
            helper.setVisible(R.id.tv_recharge_item_tip, true);
            helper.setText(R.id.tv_recharge_item_tip, couponDescription);
            helper.setTextColor(R.id.tv_recharge_item_tip, Color.parseColor(helper.getLayoutPosition() == selectedPosition ? "#F5554A" : "#4B4040"));

        } else {
            helper.setVisible(R.id.tv_recharge_item_tip, false);
        }

    }


    /**
     * Takes any int without a range check; a position matching no row leaves every row
     * unhighlighted.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }
}
