/*
 * Fills the fee breakdown of an order detail screen from an Order: subtotal, packaging fee,
 * distance, delivery fee, insurance, tip, several deductions and the amount actually paid. Every
 * amount goes through PriceFormatter and the money_string format, and deductions get a leading
 * minus sign. Which rows appear depends on the order's type byte and on each optional amount being
 * present and non-zero. Nothing is filled when the type is null. Rows are only ever switched to
 * visible here, so a row's hidden state comes from the layout.
 */
package com.fennetor.widget.item.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.R;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.commerce.Order;

import app.common.PriceFormatter;

/**
 * 费用明细
 */
public class OrderDetailMoneyView extends ItemLinearLayout<WrapperObj<Order>> {
    /**
     * Order from the latest bind, read only inside bindData.
     */
    public Order order;

    public LinearLayout totalLayout;
    public TextView totalPriceView;
    public LinearLayout packageMoneyLayout;
    public TextView packageMoneyView;
    public TextView distanceView;
    public TextView deliverFeeView;
    public LinearLayout insuranceLayout;
    public TextView insuranceView;
    public LinearLayout tipLayout;
    public TextView tipView;
    public LinearLayout couponLayout;
    public TextView couponView;
    public LinearLayout feeOffsetLayout;
    public TextView feeOffsetView;
    public LinearLayout activityLayout;
    public TextView activityView;
    public LinearLayout offsetLayout;
    public TextView offsetView;
    public TextView realMoneyView;

    public OrderDetailMoneyView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        totalLayout = (LinearLayout)  findView(R.id.item_total_layout);
        totalPriceView = (TextView) findView(R.id.item_total_price_view);
        packageMoneyLayout = (LinearLayout)  findView(R.id.item_package_layout);
        packageMoneyView = (TextView) findView(R.id.item_package_money_view);
        distanceView = (TextView)  findView(R.id.item_delivery_distance_view);
        deliverFeeView = (TextView)  findView(R.id.item_delivery_fee_view);
        insuranceLayout = (LinearLayout)  findView(R.id.item_insurance_layout);
        insuranceView = (TextView) findView(R.id.item_insurance_view);
        tipLayout = (LinearLayout) findView(R.id.item_tip_layout);
        tipView = (TextView) findView(R.id.item_tip_view);
        couponLayout = (LinearLayout) findView(R.id.item_coupon_layout);
        couponView = (TextView) findView(R.id.item_coupon_view);
        feeOffsetLayout = (LinearLayout)  findView(R.id.item_fee_offset_layout);
        feeOffsetView = (TextView)  findView(R.id.item_fee_offset_view);
        activityLayout = (LinearLayout)  findView(R.id.item_activity_layout);
        activityView = (TextView)  findView(R.id.item_activity_view);
        offsetLayout = (LinearLayout)  findView(R.id.item_offset_layout);
        offsetView = (TextView)  findView(R.id.item_offset_view);
        realMoneyView = (TextView) findView(R.id.item_realmoney_view);
    }

    @Override
    public void bindData(WrapperObj<Order> object) {
        if (object != null){
            order = object.getData();
            if (order != null) {

                //运送类型
                Byte type = order.getType();
                // A null type skips the whole breakdown, including the paid amount.
                if (type != null) {
                    //类型为1或3时显示商品小计
                    if (type == 1 || type == 3) {
                        totalLayout.setVisibility(View.VISIBLE);
                        // For type 1 the packaging money is subtracted from the total, since type
                        // 1 also lists packaging on its own row. For example, a total of 30.0 with
                        // packaging of 2.0 shows a subtotal of 28.0. Type 3 shows the total as it
                        // is.
                        if (type == 1) {
                            totalPriceView.setText(String.format(getContext().getString(R.string.money_string), PriceFormatter.formatPrice(order.getTotalPrice() - order.getTotalPackageMoney())));
                        } else {
                            totalPriceView.setText(String.format(getContext().getString(R.string.money_string), PriceFormatter.formatPrice(order.getTotalPrice())));
                        }
                    }

                    //类型为1时显示包装费
                    if (type == 1) {
                        packageMoneyLayout.setVisibility(View.VISIBLE);
                        Double totalPackageMoney = order.getTotalPackageMoney();
                        // A null packaging amount is shown as 0 here.
                        packageMoneyView.setText(String.format(getContext().getString(R.string.money_string), PriceFormatter.formatPrice(totalPackageMoney == null ? 0 : totalPackageMoney)));
                    }

                    //配送距离
                    distanceView.setText(String.format(getContext().getString(R.string.distance_string), PriceFormatter.formatPrice(order.getDeliverDistance())));

                    // Insurance counts only for type 2 with a non-null fee; otherwise it stays 0
                    // and changes nothing below.
                    double insuranceFee = 0;
                    //保险费
                    if (type == 2) {
                        if (order.getDeliverInsuranceFee() != null) {
                            insuranceFee = order.getDeliverInsuranceFee();
                        }
                    }

                    //配送费
                    double deliverFeeOffset = 0;
                    // A null fee offset counts as 0 in the delivery fee sum.
                    if (order.getDeliverFeeOffset() != null) {
                        deliverFeeOffset = order.getDeliverFeeOffset();
                    }

                    // The displayed delivery fee adds back the subsidy and removes insurance. For
                    // example, a fee of 10.0, an offset of 3.0 and insurance of 1.0 show 12.0. The
                    // subsidy then appears as its own deduction row and insurance as its own row.
                    deliverFeeView.setText(String.format(getContext().getString(R.string.money_string),
                            PriceFormatter.formatPrice(order.getDeliverFee() + deliverFeeOffset - insuranceFee)));

                    //保险费
                    if (type == 2 && insuranceFee != 0) {
                        // Shown only for type 2 with a non-zero fee, the same amount subtracted
                        // from the delivery fee above.
                        insuranceLayout.setVisibility(View.VISIBLE);
                        insuranceView.setText(String.format(getContext().getString(R.string.money_string),
                                PriceFormatter.formatPrice(insuranceFee)));
                    }

                    //小费
                    if (order.getTipFee() != null && order.getTipFee() != 0) {
                        // The tip and each deduction below are shown only when non-null and
                        // non-zero, so a zero amount leaves its row as the layout set it.
                        tipLayout.setVisibility(View.VISIBLE);
                        tipView.setText(String.format(getContext().getString(R.string.money_string), PriceFormatter.formatPrice(order.getTipFee())));
                    }

                    //优惠券
                    if (order.getCouponMoney() != null && order.getCouponMoney() != 0) {
                        couponLayout.setVisibility(View.VISIBLE);
                        // The minus sign is joined to the already formatted price before that text
                        // goes into the money format.
                        couponView.setText(String.format(getContext().getString(R.string.money_string),
                                "-" + PriceFormatter.formatPrice(order.getCouponMoney())));
                    }

                    //配送费补贴
                    if (order.getDeliverFeeOffset() != null && order.getDeliverFeeOffset() != 0) {
                        // The same offset that was added back into the delivery fee above, listed
                        // here as a deduction.
                        feeOffsetLayout.setVisibility(View.VISIBLE);
                        feeOffsetView.setText(String.format(getContext().getString(R.string.money_string),
                                "-" + PriceFormatter.formatPrice(order.getDeliverFeeOffset())));
                    }

                    //活动补贴
                    if (order.getActivityMoney() != null && order.getActivityMoney() != 0) {
                        activityLayout.setVisibility(View.VISIBLE);
                        activityView.setText(String.format(getContext().getString(R.string.money_string),
                                "-" + PriceFormatter.formatPrice(order.getActivityMoney())));
                    }

                    //订单抵冲
                    if (order.getOffsetMoney() != null && order.getOffsetMoney() != 0) {
                        offsetLayout.setVisibility(View.VISIBLE);
                        offsetView.setText(String.format(getContext().getString(R.string.money_string),
                                "-" + PriceFormatter.formatPrice(order.getOffsetMoney())));
                    }

                    //实收
                    Double realMoney = order.getRealOrderMoney();
                    // The paid amount comes straight from the order and is not computed from the
                    // rows above; null shows as 0.
                    realMoneyView.setText(String.format(getContext().getString(R.string.money_string), PriceFormatter.formatPrice(realMoney == null ? 0 : realMoney)));
                }
            }
        }
    }

    public OrderDetailMoneyView(Context context, AttributeSet set) {
        super(context, set);
    }

    public OrderDetailMoneyView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }
}
