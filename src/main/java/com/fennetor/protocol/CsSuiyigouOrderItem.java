package com.fennetor.protocol;

import java.util.List;

public class CsSuiyigouOrderItem {
    public Double purchaseLatitude;
    public Double purchaseLongitude;
    public String purchaseAddress;
    public String productName;
    public List<String> photoUrls;
    public Long id;
    public Long orderId;
    public String purchaseCity;

    public Long getId() {
        return this.id;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public List<String> getPhotoUrls() {
        return this.photoUrls;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getPurchaseAddress() {
        return this.purchaseAddress;
    }

    public String getPurchaseCity() {
        return this.purchaseCity;
    }

    public Double getPurchaseLatitude() {
        return this.purchaseLatitude;
    }

    public Double getPurchaseLongitude() {
        return this.purchaseLongitude;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPurchaseAddress(String purchaseAddress) {
        this.purchaseAddress = purchaseAddress;
    }

    public void setPurchaseCity(String purchaseCity) {
        this.purchaseCity = purchaseCity;
    }

    public void setPurchaseLatitude(Double purchaseLatitude) {
        this.purchaseLatitude = purchaseLatitude;
    }

    public void setPurchaseLongitude(Double purchaseLongitude) {
        this.purchaseLongitude = purchaseLongitude;
    }
}
