package com.fennetor.protocol;

public class CsMoneyHistory {
    public Double money;
    public String description;
    public Long createTime;
    public Long id;
    public Long orderId;

    public Long getCreateTime() {
        return this.createTime;
    }

    public String getDescription() {
        return this.description;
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

    public void setMoney(Double money) {
        this.money = money;
    }
}
