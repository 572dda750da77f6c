package com.fennetor.protocol;

public class CsMerchantReward {
    public Long createTime;
    public String description;
    public Long id;
    public Double money;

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

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMoney(Double money) {
        this.money = money;
    }
}
