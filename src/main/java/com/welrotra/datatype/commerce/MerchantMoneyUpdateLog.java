package com.welrotra.datatype.commerce;

import java.io.Serializable;

public class MerchantMoneyUpdateLog implements Serializable {
    public static final long serialVersionUID = 1L;

    public Long createTime;
    public String description;
    public Double extraMoney;
    public Long id;
    public Double money;
    public Long orderId;

    public Long getCreateTime() {
        return this.createTime;
    }

    public String getDescription() {
        return this.description;
    }

    public Double getExtraMoney() {
        return this.extraMoney;
    }

    public Long getId() {
        return this.id;
    }

    public Double getMoney() {
        return this.money;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraMoney(Double extraMoney) {
        this.extraMoney = extraMoney;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
