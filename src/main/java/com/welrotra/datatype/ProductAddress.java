package com.welrotra.datatype;

import java.io.Serializable;

public class ProductAddress implements Serializable {
    public static final long serialVersionUID = 1L;

    public String address;
    public Long createTime;
    public Integer deliverId;
    public String detailAddress;
    public Long id;
    public Long orderId;
    public String productName;
    public Byte status;
    public Long updateTime;
    public String city;
    public String county;
    public Integer praiseCount;
    public Integer degradationCount;

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public String getCounty() {
        return this.county;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public Integer getDegradationCount() {
        return this.degradationCount;
    }

    public Integer getDeliverId() {
        return this.deliverId;
    }

    public String getDetailAddress() {
        return this.detailAddress;
    }

    public Long getId() {
        return this.id;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public Integer getPraiseCount() {
        return this.praiseCount;
    }

    public String getProductName() {
        return this.productName;
    }

    public Byte getStatus() {
        return this.status;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDegradationCount(Integer degradationCount) {
        this.degradationCount = degradationCount;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPraiseCount(Integer praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
