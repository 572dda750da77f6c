/*
 * Carries one bargain-order record as a plain data holder: public fields hold its identity, state,
 * pricing, delivery and location data, and the matching getters and setters only read and write
 * those same fields. Byte constants give the values that status and expressStatus are compared
 * against, and int constants give the channelId values. No method checks a value or moves the
 * order from one state to another, so any code holding the object can set any field directly or
 * through a setter.
 */
package com.fennetor.protocol;

import java.math.BigDecimal;
import java.util.Date;

public class CsBargainOrder {
    /**
     * Order lifecycle codes for the status field, numbered 0 to 3 in the order the names suggest.
     * Because status is a boxed Byte, compare with status.byteValue() or
     * Byte.valueOf(STATUS_PAYED); comparing two Byte objects with == only works for cached values.
     */
    public static final byte STATUS_INIT = 0;
    public static final byte STATUS_WAITING_PAY = 1;
    public static final byte STATUS_PAYED = 2;
    public static final byte STATUS_USED = 3;

    /**
     * Delivery progress codes for expressStatus, also 0 to 3. They are independent of the STATUS_*
     * codes even though the numbers overlap, so 2 means SEND here and PAYED there.
     */
    public static final byte EXPRESS_STATUS_INIT = 0;
    public static final byte EXPRESS_STATUS_PACKAGED = 1;
    public static final byte EXPRESS_STATUS_SEND = 2;
    public static final byte EXPRESS_STATUS_END = 3;

    /**
     * Source channel codes stored in channelId. The numbering skips 8, 12, 13 and 14, so a new
     * constant must not reuse a value already listed.
     */
    public static final int CHANNEL_NORMAL = 0;
    public static final int CHANNEL_APP = 1;
    public static final int CHANNEL_WECHAT = 2;
    public static final int CHANNEL_WX_CIRCLE = 3;
    public static final int CHANNEL_APP_PUSH = 4;
    public static final int CHANNEL_SMS = 5;
    public static final int CHANNEL_OFFICIAL = 6;
    public static final int CHANNEL_APP_ALERT_VIEW = 7;
    public static final int CHANNEL_APP_MAIN_CHANNEL = 9;
    public static final int CHANNEL_OFFICIAL_MENU =10;
    public static final int CHANNEL_APP_BANNER = 11;
    public static final int CHANNEL_APP_H5 = 15;

    /**
     * id is an Integer row key, while orderId below is a separate Long order number; the two are
     * never derived from each other here.
     */
    public Integer id;
    public Long orderId;
    /**
     * Holds one of the STATUS_* bytes, or null when unset; unboxing a null here throws
     * NullPointerException.
     */
    public Byte status;
    public Integer activityId;
    public Integer sellerId;
    public Integer accountId;
    public Integer count;
    public String productName;
    /**
     * The two attribute prices are Double, so they use binary floating point, while realPrice and
     * currentPrice below are BigDecimal and keep exact decimals. Mixing them, for example new
     * BigDecimal(attributePrice), carries the binary rounding of the double into the result.
     */
    public Double attributePrice;
    public Double attributeRealPrice;
    public BigDecimal realPrice;
    public BigDecimal currentPrice;
    /**
     * Date values are mutable and the getters return the stored reference, so changing a returned
     * Date changes this order too.
     */
    public Date expireTime;
    public Date useTime;
    public String qrCode;
    public String expressCompany;
    public String expressNum;
    /**
     * deliverTime is a String, unlike the Date fields around it, so no date parsing or comparison
     * is done on it here.
     */
    public String deliverTime;
    /**
     * Holds one of the EXPRESS_STATUS_* bytes, or null when unset.
     */
    public Byte expressStatus;
    public Date expressTime;
    public String city;
    public String province;
    public String county;
    public Integer merchantDeliverRecordId;
    public Integer couponId;
    /**
     * Holds one of the CHANNEL_* ints; any other int is accepted as well, since the setter does
     * not check it.
     */
    public Integer channelId;
    public Integer browseCount;
    public Integer joinCount;
    public Double latitude;
    public Double longitude;
    public Date dealTime;
    /**
     * uAgentUserId and bAgentUserId keep their names as spelled; their accessors below put a
     * lowercase letter right after get.
     */
    public Integer uAgentUserId;
    public Integer bAgentUserId;
    public Integer wechatRoomId;
    public Integer redPackageId;
    public Date createTime;
    public Date updateTime;

    /**
     * Getters return the field as stored, null included, with no defaulting or copying.
     */
    public Integer getAccountId() {
        return accountId;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public Double getAttributePrice() {
        return attributePrice;
    }

    public Double getAttributeRealPrice() {
        return attributeRealPrice;
    }

    public Integer getBrowseCount() {
        return browseCount;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getCity() {
        return city;
    }

    public Integer getCount() {
        return count;
    }

    public String getCounty() {
        return county;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public BigDecimal getCurrentPrice() {
        return currentPrice;
    }

    public Date getDealTime() {
        return dealTime;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public Byte getExpressStatus() {
        return expressStatus;
    }

    public Date getExpressTime() {
        return expressTime;
    }

    public Integer getId() {
        return id;
    }

    public Integer getJoinCount() {
        return joinCount;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getMerchantDeliverRecordId() {
        return merchantDeliverRecordId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProvince() {
        return province;
    }

    public String getQrCode() {
        return qrCode;
    }

    public BigDecimal getRealPrice() {
        return realPrice;
    }

    public Integer getRedPackageId() {
        return redPackageId;
    }

    public Integer getSellerId() {
        return sellerId;
    }

    public Byte getStatus() {
        return status;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Date getUseTime() {
        return useTime;
    }

    public Integer getWechatRoomId() {
        return wechatRoomId;
    }

    /**
     * The lowercase b after get matters for JavaBeans introspection: getbAgentUserId maps to the
     * property bAgentUserId, whereas getBAgentUserId would map to BAgentUserId.
     */
    public Integer getbAgentUserId() {
        return bAgentUserId;
    }

    public Integer getuAgentUserId() {
        return uAgentUserId;
    }

    /**
     * Setters store the argument unchanged; nulls and out-of-range codes are accepted.
     */
    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setAttributePrice(Double attributePrice) {
        this.attributePrice = attributePrice;
    }

    public void setAttributeRealPrice(Double attributeRealPrice) {
        this.attributeRealPrice = attributeRealPrice;
    }

    public void setBrowseCount(Integer browseCount) {
        this.browseCount = browseCount;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCurrentPrice(BigDecimal currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setDealTime(Date dealTime) {
        this.dealTime = dealTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public void setExpressStatus(Byte expressStatus) {
        this.expressStatus = expressStatus;
    }

    public void setExpressTime(Date expressTime) {
        this.expressTime = expressTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setJoinCount(Integer joinCount) {
        this.joinCount = joinCount;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMerchantDeliverRecordId(Integer merchantDeliverRecordId) {
        this.merchantDeliverRecordId = merchantDeliverRecordId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }

    public void setRedPackageId(Integer redPackageId) {
        this.redPackageId = redPackageId;
    }

    public void setSellerId(Integer sellerId) {
        this.sellerId = sellerId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUseTime(Date useTime) {
        this.useTime = useTime;
    }

    public void setWechatRoomId(Integer wechatRoomId) {
        this.wechatRoomId = wechatRoomId;
    }

    public void setbAgentUserId(Integer bAgentUserId) {
        this.bAgentUserId = bAgentUserId;
    }

    public void setuAgentUserId(Integer uAgentUserId) {
        this.uAgentUserId = uAgentUserId;
    }
}
