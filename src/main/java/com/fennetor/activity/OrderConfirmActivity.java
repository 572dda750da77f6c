/*
 * Shows the order confirmation screen and rebuilds the payable total each time the order, coupon,
 * VIP choice or server fee data changes. onCreate inflates a header (address, delivery time) and a
 * footer (price breakdown, VIP offer, coupon, remark), attaches both to a list whose OrderAdapter2
 * wraps the shared order, and starts a PurchaseInfoTask. When purchase info arrives,
 * onPurchaseInfoLoaded copies fees from prePurchaseResponse into the order and calls
 * onPayOptionChanged to redo the totals. Results from the address, remark, coupon and recharge
 * pages update the order and usually request purchase info again. submitOrder checks the address,
 * delivery time and any server tip, then hands the order to PurchaseConfirmActivity.
 */
package com.fennetor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.dialog.CustomDialog;
import com.common.utils.utilcode.util.EmptyUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fennetor.customer.R;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Coupon;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;
import com.welrotra.util.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import app.common.Analytics;
import app.common.UserManager;
import app.common.FrescoHelper;
import app.common.IntentNavigator;
import app.common.PriceFormatter;
import app.common.UrlRouter;
import app.list.adapter.OrderAdapter2;
import cart.Cart;
import app.ui.dialog2.DialogFactory;
import app.stats.EventLogger;
import app.widget.listener.SelectionListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Fields such as order, prePurchaseResponse, coupons, deliverMoney, deliverDistance and the
 * delivery date and time views are not declared here and come from
 * AbstractPurchaseConfirmActivity. This class fills them in through its overrides of
 * onPurchaseInfoLoaded, onPayOptionChanged and refreshPurchaseInfo.
 */
public class OrderConfirmActivity extends AbstractPurchaseConfirmActivity {

    /**
     * Created in onCreate over the same order object. onPayOptionChanged adds and removes activity
     * product rows through it, so the list rows follow the order's item list.
     */
    public OrderAdapter2 adapter = null;

    public final void openAddressPicker() {
        // Request code 2005 is matched in onActivityResult, which reads the chosen address back
        // from UserManager rather than from the result intent.
        AddressManageActivity.startForResultWithTitle(this, "", true, 2005);
    }

    /**
     * Calls getId() on the current address without a null check, so UserManager.getCurrentAddress()
     * must return a non-null object.
     */
    public final boolean hasNoUserAddress() {
        UserAddress userAddress = UserManager.getCurrentAddress();
        return userAddress.getId() == null;
    }

    /**
     * Checks the order's id, not any address field. The address checks treat an order with an id
     * as already having its address, so the user's current address is not consulted for it.
     */
    public final boolean hasSavedAddress() {
        return order.getId() != null;
    }

    public final boolean needsAddressSelection() {
        // True only when the order has no id and the current user address has no id. For example,
        // a new order with an address that has no id gives true. An order that has an id gives
        // false without calling hasNoUserAddress.
        return hasSavedAddress() ? false : hasNoUserAddress();
    }

    /**
     * Copies the contact fields from the header views into the order, checks the address, records
     * the coupon, and then requires a delivery time before leaving for PurchaseConfirmActivity.
     * Each early return leaves the order holding whatever values were already set.
     */
    public final void submitOrder() {
        String name = customerNameView.getText().toString();
        String phone = customerPhoneView.getText().toString();
        String address = customerAddressView.getText().toString();
        order.setCustomerId(UserManager.getCurrentUser().getId());
        order.setCustomerName(name);
        order.setCustomerPhone(phone);
        order.setCustomerAddress(address);
        UserManager.getCurrentAddress();
        // For an order with an id, the typed address text must be non-empty. Otherwise the current
        // user address must have an id. Either failure shows the prompt that leads to the address
        // picker.
        if (hasSavedAddress()) {
            if (EmptyUtils.isEmpty(address)) {
                showAddressRequiredDialog();
                return;
            }
        } else if (hasNoUserAddress()) {
            showAddressRequiredDialog();
            return;
        }

        // couponMoney is the amount onPayOptionChanged actually deducted, which can be less than
        // the coupon's price. With no coupon selected, the order gets zero and a null coupon id.
        if (selectedCoupon != null) {
            order.setCouponMoney(couponMoney);
            order.setAccountCouponId(selectedCoupon.getId());
        } else {
            order.setCouponMoney(0.0);
            order.setAccountCouponId(null);
        }
        String date = deliverDateView.getText().toString();
        String time = deliverTimeView.getText().toString();

        // An empty time, or the placeholder prompt text the time view shows before a slot is
        // chosen, opens the slot picker instead of submitting.
        if (TextUtils.isEmpty(time) || time.equals("请选择时间")) {
            showDeliverTimeDialog();
        } else {
            // A server-supplied tip takes precedence. When showPrePurchaseDialog returns true,
            // submission stops here and the user must press the order button again.
            if (showPrePurchaseDialog()) {
                return;
            }

            // Date and time are joined with one space, the same format the time dialog writes into
            // the order.
            order.setDeliverTime(date + " " + time);
            // When the delivery distance exceeds the allowed purchase distance, the user can
            // either continue with this order or clear this merchant's cart items and go back to
            // the main screen.
            if (deliverDistance > maxPurchaseDistance) {
                CustomDialog dialog = new CustomDialog(this);
                dialog.setSoftKeyValue("重新下单", "继续购买");
                dialog.setTitle("温馨提示");
                dialog.setContent("您的收货地址距购买地址约" + distance + "公里，是否选择收货地附近商家重新下单？");
                dialog.setIsCancelable(true);
                dialog.setSoftKeyColor(getResources().getColor(R.color.lightRed), getResources().getColor(R.color.black));
                dialog.show();
                // The continue button sends the same three extras as the normal path below.
                dialog.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Analytics.logEvent(OrderConfirmActivity.this, "daigou_confirm_address_dialog_continue");
                        Intent intent = new Intent(OrderConfirmActivity.this, PurchaseConfirmActivity.class);
                        intent.putExtra("ORDER", order);
                        intent.putExtra("USER_MONEY", money);
                        intent.putExtra("PAY_WAYS", payWays);
                        startActivity(intent);
                    }
                }).setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Analytics.logEvent(OrderConfirmActivity.this, "daigou_confirm_address_dialog_rebuy");
                        // Removes this order's merchant items from the shared cart before
                        // MainActivity opens, so the next order starts without them.
                        Cart.getInstance().removeMerchantItems(order);
                        Intent intent = new Intent(OrderConfirmActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                });

            } else {
                // The extras ORDER, USER_MONEY and PAY_WAYS are what PurchaseConfirmActivity
                // receives. Keep this branch and the dialog's continue branch in step if either
                // one changes.
                Intent intent = new Intent(this, PurchaseConfirmActivity.class);
                intent.putExtra("ORDER", order);
                intent.putExtra("USER_MONEY", money);
                intent.putExtra("PAY_WAYS", payWays);
                startActivity(intent);
            }

        }
    }

    public final void applyCoupon(Coupon coupon) {
        // A null coupon leaves the previous selection in place, but the totals are still
        // recomputed.
        if (coupon != null) {
            selectedCoupon = coupon;
        }
        onPayOptionChanged();
    }

    public void refreshFooter() {
        // Removing first keeps the footer from being added twice on repeated calls. Any exception
        // from the removal is printed and ignored. The footer is re-attached only when an order
        // exists.
        try {
            productListView.removeFooterView(footerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (order != null) {
            productListView.addFooterView(footerView);
            totalPackageMoneyView.setText(order.getTotalPackageMoney() + "");
        }
    }

    /**
     * Header views, looked up in onCreate from the inflated activity_purchase_confirm_header
     * layout.
     */
    public LinearLayout addressLayout;
    public LinearLayout couponSectionLayout;
    public TextView couponCountView;
    public TextView customerNameView;
    public TextView customerPhoneView;
    public TextView customerAddressView;
    public LinearLayout timeLayout;
    public View couponLayout;
    public TextView couponValueView;
    public TextView noCouponView;
    public LinearLayout remarkLayout;
    public TextView remarkView;
    public TextView commentView; // 用户留言
    /**
     * Changed only through applyCoupon. A non-null coupon replaces it, and null never clears it.
     */
    public Coupon selectedCoupon;
    /**
     * The coupon amount actually deducted, capped at the order's total price. For example, a 20.0
     * coupon on a 15.0 order gives 15.0.
     */
    public double couponMoney;
    public ListView productListView;

    public final void showAddressRequiredDialog() {
        // The single button dismisses the prompt and opens the address picker, so the user goes
        // straight to choosing an address.
        new AlertDialog.Builder(this).setMessage("请选择或者新增一个地址").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                openAddressPicker();
            }
        }).create().show();
    }

    /**
     * Kept so the selection callback can close the bottom sheet once a slot has been confirmed.
     */
    public Dialog timeDialog = null;

    public final void showDeliverTimeDialog() {
        // The whole prePurchaseResponse is passed to the bottom dialog inside a WrapperObj. The
        // callback acts only on the confirm action: it writes the chosen date and time into the
        // views and the order, then reloads purchase info.
        WrapperObj wrapper = new WrapperObj<>();
        wrapper.setData(prePurchaseResponse);
        timeDialog = DialogFactory.showBottomDialog(this, wrapper, R.layout.dialog_selectdate, new SelectionListener<WrapperObj<String>>() {
            @Override
            public void onSelectionChanged(WrapperObj<String> obj, boolean isConfirm) {
                if (obj == null) {
                    return;
                }
                // Any other action coming from the dialog is ignored.
                if (obj.getIntent().getAction().equals("com.select.time.sure.click")) {
                    deliverDateView.setText(obj.getTitle());
                    deliverTimeView.setText(obj.getData());
                    order.setDeliverTime(obj.getTitle() + " " + obj.getData());
                    // The reload goes through this class's refreshPurchaseInfo override, so it is
                    // skipped while no usable address exists.
                    refreshPurchaseInfo();
                    if (timeDialog != null && timeDialog.isShowing()) {
                        timeDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Calls the superclass reload only when needsAddressSelection would be false, that is, when
     * the order has an id or the current address has one. No purchase info is requested while an
     * address is still missing.
     */
    @Override
    public void refreshPurchaseInfo() {
        if (hasSavedAddress() || !hasNoUserAddress()) {
            super.refreshPurchaseInfo();
        }
    }

    /**
     * Recomputes everything that depends on the pay options. It strips the activity products added
     * on the previous call, refreshes the coupon text, sums the activity discounts, re-adds the
     * activity products and writes the payable total. Because each call removes what the last one
     * added, repeated calls do not pile up duplicate activity items.
     */
    @Override
    public void onPayOptionChanged() {
        // remove the activity products added on the previous pass
        for (int i = 0; i < order.getOrderItems().size(); i++) {
            Product product = order.getOrderItems().get(i).getProduct();
            Long id = product.getId();
            if (addedProducts.containsKey(id)) {
                adapter.removeItem(order.getOrderItems().get(i).getProduct().getMerchantId(), order.getOrderItems().get(i));
                // Decrementing i after a removal stops the loop from skipping the item that shifts
                // into slot i. For example, removing index 2 of 5 moves the old index 3 to 2,
                // which is then checked next.
                order.getOrderItems().remove(i);
                i--;
            }
        }
        // Cleared here and refilled below, so it holds only the products added by the latest call.
        addedProducts.clear();

        // With coupons available, a selected coupon with a positive price shows as a deduction;
        // otherwise the count of usable coupons is shown. With no coupons at all, only the empty
        // label is visible.
        if (coupons != null && coupons.size() > 0) {
            if (selectedCoupon != null && selectedCoupon.getPrice() > 0) {
                couponValueView.setText("-￥" + PriceFormatter.formatDecimal(selectedCoupon.getPrice()));
            } else {
                couponValueView.setText(coupons.size() + "张可用");
            }
            couponValueView.setVisibility(View.VISIBLE);
            noCouponView.setVisibility(View.GONE);
        } else {
            couponValueView.setVisibility(View.GONE);
            noCouponView.setVisibility(View.VISIBLE);
        }
        totalPackageMoneyView.setText(PriceFormatter.formatDecimal(order.getTotalPackageMoney()));
        // 计算活动优惠总金额
        activityMoney = 0f;
        // Sums every entry of activityMoneys. For example, values 3.0 and 2.5 give 5.5. A null map
        // leaves the sum at zero and hides the row.
        if (activityMoneys != null) {
            for (Map.Entry<Long, Float> map : activityMoneys.entrySet()) {
                activityMoney += map.getValue();
            }
        }
        if (activityMoney > 0) {
            order.setActivityMoney(activityMoney);
            activityMoneyLayout.setVisibility(View.VISIBLE);
            activityMoneyView.setText(PriceFormatter.formatDecimal(activityMoney));
        } else {
            activityMoneyLayout.setVisibility(View.GONE);
        }

        // add the activity products to the order
        if (activityProducts != null) {
            Set<Map.Entry<Long, Product>> entries = activityProducts.entrySet();
            for (Map.Entry<Long, Product> mapping : entries) {
                // Each activity product becomes a one-unit order item at the product's own price.
                // It is recorded in addedProducts by product id so the next call can strip it
                // again.
                OrderItem item = new OrderItem();
                item.setCount(1);
                Product product = mapping.getValue();
                item.setPrice(product.getPrice());
                item.setProduct(product);
                addedProducts.put(product.getId(), product);
                order.addOrderItem(item);
                adapter.addItem(product.getMerchantId(), item);
            }
        }

        double price = 0;
        int hundered = Math.min(credit, (int) ((deliverMoney) * 10)) / 10 * 10 / 10;

        // price ends up equal to deliverMoney alone, and that is the value productPriceView
        // displays.
        price += deliverMoney;

        productPriceView.setText(PriceFormatter.formatDecimal((price)));
        // The VIP deduction text and the struck-through original delivery fee each show only when
        // the response carries non-empty text or a positive fee.
        if (prePurchaseResponse!=null && !TextUtils.isEmpty(prePurchaseResponse.getVipDeductionDesc())){
            vipDeductionView.setText(prePurchaseResponse.getVipDeductionDesc());
            vipDeductionView.setVisibility(View.VISIBLE);
        } else {
            vipDeductionView.setVisibility(View.GONE);
        }
        if (prePurchaseResponse!=null && prePurchaseResponse.getOriginDeliverFee()!=null && prePurchaseResponse.getOriginDeliverFee() > 0){
            originDeliverFeeView.setText("￥"+ prePurchaseResponse.getOriginDeliverFee());
            originDeliverFeeView.setVisibility(View.VISIBLE);
        } else {
            originDeliverFeeView.setVisibility(View.GONE);
        }
        // Starts from the order's total price, and the coupon can at most bring it to zero. For
        // example, a 50.0 total with a 10.0 coupon gives 40.0 and couponMoney 10.0. An 8.0 total
        // with the same coupon gives 0 and couponMoney 8.0.
        double priceToPay = order.getTotalPrice();
        // subtract coupon value
        double couponMoneyValue = selectedCoupon != null ? selectedCoupon.getPrice() : 0;
        if (couponMoneyValue <= priceToPay) {
            priceToPay += 0;
            priceToPay -= couponMoneyValue;
            if (selectedCoupon != null) {
                this.couponMoney = couponMoneyValue;
            }
        } else {
            if (selectedCoupon != null) {
                couponMoney = priceToPay;
            }
            priceToPay = 0;
        }


        // Missing fees count as zero. After the coupon step, the delivery and service fees are
        // added and the activity, privilege card and bonus deductions are subtracted. For example,
        // 40.0 + 5.0 delivery − 3.0 activity + 1.0 service − 2.0 card − 0 bonus gives 41.0.
        double serviceFee = order.getServiceFee() == null ? 0.0 : order.getServiceFee();
        double privilegeCardDeductionFee = order.getPrivilegeCardDeductionFee() == null ? 0.0 : order.getPrivilegeCardDeductionFee();
        double bonusDeductionFee = order.getBonusDeductionFee() == null ? 0.0 : order.getBonusDeductionFee();
        priceToPay += deliverMoney;
        priceToPay -= activityMoney;
        priceToPay = priceToPay + serviceFee;
        priceToPay = priceToPay - privilegeCardDeductionFee;
        priceToPay = priceToPay - bonusDeductionFee;

        String payString = PriceFormatter.formatDecimal(priceToPay + 0);
        payTotalView.setText(payString);
        bottomTotalView.setText(payString);
        // The delivery fee used above is written back to the order, with its offset reset to zero
        // on every recalculation.
        order.setDeliverFee(deliverMoney);
        order.setDeliverFeeOffset(0.0);

    }


    public TextView productPriceView;
    public LinearLayout serviceFeeLayout;
    public TextView serviceFeeView;
    public TextView serviceFeeNameView;

    public LinearLayout privilegeCardLayout;
    public TextView privilegeCardTipView;
    public TextView privilegeCardFeeView;


    public LinearLayout bonusLayout;
    public TextView bonusTipView;
    public TextView bonusFeeView;

    public TextView savedMoneyView;

    public View activityMoneyLayout;
    public TextView activityMoneyView;
    /**
     * Sum of activityMoneys, recomputed on every onPayOptionChanged call.
     */
    public Float activityMoney = 0f;
    /**
     * Activity products currently inserted into the order, keyed by product id, so they can be
     * removed on the next recalculation.
     */
    public Map<Long, Product> addedProducts = new HashMap<>();
    /**
     * Tip returned from the recharge page under request code 30001. A non-empty tip is shown and
     * triggers a reload.
     */
    public String rechargeTip;

    public View vipCheckView;
    /**
     * The current VIP opt-in. After the first tap, vipUserToggled stays true, and the server's
     * default selection no longer overrides the user's choice.
     */
    public boolean vipSelected = false;
    public boolean vipUserToggled = false;
    /**
     * Set once a response carries a VIP title. The scroll listener tracks reaching the bottom only
     * while this is true.
     */
    public boolean hasVip = false;
    /**
     * Once true, the scroll-down hint stays hidden on later reloads.
     */
    public boolean scrolledToBottom = false;

    @Override
    public void onPurchaseInfoLoaded(boolean recalculate) {
        // The time row's listener is attached here, once prePurchaseResponse exists for the
        // dialog, and is set again on every load.
        timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeliverTimeDialog();
            }
        });
        order.setPrivilegeCardDeductionTip(prePurchaseResponse.getPrivilegeCardDeductionTip());
        order.setPrivilegeCardDeductionFee(prePurchaseResponse.getPrivilegeCardDeductionFee());

        order.setBonusDeductionTip(prePurchaseResponse.getBonusDeductionTip());
        order.setBonusDeductionFee(prePurchaseResponse.getBonusDeductionFee());

        order.setServiceFee(prePurchaseResponse.getServiceFee());
        savedMoneyView.setText(PriceFormatter.formatPrice(deliverDistance));
        if (this.deliverNote == null || this.deliverNote.length() == 0) {
            remarkView.setVisibility(View.GONE);
        } else {
            remarkView.setText(this.deliverNote);
            remarkView.setVisibility(View.VISIBLE);
        }
        // The premium tip row shows on a normal load that carries a premium, and stays hidden when
        // recalculate is true.
        if (this.premium != null && !recalculate) {
            tipLayout.setVisibility(View.VISIBLE);
            tipFeeView.setText(premium + "");
            tipTextView.setText(deliverFeeRateNote);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
        onPayOptionChanged();
        if (order.getOrderItems().size() == 0) {
            productListView.setVisibility(View.GONE);
        } else {
            productListView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();

        if (!TextUtils.isEmpty(prePurchaseResponse.getVipTitle())){
            hasVip = true;
            if (!scrolledToBottom){
                scrollDownView.setVisibility(View.VISIBLE);
            }
            vipTitleHeaderView.setText(prePurchaseResponse.getVipTitle());
            vipLayout.setVisibility(View.VISIBLE);
            // A null server default counts as false. The default is applied only while the user
            // has not tapped the VIP row, and only when it differs from the current state, which
            // starts one more PurchaseInfoTask. When that reload returns the same default, the
            // states already match and no further reload starts.
            boolean defaultSelected = prePurchaseResponse.getIsDefaultSelectedVip()!=null?prePurchaseResponse.getIsDefaultSelectedVip():false;
            if (!vipUserToggled && defaultSelected != vipSelected) {
                vipSelected = defaultSelected;
                if (vipSelected) {
                    order.setVipPrice(prePurchaseResponse.getVipPrice());
                } else {
                    order.setVipPrice(null);
                }
                new PurchaseInfoTask().execute();
            }
            // Each tap flips the selection, sets or clears the VIP price on the order, updates the
            // check icon and reloads purchase info so the fees reflect the choice.
            vipLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vipUserToggled = true;
                    vipSelected = !vipSelected;
                    vipCheckView.setBackgroundResource(vipSelected ? R.drawable.check_on_view : R.drawable.check_off_view);

                    if (vipSelected) {
                        order.setVipPrice(prePurchaseResponse.getVipPrice());
                    } else {
                        order.setVipPrice(null);
                    }
                    new PurchaseInfoTask().execute();
                }
            });
            vipCheckView.setBackgroundResource(vipSelected ? R.drawable.check_on_view : R.drawable.check_off_view);
            FrescoHelper.loadImage(prePurchaseResponse.getVipTagUrl(), vipTagImage);
            vipTitleView.setText(prePurchaseResponse.getVipTitle());
            vipDescView.setText(prePurchaseResponse.getVipDesc());
            vipOriginPriceView.setText("￥"+ PriceFormatter.formatDecimal(prePurchaseResponse.getVipOriginPrice()));
            vipPriceView.setText("￥"+PriceFormatter.formatDecimal(prePurchaseResponse.getVipPrice()));
        } else {
            vipLayout.setVisibility(View.GONE);
        }

        // A null or non-positive fee hides the row. The tip text is replaced only when the
        // response's tip is non-empty; otherwise the layout keeps its existing text.
        if (prePurchaseResponse.getPrivilegeCardDeductionFee() != null && prePurchaseResponse.getPrivilegeCardDeductionFee() > 0) {
            // 显示会员卡移除费用名称
            privilegeCardLayout.setVisibility(View.VISIBLE);
            privilegeCardFeeView.setText(PriceFormatter.formatDecimal(prePurchaseResponse.getPrivilegeCardDeductionFee()));
            if (!TextUtils.isEmpty(prePurchaseResponse.getPrivilegeCardDeductionTip())) {
                privilegeCardTipView.setText(prePurchaseResponse.getPrivilegeCardDeductionTip());
            }
        } else {
            // 隐藏会员卡移除费用名称
            privilegeCardLayout.setVisibility(View.GONE);
        }

        // The bonus row and the service fee row below follow the same rule as the privilege card
        // row.
        if (prePurchaseResponse.getBonusDeductionFee() != null && prePurchaseResponse.getBonusDeductionFee() > 0) {
            // 显示奖赏基金费用名称
            bonusLayout.setVisibility(View.VISIBLE);
            bonusFeeView.setText(PriceFormatter.formatDecimal(prePurchaseResponse.getBonusDeductionFee()));
            if (!TextUtils.isEmpty(prePurchaseResponse.getBonusDeductionTip())) {

                bonusTipView.setText(prePurchaseResponse.getBonusDeductionTip());
            }
        } else {
            // 隐藏奖赏基金费用名称
            bonusLayout.setVisibility(View.GONE);
        }

        if (prePurchaseResponse.getServiceFee() != null && prePurchaseResponse.getServiceFee() > 0) {
            // 显示服务费用名称
            serviceFeeLayout.setVisibility(View.VISIBLE);
            serviceFeeView.setText(PriceFormatter.formatDecimal(prePurchaseResponse.getServiceFee()));
            if (!TextUtils.isEmpty(prePurchaseResponse.getServiceFeeName())) {
                serviceFeeNameView.setText(prePurchaseResponse.getServiceFeeName());
            }
        } else {
            // 隐藏服务费用名称
            serviceFeeLayout.setVisibility(View.GONE);
        }
    }

    public View footerView;
    public View tipLayout;
    public TextView tipFeeView;
    public TextView tipTextView;
    public TextView tipConfirmView;
    public TextView tipCloseView;
    public View scrollDownView;
    public TextView totalPackageMoneyView;
    public TextView originDeliverFeeView;
    public TextView vipDeductionView;
    public TextView payTotalView;
    public TextView bottomTotalView;
    public LinearLayout vipLayout;
    public SimpleDraweeView vipTagImage;
    public TextView vipTitleHeaderView;
    public TextView vipTitleView;
    public TextView vipDescView;
    public TextView vipPriceView;
    public TextView vipOriginPriceView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2007) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String comment = data.getStringExtra("ORDER_COMMENT");
                    // A blank comment is ignored, so the previous remark stays on the order and in
                    // the view.
                    if (!UserManager.isBlank(comment)) {
                        order.setComment(comment);
                        commentView.setText(comment);
                    }
                }
            }
        } else if (requestCode == 2107) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The coupon arrives as a Serializable extra under COUPON. applyCoupon
                    // recomputes the totals even when it is null.
                    Coupon coupon = (Coupon) data.getSerializableExtra("COUPON");
                    applyCoupon(coupon);
                }
            }
        } else if (requestCode == 2005) {
            if (resultCode == RESULT_OK) {
                // The chosen address is read back from UserManager rather than from the result
                // intent. The purchase info is then reloaded for it.
                UserAddress address = UserManager.getCurrentAddress();
                if (address != null) {
                    customerAddressView.setText(UserManager.fullAddress(address));
                    order.setCustomerAddress(UserManager.fullAddress(address));
                    customerNameView.setText(address.getContactName());
                    order.setCustomerName(address.getContactName());
                    customerPhoneView.setText(address.getContactPhone());
                    order.setCustomerPhone(address.getContactPhone());
                    new PurchaseInfoTask().execute();
                }
            }
        } else if (requestCode == 30001) {
            if (resultCode == RESULT_OK) {
                // A non-empty tip is shown as a message and reloads purchase info. An empty tip
                // does nothing further.
                rechargeTip = data.getStringExtra("INTENT_KEY_RECHARGE_TIP");
                if (EmptyUtils.isNotEmpty(rechargeTip)) {
                    uiHelper.showMsg(rechargeTip);
                    new PurchaseInfoTask().execute();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textview_title_right: {
                UrlRouter.routeUrlWithCode(this, prePurchaseResponse.getRechargeLinkUrl(), 30001);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_order_confirm2);
        getSupportActionBar().hide();
        setupTitleOnly(getString(R.string.title_activity_purchase_confirm), true);
        View barView = findViewById(com.common.R.id.top);
        barView.setBackgroundColor(Color.WHITE);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setLightMode(this, true);
        initStatusBar();
        View placeOrderView = findViewById(R.id.buttonOrder);
        bottomTotalView = findViewById(R.id.bottomTotal);
        scrollDownView = findViewById(R.id.scroll_down);
        scrollDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the hint moves the list selection down and hides the hint for the rest
                // of this screen's life through scrolledToBottom.
                productListView.setSelection(productListView.getBottom());
                scrolledToBottom = true;
                scrollDownView.setVisibility(View.GONE);
            }
        });
        vipTitleHeaderView = findViewById(R.id.vip_title);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and attached later through addHeaderView.
        View header = inflater.inflate(R.layout.activity_purchase_confirm_header, null);
        addressLayout = (LinearLayout) header.findViewById(R.id.layout_address);
        addressLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openAddressPicker();
            }
        });
        couponSectionLayout = header.findViewById(R.id.coupon_section);
        couponCountView = header.findViewById(R.id.text_coupon_count);
        customerNameView = (TextView) header.findViewById(R.id.textview_name);
        customerPhoneView = (TextView) header.findViewById(R.id.textview_phone);
        customerAddressView = (TextView) header.findViewById(R.id.textview_address);
        deliverDateRow = header.findViewById(R.id.row_deliver_date);
        deliverTimeRow = header.findViewById(R.id.row_deliver_date);
        timeLayout = (LinearLayout) header.findViewById(R.id.layout_time);

        deliverTimeView = (TextView) header.findViewById(R.id.time_deliver);
        deliverDateView = (TextView) header.findViewById(R.id.date_deliver);
        remarkView = (TextView) header.findViewById(R.id.receiver_remark);
        footerView = inflater.inflate(R.layout.activity_order_confirm2_footer, null);
        totalPackageMoneyView = (TextView) footerView.findViewById(R.id.totalPackagePrice);

        productPriceView = (TextView) footerView.findViewById(R.id.productPrice);
        savedMoneyView = (TextView) footerView.findViewById(R.id.saved_money);
        originDeliverFeeView = (TextView) footerView.findViewById(R.id.originDeliverFee);
        // Strike-through marks the original delivery fee, and below it the VIP original price, as
        // crossed-out old prices.
        originDeliverFeeView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        vipDeductionView = (TextView) footerView.findViewById(R.id.vipDeduction);
        serviceFeeLayout = (LinearLayout) footerView.findViewById(R.id.serviceFeeLayout);
        serviceFeeView = (TextView) footerView.findViewById(R.id.serviceFee);
        serviceFeeNameView = (TextView) footerView.findViewById(R.id.serviceFeeName);

        bonusLayout = (LinearLayout) footerView.findViewById(R.id.bonusFeeLayout);
        bonusTipView = (TextView) footerView.findViewById(R.id.bonusFeeTip);
        bonusFeeView = (TextView) footerView.findViewById(R.id.bonusFee);

        privilegeCardLayout = (LinearLayout) footerView.findViewById(R.id.privilegeCardLayout);
        privilegeCardTipView = (TextView) footerView.findViewById(R.id.privilegeCardTip);
        privilegeCardFeeView = (TextView) footerView.findViewById(R.id.privilegeCardFee);

        activityMoneyView = (TextView) footerView.findViewById(R.id.activity_money);
        activityMoneyLayout = footerView.findViewById(R.id.activity_money_layout);
        payTotalView = (TextView) footerView.findViewById(R.id.total);
        vipLayout = (LinearLayout) footerView.findViewById(R.id.vipLayout);
        vipTagImage = footerView.findViewById(R.id.vipLabel);
        vipTitleView = (TextView) footerView.findViewById(R.id.vipTitle);
        vipDescView = (TextView) footerView.findViewById(R.id.vipDesc);
        vipOriginPriceView = (TextView) footerView.findViewById(R.id.vipOriginPrice);
        vipPriceView = footerView.findViewById(R.id.vipPrice);
        vipCheckView = footerView.findViewById(R.id.vipCheck);
        vipOriginPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        remarkLayout = (LinearLayout) footerView.findViewById(R.id.comment_group);
        commentView = (TextView) footerView.findViewById(R.id.comment);

        couponValueView = footerView.findViewById(R.id.coupon_value);
        noCouponView = footerView.findViewById(R.id.no_coupon);
        couponLayout = footerView.findViewById(R.id.layout_coupon);
        // The coupon picker opens only when at least one coupon is available. Its result comes
        // back with request code 2107.
        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (coupons == null || coupons.size() <= 0) {
                    return;
                }
                EventLogger.logEvent(OrderConfirmActivity.this, "orderconfirm_use_coupon");
                IntentNavigator.startCouponSelectForResult(OrderConfirmActivity.this, coupons, 2107);
            }
        });
        tipLayout = findViewById(R.id.tip_layout);
        tipFeeView = (TextView) findViewById(R.id.tip_fee);
        tipTextView = (TextView) findViewById(R.id.tip_text);
        tipConfirmView = (TextView) findViewById(R.id.tip_confirm);
        // Confirming the tip hides it and opens the time picker inherited from the superclass.
        tipConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipLayout.setVisibility(View.GONE);
                showTimePicker();
            }
        });
        tipCloseView = (TextView) findViewById(R.id.tip_try_again);
        tipCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipLayout.setVisibility(View.GONE);
            }
        });
        // Runs once before any purchase info is loaded, so the coupon and price rows start from
        // the initial order.
        onPayOptionChanged();
        remarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.logEvent(OrderConfirmActivity.this, "orderconfirm_remark");
                Intent intent = new Intent(OrderConfirmActivity.this, GetOrderRequestActivity.class);
                // The remark options and hint are inherited from the superclass. The chosen text
                // comes back with request code 2007.
                intent.putStringArrayListExtra("comment_options", commentOptions);
                intent.putExtra("hint", baskOrderHint);
                startActivityForResult(intent, 2007);
            }
        });
        placeOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.logEvent(OrderConfirmActivity.this, "orderconfirm_confirm");
                submitOrder();
            }
        });

        // hide the scroll-down hint once the list has been scrolled to its bottom
        productListView = (ListView) findViewById(android.R.id.list);
        productListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                try {
                    if (!hasVip || scrolledToBottom){
                        return;
                    }
                    // The bottom counts as reached when the last adapter position is visible and
                    // its view's bottom edge equals the list height. Any exception from this check
                    // is printed and ignored.
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        View lastVisibleItem = view.getChildAt(view.getChildCount() - 1);
                        if (lastVisibleItem != null && lastVisibleItem.getBottom() == view.getHeight()) {
                            scrolledToBottom = true;
                            scrollDownView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // The header is added before setAdapter, because on older Android versions ListView
        // rejects addHeaderView once an adapter is set.
        productListView.addHeaderView(header);


        // The adapter shares the order instance, so later item changes made by onPayOptionChanged
        // must be mirrored through adapter.addItem and removeItem.
        adapter = new OrderAdapter2(this, order);
        productListView.setAdapter(adapter);
        new PurchaseInfoTask().execute();
        refreshFooter();
    }


    @Override
    public void onEvent(int msg, Object attach) {
        super.onEvent(msg, attach);
        if (msg == 114) {
            loadPurchaseInfo(true);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PurchaseConfirmActivity");
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("PurchaseConfirmActivity");
        MobclickAgent.onResume(this);

        UserAddress userAddress = UserManager.getCurrentAddress();
        String name, phone, address;
        name = userAddress.getContactName();
        phone = userAddress.getContactPhone();
        address = UserManager.fullAddress(userAddress);
        // While an address is still needed, the coupon section is hidden and the count view shown;
        // otherwise the reverse.
        if (needsAddressSelection()) {
            couponSectionLayout.setVisibility(View.GONE);
            couponCountView.setVisibility(View.VISIBLE);
        } else {
            couponSectionLayout.setVisibility(View.VISIBLE);
            couponCountView.setVisibility(View.GONE);
        }

        if (UserManager.isBlank(order.getCustomerName())) {
            customerNameView.setText(name);
        } else {
            customerNameView.setText(order.getCustomerName());
        }
        if (UserManager.isBlank(order.getCustomerPhone())) {
            customerPhoneView.setText(phone);
        } else {
            customerPhoneView.setText(order.getCustomerPhone());
        }
        // The user's address fills the view only when the order has no id and that address has an
        // id. An order with an id but a blank address leaves the view as it is, so submitOrder
        // will ask for an address.
        if (UserManager.isBlank(order.getCustomerAddress())) {
            if (!hasNoUserAddress() && !hasSavedAddress()) {
                customerAddressView.setText(address);
            }
        } else {

            customerAddressView.setText(order.getCustomerAddress());
        }

        if (pendingRefresh) {
            pendingRefresh = false;
            loadPurchaseInfo(true);
        }
    }

    /**
     * Set by the tip dialog's right button before it opens its link. onResume clears the flag and
     * reloads purchase info with recalculate set to true.
     */
    public boolean pendingRefresh = false;

    /**
     * Returns false when there is no tip message or building the dialog throws. Otherwise it
     * returns true and submitOrder stops. The button texts and links come from the first two
     * entries of the response's action buttons.
     */
    public final boolean showPrePurchaseDialog() {
        if (prePurchaseResponse == null || TextUtils.isEmpty(prePurchaseResponse.getDialogTipTipMessage())) {
            return false;
        }
        try {
            CustomDialog dailog = new CustomDialog(this);
            dailog.setTitle(prePurchaseResponse.getDialogTiptilte());
            dailog.setContent(prePurchaseResponse.getDialogTipTipMessage());
            if (prePurchaseResponse.getDialogActionButtons() == null || prePurchaseResponse.getDialogActionButtons().size() <= 1) {
                return true;
            }
            dailog.setIsCancelable(true);
            dailog.setSoftKeyValue(prePurchaseResponse.getDialogActionButtons().get(0).getText(),
                    prePurchaseResponse.getDialogActionButtons().get(1).getText());
            dailog.setSoftKeyColor(getResources().getColor(R.color.primary_text),
                    getResources().getColor(R.color.gray_50));
            dailog.getLeftButton().getPaint().setFakeBoldText(false);
            // The left button only follows its link, if there is one. The right button also marks
            // a reload for when the user returns.
            dailog.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = prePurchaseResponse.getDialogActionButtons().get(0).getLinkUrl();
                    if (!TextUtils.isEmpty(url)) {
                        UrlRouter.routeUrl(OrderConfirmActivity.this, url, "");
                    }
                }
            });
            dailog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = prePurchaseResponse.getDialogActionButtons().get(1).getLinkUrl();
                    if (!TextUtils.isEmpty(url)) {
                        pendingRefresh = true;
                        UrlRouter.routeUrl(OrderConfirmActivity.this, url, "");
                    }
                }
            });
            dailog.show();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
