package com.fennetor.protocol;

public class CsOrderOfferItem {
    public Long id;
    public String info;
    public Long orderId;
    public Double price;
    public Long createTime;
    public Integer deliverId;
    public String deliverName;
    public String deliverPhotoUrl;
    public Byte status;
    public Long updateTime;
    public String deliverQuality;

    public Long getCreateTime() {
        return this.createTime;
    }

    public Integer getDeliverId() {
        return this.deliverId;
    }

    public String getDeliverName() {
        return this.deliverName;
    }

    public String getDeliverPhotoUrl() {
        return this.deliverPhotoUrl;
    }

    public String getDeliverQuality() {
        return this.deliverQuality;
    }

    public Long getId() {
        return this.id;
    }

    public String getInfo() {
        return this.info;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public Double getPrice() {
        return this.price;
    }

    public Byte getStatus() {
        return this.status;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public void setDeliverPhotoUrl(String deliverPhotoUrl) {
        this.deliverPhotoUrl = deliverPhotoUrl;
    }

    public void setDeliverQuality(String deliverQuality) {
        this.deliverQuality = deliverQuality;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
