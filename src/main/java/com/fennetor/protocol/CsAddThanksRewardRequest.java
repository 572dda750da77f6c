/*
 * Carries the inputs of a request to add a thanks reward to an order: the paying user and account,
 * the order, the reward amount, an offset amount, and the payment way with its WeChat pay
 * parameters. Every field is public and also has a getter and setter, so both paths read and write
 * the same value; all fields start as null until set.
 */
package com.fennetor.protocol;

public class CsAddThanksRewardRequest {
    public Long userId = null;
    public Integer accountId = null;
    public Long orderId = null;
    public Double rewardMoney = null;
    public Byte payway = null;
    public String wxPayParams = null;
    public Double offsetMoney = null;

    public Integer getAccountId() {
        return accountId;
    }

    public Double getOffsetMoney() {
        return offsetMoney;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Byte getPayway() {
        return payway;
    }

    public Double getRewardMoney() {
        return rewardMoney;
    }

    public Long getUserId() {
        return userId;
    }

    public String getWxPayParams() {
        return wxPayParams;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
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

    public void setRewardMoney(Double rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setWxPayParams(String wxPayParams) {
        this.wxPayParams = wxPayParams;
    }
}
