/*
 * Carries one product's price, stock and display data together with its merchant's name, contact,
 * location and delivery details, plus byte codes for availability, pay way, promotion and merchant
 * discount. All fields are nullable wrappers or Strings that start null, so an unset value is
 * distinguishable from zero but unboxing it throws NullPointerException. clone returns a
 * field-by-field copy; because every field holds an immutable type, the copy can be changed
 * through its setters without affecting the original.
 */
package com.welrotra.datatype.commerce;

import java.io.Serializable;

public class Product implements Serializable, Cloneable {

    public static final long serialVersionUID = 1L;

    /**
     * Availability codes 0 to 2 fit the Byte availableStatus field, which still accepts any byte;
     * no method here checks that it holds one of them.
     */
    public static final byte AVAILABLE_STATUS_ACTIVE = 0; // 上架

    public static final byte AVAILABLE_STATUS_INACTIVE = 1; // 下架

    public static final byte AVAILABLE_STATUS_SOLDOUT = 2; // 售罄

    /**
     * Pay way codes start at 1, so a paywayType of 0 or null matches none of them.
     */
    public static final byte PAYWAY_TYPE_CASH = 1; // 现结

    public static final byte PAYWAY_TYPE_GROUPON = 2; // 团购

    /**
     * Promotion codes run 0 to 3; a null promotionType matches none of them, including
     * PROMOTION_TYPE_NONE, so callers comparing against these must handle null separately.
     */
    public static final byte PROMOTION_TYPE_NONE = 0; // 无促销活动

    public static final byte PROMOTION_TYPE_FIRST_ORDER = 1; // 用户第一次下单可享

    public static final byte PROMOTION_TYPE_ONCE_EVERYDAY = 2; // 每个用户每天限购一次

    public static final byte PROMOTION_TYPE_UNLIMITTED = 3; // 不限

    /**
     * Merchant discount codes are -1 and 0; -1 fits because byte is signed and spans -128 to 127.
     */
    public static final byte MERCHANT_PROMOTION_TYPE_NOT_DAZHE = -1; // 商家没设置打折

    public static final byte MERCHANT_PROMOTION_TYPE_DAZHE = 0; // 商家设置打折

    /**
     * 商品ID
     */
    public Long id = null;

    /**
     * 商品价格
     */
    public Double price = null;

    /**
     * No computation links originPrice, price, realOriginPrice, attributePrice and unitPrice; each
     * is set on its own, so any relationship between them is kept by callers.
     */
    public Double originPrice = null;

    /**
     * 商品真实价格
     */
    public Double realOriginPrice = null;

    /**
     * 打包费
     */
    public Double packageFee = null;

    /**
     * 商品名
     */
    public String name = null;

    /**
     * 商品描述
     */
    public String description = null;

    /**
     * 单位
     */
    public String unit = null;

    /**
     * 图片URL
     */
    public String photoUrl = null;

    /**
     * 大图URL.
     */
    public String largePhotoUrl = null;

    /**
     * 商品销量
     */
    public Integer saleCount = null;

    /**
     * 创建时间
     */
    public Long createTime = null;

    /**
     * 可售状态
     */
    public Byte availableStatus = null;

    /**
     * 支付方式
     */
    public Byte paywayType = null;

    /**
     * 促销类型
     */
    public Byte promotionType = null;

    /**
     * 商品属性
     */
    public String attribute = null;

    /**
     * 商品属性价格
     */
    public Double attributePrice = null;

    /**
     * 用户选中的商品属性
     */
    public String selectedAttribute = null;

    /**
     * 商家ID
     */
    public Long merchantId = null;

    /**
     * 商家名
     */
    public String merchantName = null;

    /**
     * 商家地址
     */
    public String merchantAddress = null;

    /**
     * 商家电话
     */
    public String merchantPhone = null;

    /**
     * 商家纬度
     */
    public Double merchantLatitude = null;

    /**
     * 商家经度
     */
    public Double merchantLongitude = null;

    /**
     * 商家营业时间描述
     */
    public String merchantAvailableTime = null;

    /**
     * 商家送货时间
     */
    public Short merchantDeliverTime = null;

    /**
     * 商家图片URL
     */
    public String merchantPhotoUrl = null;

    /**
     * 商家起送价格
     */
    public Integer merchantPlayPrice = null;

    /**
     * 商品库存
     */
    public Integer stock = null;

    /**
     * 标签
     */
    public String tag = null;

    /**
     * 点击哪儿去
     */
    public String linkUrl = null;

    /**
     * 单价
     */
    public Double unitPrice = null;

    public String getAttribute() {
        return attribute;
    }

    public Double getAttributePrice() {
        return attributePrice;
    }

    public Byte getAvailableStatus() {
        return availableStatus;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public String getLargePhotoUrl() {
        return largePhotoUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public String getMerchantAvailableTime() {
        return merchantAvailableTime;
    }

    /**
     * Short holds at most 32767, so a larger delivery time cannot be set through this property.
     */
    public Short getMerchantDeliverTime() {
        return merchantDeliverTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Double getMerchantLatitude() {
        return merchantLatitude;
    }

    public Double getMerchantLongitude() {
        return merchantLongitude;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public String getMerchantPhotoUrl() {
        return merchantPhotoUrl;
    }

    /**
     * Unlike the Double price fields, this merchant amount is an Integer, so fractional values
     * cannot be stored in it.
     */
    public Integer getMerchantPlayPrice() {
        return merchantPlayPrice;
    }

    public String getName() {
        return name;
    }

    public Double getOriginPrice() {
        return originPrice;
    }

    public Double getPackageFee() {
        return packageFee;
    }

    public Byte getPaywayType() {
        return paywayType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Double getPrice() {
        return price;
    }

    public Byte getPromotionType() {
        return promotionType;
    }

    public Double getRealOriginPrice() {
        return realOriginPrice;
    }

    public Integer getSaleCount() {
        return saleCount;
    }

    public String getSelectedAttribute() {
        return selectedAttribute;
    }

    /**
     * A null stock differs from a stock of 0; unboxing it, for example in stock > 0, throws
     * NullPointerException.
     */
    public Integer getStock() {
        return stock;
    }

    public String getTag() {
        return tag;
    }

    public String getUnit() {
        return unit;
    }

    public Double getUnitPrice() {
        return unitPrice;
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

    /**
     * Overrides with a covariant Product return type so callers need no cast; the copy shares
     * every field value with the original, which is harmless because Long, Double, String and the
     * other wrapper types here are immutable and setters replace references rather than change
     * them.
     */
    @Override
    public Product clone() {
        Product p = null;
        try {
            // Because the class implements Cloneable, Object.clone copies all fields into a new
            // instance of the runtime class, so the cast also holds for subclasses.
            p = (Product)super.clone();

        } catch (CloneNotSupportedException ex) {
            // Since Product implements Cloneable, Object.clone does not throw here; if it did, the
            // stack trace would be printed and the method would return null.
            ex.printStackTrace();
        }
        return p;
    }

}
