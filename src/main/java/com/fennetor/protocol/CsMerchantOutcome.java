/*
 * Holds one outcome record: an Integer id, four Double amounts, a Long createTime, a Long orderId
 * and the CsOrderItem list attached to it. Every field is a boxed or reference type that starts as
 * null. The setters only store what they are given, so no amount is derived from another here.
 */
package com.fennetor.protocol;

public class CsMerchantOutcome {
    public Integer id = null;
    public Double outcome = null;
    public Double rawOutcome = null;
    public Double priceRate = null;
    public Double activityMoney = null;
    public Long createTime = null;
    public Long orderId = null;
    /**
     * Declared as the List interface, so any List implementation can be stored; setOrderItems
     * keeps the given reference rather than copying it.
     */
    public java.util.List<CsOrderItem> orderItems = null;

    public Double getActivityMoney() {
        return activityMoney;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getId() {
        return id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public java.util.List<CsOrderItem> getOrderItems() {
        return orderItems;
    }

    public Double getOutcome() {
        return outcome;
    }

    public Double getPriceRate() {
        return priceRate;
    }

    public Double getRawOutcome() {
        return rawOutcome;
    }

    public void setActivityMoney(Double activityMoney) {
        this.activityMoney = activityMoney;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderItems(java.util.List<CsOrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public void setOutcome(Double outcome) {
        this.outcome = outcome;
    }

    public void setPriceRate(Double priceRate) {
        this.priceRate = priceRate;
    }

    public void setRawOutcome(Double rawOutcome) {
        this.rawOutcome = rawOutcome;
    }

}
