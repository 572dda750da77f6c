/*
 * Carries one deliverer's settings update. deliverId picks the account, type picks the setting
 * group with TYPE_ORDER_DISPATCH (0) or TYPE_ORDER_RUSH (1), and the rest carry the new values.
 * Every field starts null, so a setting that was not sent stays distinct from zero or false.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsUpdateDeliverSettingRequest {
    /**
     * 主单派单设置
     */
    public static Byte TYPE_ORDER_DISPATCH = 0x0;

    /**
     * 抢单设置
     */
    public static Byte TYPE_ORDER_RUSH = 0x1;


    public Integer deliverId;//账户ID
    /**
     * Compare it against TYPE_ORDER_DISPATCH or TYPE_ORDER_RUSH with equals; a null type matches
     * neither.
     */
    public Byte type;//0 设置派单，1设置抢单
    //配送中心派单的设置
    public List<Byte> selectedOrderType = null;// 订单类型
    //配送中心派单的设置
    public Integer selectedDeliverDistance = null;// 与配送员的距离
    //配送中心派单的设置
    public Integer selectedDistance = null;// 与商家的距离-配送中心派单与平台自动派单
    //平台自动派单自动呼叫当前配送员需要满足的商家距离
    public Double selectedPaidanDistanceToMerchant = null;// 与商家的距离-平台自动派单抢单呼叫当前配送员需要满足的与商家距离

    //平台自动派单是否开启自动呼叫当前配送员的功能
    public Boolean paidanCallEnable = null;

    //配送中心派单,主单是否开启自动派单功能
    public Boolean lordDispachEnable = null;

    public Integer getDeliverId() {
        return deliverId;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so edits through it change this request.
     */
    public List<Byte> getSelectedOrderType() {
        return selectedOrderType;
    }

    public void setSelectedOrderType(List<Byte> selectedOrderType) {
        this.selectedOrderType = selectedOrderType;
    }

    public Integer getSelectedDeliverDistance() {
        return selectedDeliverDistance;
    }

    public void setSelectedDeliverDistance(Integer selectedDeliverDistance) {
        this.selectedDeliverDistance = selectedDeliverDistance;
    }

    public Integer getSelectedDistance() {
        return selectedDistance;
    }

    public void setSelectedDistance(Integer selectedDistance) {
        this.selectedDistance = selectedDistance;
    }

    /**
     * This is the only distance kept as a Double; selectedDeliverDistance and selectedDistance are
     * Integer, so only this one can hold a fraction.
     */
    public Double getSelectedPaidanDistanceToMerchant() {
        return selectedPaidanDistanceToMerchant;
    }

    public void setSelectedPaidanDistanceToMerchant(Double selectedPaidanDistanceToMerchant) {
        this.selectedPaidanDistanceToMerchant = selectedPaidanDistanceToMerchant;
    }

    /**
     * This and lordDispachEnable are Boolean wrappers: null means the value was not given, and
     * unboxing it in a condition throws NullPointerException.
     */
    public Boolean getPaidanCallEnable() {
        return paidanCallEnable;
    }

    public void setPaidanCallEnable(Boolean paidanCallEnable) {
        this.paidanCallEnable = paidanCallEnable;
    }

    public Boolean getLordDispachEnable() {
        return lordDispachEnable;
    }

    public void setLordDispachEnable(Boolean lordDispachEnable) {
        this.lordDispachEnable = lordDispachEnable;
    }
}
