package com.welrotra.datatype.commerce;

import java.io.Serializable;
import java.util.List;

public class MerchantOutcome implements Serializable {
    public static final long serialVersionUID = 1L;

    public Long createTime;
    public Integer id;
    public Double outcome;
    public Double priceRate;
    public Double rawOutcome;
    public Long orderId;
    public Double activityMoney;
    public List<OrderItem> orderItems;

    public Double getActivityMoney() {
        return this.activityMoney;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public Integer getId() {
        return this.id;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public List<OrderItem> getOrderItems() {
        return this.orderItems;
    }

    public Double getOutcome() {
        return this.outcome;
    }

    public Double getPriceRate() {
        return this.priceRate;
    }

    public Double getRawOutcome() {
        return this.rawOutcome;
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

    public void setOrderItems(List<OrderItem> orderItems) {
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
