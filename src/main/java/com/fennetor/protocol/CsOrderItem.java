package com.fennetor.protocol;

public class CsOrderItem {
    public CsProduct product;
    public Double price;
    public Long id;
    public Integer count;
    public Long orderId;
    public Long customerId;
    public String customerName;
    public Long createTime;
    public Byte paywayType;
    public Integer groupbuyNumber;
    public Byte status;
    public Double unitPrice;

    public Integer getCount() {
        return this.count;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public Long getCustomerId() {
        return this.customerId;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public Integer getGroupbuyNumber() {
        return this.groupbuyNumber;
    }

    public Long getId() {
        return this.id;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public Byte getPaywayType() {
        return this.paywayType;
    }

    public Double getPrice() {
        return this.price;
    }

    public CsProduct getProduct() {
        return this.product;
    }

    public Byte getStatus() {
        return this.status;
    }

    public Double getUnitPrice() {
        return this.unitPrice;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProduct(CsProduct product) {
        this.product = product;
    }
}
