package com.fennetor.protocol;

import java.util.List;

public class CsDaisongOrderItem {
    public String productName;
    public Long id;
    public Long orderId;
    public Double price;
    public String destAddress;
    public Double destLatitude;
    public Double destLongitude;
    public String destName;
    public String destCity;
    public String destPhone;
    public List<String> photoUrls;
    public Double productWeight;
    public Byte status;
    public String packageNo;
    public String destCounty;
    public Boolean needTakePhoto;
    public String finishTip;
    public String finishOrderPhotoUrl;

    public String getDestAddress() {
        return this.destAddress;
    }

    public String getDestCity() {
        return this.destCity;
    }

    public String getDestCounty() {
        return this.destCounty;
    }

    public Double getDestLatitude() {
        return this.destLatitude;
    }

    public Double getDestLongitude() {
        return this.destLongitude;
    }

    public String getDestName() {
        return this.destName;
    }

    public String getDestPhone() {
        return this.destPhone;
    }

    public String getFinishOrderPhotoUrl() {
        return this.finishOrderPhotoUrl;
    }

    public String getFinishTip() {
        return this.finishTip;
    }

    public Long getId() {
        return this.id;
    }

    public Boolean getNeedTakePhoto() {
        return this.needTakePhoto;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public String getPackageNo() {
        return this.packageNo;
    }

    public List<String> getPhotoUrls() {
        return this.photoUrls;
    }

    public Double getPrice() {
        return this.price;
    }

    public String getProductName() {
        return this.productName;
    }

    public Double getProductWeight() {
        return this.productWeight;
    }

    public Byte getStatus() {
        return this.status;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public void setDestCounty(String destCounty) {
        this.destCounty = destCounty;
    }

    public void setDestLatitude(Double destLatitude) {
        this.destLatitude = destLatitude;
    }

    public void setDestLongitude(Double destLongitude) {
        this.destLongitude = destLongitude;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setDestPhone(String destPhone) {
        this.destPhone = destPhone;
    }

    public void setFinishOrderPhotoUrl(String finishOrderPhotoUrl) {
        this.finishOrderPhotoUrl = finishOrderPhotoUrl;
    }

    public void setFinishTip(String finishTip) {
        this.finishTip = finishTip;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNeedTakePhoto(Boolean needTakePhoto) {
        this.needTakePhoto = needTakePhoto;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductWeight(Double productWeight) {
        this.productWeight = productWeight;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
