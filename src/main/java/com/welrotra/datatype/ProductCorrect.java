package com.welrotra.datatype;

import java.io.Serializable;

public class ProductCorrect implements Serializable {
    public static final long serialVersionUID = 1L;

    public Long id;
    public Long orderId;
    public Long orderItemId;
    public Long merchantId;
    public String merchantName;
    public Long productId;
    public String productName;
    public Integer productCount;
    public Integer deliverId;
    public Double wrongPrice;
    public Double rightPrice;
    public Double returnMoney;
    public Byte type;
    public Long operationId;
    public Byte status;
    public String comment;
    public String photoUrl;
    public Long createTime;
    public Long updateTime;

    public String getComment() {
        return this.comment;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public Integer getDeliverId() {
        return this.deliverId;
    }

    public Long getId() {
        return this.id;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public Long getOperationId() {
        return this.operationId;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public Long getOrderItemId() {
        return this.orderItemId;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public Integer getProductCount() {
        return this.productCount;
    }

    public Long getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public Double getReturnMoney() {
        return this.returnMoney;
    }

    public Double getRightPrice() {
        return this.rightPrice;
    }

    public Byte getStatus() {
        return this.status;
    }

    public Byte getType() {
        return this.type;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public Double getWrongPrice() {
        return this.wrongPrice;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setOperationId(Long operationId) {
        this.operationId = operationId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderItemId(Long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReturnMoney(Double returnMoney) {
        this.returnMoney = returnMoney;
    }

    public void setRightPrice(Double rightPrice) {
        this.rightPrice = rightPrice;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWrongPrice(Double wrongPrice) {
        this.wrongPrice = wrongPrice;
    }
}
