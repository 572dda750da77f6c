/*
 * Holds one item for a discover listing: what was posted, where it is picked up and bought, and
 * when it was created, is due and ends. It also holds display data such as an icon URL, message,
 * link and tag. All three time values are already-formatted strings rather than timestamps, and
 * the coordinates are boxed Doubles. The receiver therefore shows the times as given and must
 * handle null for any missing value.
 */
package com.fennetor.protocol;

/**
 * 发现界面 - 跑腿发现
 */
public class CsPaotuiDiscover {

    /**
     * 跑腿类型，用于生成icon，参见Merchant类型
     */
    public Byte type;

    /**
     * 骑士发布的商品名称
     */
    public String productName;

    /**
     * 发布时间，例如： < 1min, 2min, 54min, 1h, 2h,
     * 1d, 2d
     */
    public String createTime;

    /**
     * 跑腿取货地址--数据库省略地址，用于在首页中显示
     */
    public String address;

    /**
     * 跑腿取货地址--百度经度
     */
    public Double longitude;

    /**
     * 跑腿取货地址--百度纬度
     */
    public Double latitude;

    public String iconUrl;

    public String message;

    public String linkUrl;

    /**
     * 对应数据在后台的id
     */
    public Long orderId;

    /**
     * 期望送达时间
     */
    public String deliverTime;

    /**
     * 数据的tag 例如：带拼
     */
    public String tag;

    /**
     * 购买地址
     */
    public String purchaseAddress;

    /**
     * 取货截止时间
     */
    public String endTime;

    /**
     * 是否是代付
     */
    public Byte destPayway;

    /**
     * 认证骑士昵称
     */
    public String markedCustomerName;

    public String getAddress() {
        return address;
    }

    /**
     * Returns the relative-time text as stored; nothing here recomputes it from a clock, so it
     * stays fixed once set.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    /**
     * A Byte, not a Boolean, so besides null it can hold any of 256 values, and this class puts no
     * limit on which ones are used.
     */
    public Byte getDestPayway() {
        return destPayway;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Returns null when no longitude was set; unboxing it into a double without a check throws
     * NullPointerException, and the same holds for getLatitude.
     */
    public Double getLongitude() {
        return longitude;
    }

    public String getMarkedCustomerName() {
        return markedCustomerName;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A Long, like the orderId fields of the request classes in this package, so it can be passed
     * to them without conversion.
     */
    public Long getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPurchaseAddress() {
        return purchaseAddress;
    }

    public String getTag() {
        return tag;
    }

    public Byte getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setDestPayway(Byte destPayway) {
        this.destPayway = destPayway;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMarkedCustomerName(String markedCustomerName) {
        this.markedCustomerName = markedCustomerName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPurchaseAddress(String purchaseAddress) {
        this.purchaseAddress = purchaseAddress;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * type and destPayway are the only Byte fields, and both accept any byte or null without a
     * check.
     */
    public void setType(Byte type) {
        this.type = type;
    }
}
