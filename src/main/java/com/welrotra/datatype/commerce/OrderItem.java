package com.welrotra.datatype.commerce;

import java.io.Serializable;

public class OrderItem implements Serializable {
    public static final long serialVersionUID = 1L;

    public Product product;
    public Integer count;
    public Double price;
    public Double unitPrice;
    public Byte status;
    public Long id;
    public Long orderId;
    public Long customerId;
    public String customerName;
    public Long createTime;
    public Byte paywayType;
    public Integer groupbuyNumber;

    public Integer getCount() {
        return this.count;
    }

    public Long getId() {
        return this.id;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public Double getPrice() {
        return this.price;
    }

    public Product getProduct() {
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

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setGroupbuyNumber(Integer groupbuyNumber) {
        this.groupbuyNumber = groupbuyNumber;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPaywayType(Byte paywayType) {
        this.paywayType = paywayType;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
