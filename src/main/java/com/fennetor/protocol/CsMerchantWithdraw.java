package com.fennetor.protocol;

public class CsMerchantWithdraw {
    public Long id;
    public Long merchantId;
    public Double money;
    public Byte status;
    public Long createTime;
    public Long endTime;
    public Long initialProcessTime;
    public Byte withdrawWay;
    public String linkUrl;
    public String failReason;
    public String failTip;

    public Long getCreateTime() {
        return this.createTime;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public String getFailReason() {
        return this.failReason;
    }

    public String getFailTip() {
        return this.failTip;
    }

    public Long getId() {
        return this.id;
    }

    public Long getInitialProcessTime() {
        return this.initialProcessTime;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public Double getMoney() {
        return this.money;
    }

    public Byte getStatus() {
        return this.status;
    }

    public Byte getWithdrawWay() {
        return this.withdrawWay;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInitialProcessTime(Long initialProcessTime) {
        this.initialProcessTime = initialProcessTime;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setWithdrawWay(Byte withdrawWay) {
        this.withdrawWay = withdrawWay;
    }
}
