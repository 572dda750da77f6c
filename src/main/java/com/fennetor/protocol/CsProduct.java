package com.fennetor.protocol;

public class CsProduct {
    public Long id;
    public String name;
    public String attribute;
    public Long merchantId;
    public Double price;
    public String photoUrl;
    public String unit;
    public String merchantName;
    public Double realOriginPrice;
    public Double packageFee;
    public Double originPrice;
    public Byte availableStatus;
    public Byte promotionType;
    public Byte paywayType;
    public Double attributePrice;
    public String selectedAttribute;
    public Integer stock;
    public String largePhotoUrl;
    public String description;
    public Integer saleCount;
    public Long createTime;
    public String merchantAddress;
    public String merchantPhone;
    public Double merchantLatitude;
    public Double merchantLongitude;
    public String merchantAvailableTime;
    public Short merchantDeliverTime;
    public String merchantPhotoUrl;
    public Integer merchantPlayPrice;
    public Double unitPrice;
    public String tag;
    public String linkUrl;

    public String getAttribute() {
        return this.attribute;
    }

    public Double getAttributePrice() {
        return this.attributePrice;
    }

    public Byte getAvailableStatus() {
        return this.availableStatus;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public String getDescription() {
        return this.description;
    }

    public Long getId() {
        return this.id;
    }

    public String getLargePhotoUrl() {
        return this.largePhotoUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getMerchantAddress() {
        return this.merchantAddress;
    }

    public String getMerchantAvailableTime() {
        return this.merchantAvailableTime;
    }

    public Short getMerchantDeliverTime() {
        return this.merchantDeliverTime;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public Double getMerchantLatitude() {
        return this.merchantLatitude;
    }

    public Double getMerchantLongitude() {
        return this.merchantLongitude;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getMerchantPhone() {
        return this.merchantPhone;
    }

    public String getMerchantPhotoUrl() {
        return this.merchantPhotoUrl;
    }

    public Integer getMerchantPlayPrice() {
        return this.merchantPlayPrice;
    }

    public String getName() {
        return this.name;
    }

    public Double getOriginPrice() {
        return this.originPrice;
    }

    public Double getPackageFee() {
        return this.packageFee;
    }

    public Byte getPaywayType() {
        return this.paywayType;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public Double getPrice() {
        return this.price;
    }

    public Byte getPromotionType() {
        return this.promotionType;
    }

    public Double getRealOriginPrice() {
        return this.realOriginPrice;
    }

    public Integer getSaleCount() {
        return this.saleCount;
    }

    public String getSelectedAttribute() {
        return this.selectedAttribute;
    }

    public Integer getStock() {
        return this.stock;
    }

    public String getTag() {
        return this.tag;
    }

    public String getUnit() {
        return this.unit;
    }

    public Double getUnitPrice() {
        return this.unitPrice;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setAttributePrice(Double attributePrice) {
        this.attributePrice = attributePrice;
    }

    public void setAvailableStatus(Byte availableStatus) {
        this.availableStatus = availableStatus;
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

    public void setLargePhotoUrl(String largePhotoUrl) {
        this.largePhotoUrl = largePhotoUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public void setMerchantAvailableTime(String merchantAvailableTime) {
        this.merchantAvailableTime = merchantAvailableTime;
    }

    public void setMerchantDeliverTime(Short merchantDeliverTime) {
        this.merchantDeliverTime = merchantDeliverTime;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantLatitude(Double merchantLatitude) {
        this.merchantLatitude = merchantLatitude;
    }

    public void setMerchantLongitude(Double merchantLongitude) {
        this.merchantLongitude = merchantLongitude;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public void setMerchantPhotoUrl(String merchantPhotoUrl) {
        this.merchantPhotoUrl = merchantPhotoUrl;
    }

    public void setMerchantPlayPrice(Integer merchantPlayPrice) {
        this.merchantPlayPrice = merchantPlayPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginPrice(Double originPrice) {
        this.originPrice = originPrice;
    }

    public void setPackageFee(Double packageFee) {
        this.packageFee = packageFee;
    }

    public void setPaywayType(Byte paywayType) {
        this.paywayType = paywayType;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPromotionType(Byte promotionType) {
        this.promotionType = promotionType;
    }

    public void setRealOriginPrice(Double realOriginPrice) {
        this.realOriginPrice = realOriginPrice;
    }

    public void setSaleCount(Integer saleCount) {
        this.saleCount = saleCount;
    }

    public void setSelectedAttribute(String selectedAttribute) {
        this.selectedAttribute = selectedAttribute;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
