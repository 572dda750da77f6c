package com.fennetor.protocol;

public class CsCoupon {
    public static Byte DISPLAY_TYPE_CARD = Byte.valueOf((byte) 1);
    public static Byte DISPLAY_TYPE_COUPON = Byte.valueOf((byte) 0);
    public Byte status;
    public Long expireDate;
    public Byte type;
    public String linkUrl;
    public String description;
    public Long useTime;
    public Double price;
    public Boolean isSupportPresent;
    public Byte displayType;
    public Long merchantId;
    public String subDesc;
    public Double requiredPrice;
    public Integer id;
    public String infoLinkUrl;
    public String imageUrl;
    public Long createTime;
    public String backgroundUrl;
    public String value;
    public String units;
    public String introduction;
    public Integer accountId;
    public Integer couponId;

    public Integer getAccountId() {
        return this.accountId;
    }

    public String getBackgroundUrl() {
        return this.backgroundUrl;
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

    public Byte getDisplayType() {
        return this.displayType;
    }

    public Long getExpireDate() {
        return this.expireDate;
    }

    public Integer getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getInfoLinkUrl() {
        return this.infoLinkUrl;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public Boolean getIsSupportPresent() {
        return this.isSupportPresent;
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

    public String getSubDesc() {
        return this.subDesc;
    }

    public Byte getType() {
        return this.type;
    }

    public String getUnits() {
        return this.units;
    }

    public Long getUseTime() {
        return this.useTime;
    }

    public String getValue() {
        return this.value;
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
