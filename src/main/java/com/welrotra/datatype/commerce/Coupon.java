package com.welrotra.datatype.commerce;

import java.io.Serializable;

public class Coupon implements Serializable {
    public static final long serialVersionUID = 1L;

    public Double price;
    public Long expireDate;
    public Byte type;
    public Integer id;
    public Byte status;
    public String linkUrl;
    public Long merchantId;
    public Double requiredPrice;
    public Long useTime;
    public String description;
    public Long createTime;
    public Integer accountId;
    public Integer couponId;

    public Integer getAccountId() {
        return this.accountId;
    }

    public Integer getCouponId() {
        return this.couponId;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public String getDescription() {
        return this.description;
    }

    public Long getExpireDate() {
        return this.expireDate;
    }

    public Integer getId() {
        return this.id;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public Double getPrice() {
        return this.price;
    }

    public Double getRequiredPrice() {
        return this.requiredPrice;
    }

    public Byte getStatus() {
        return this.status;
    }

    public Byte getType() {
        return this.type;
    }

    public Long getUseTime() {
        return this.useTime;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setRequiredPrice(Double requiredPrice) {
        this.requiredPrice = requiredPrice;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUseTime(Long useTime) {
        this.useTime = useTime;
    }
}
