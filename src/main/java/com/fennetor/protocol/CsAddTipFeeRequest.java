/*
 * Carries the inputs for adding a tip fee to an order: the paying user, the order, the tip amount,
 * an offset amount, and the payment way with WeChat pay parameters. All fields are public, start
 * as null, and can also be reached through plain getters and setters.
 */
package com.fennetor.protocol;

public class CsAddTipFeeRequest {
    public Long userId = null;
    public Long orderId = null;
    public Double offsetMoney = null;
    /**
     * Compared with CsAddThanksRewardRequest, this request has tipFee where that one has
     * rewardMoney, and it has no accountId.
     */
    public Double tipFee = null;
    public Byte payway = null;
    public String wxPayParams = null;

    public Double getOffsetMoney() {
        return offsetMoney;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Byte getPayway() {
        return payway;
    }

    public Double getTipFee() {
        return tipFee;
    }

    public Long getUserId() {
        return userId;
    }

    public String getWxPayParams() {
        return wxPayParams;
    }

    public void setOffsetMoney(Double offsetMoney) {
        this.offsetMoney = offsetMoney;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPayway(Byte payway) {
        this.payway = payway;
    }

    public void setTipFee(Double tipFee) {
        this.tipFee = tipFee;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setWxPayParams(String wxPayParams) {
        this.wxPayParams = wxPayParams;
    }
}
