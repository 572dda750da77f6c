package com.fennetor.protocol;

import java.util.List;

public class CsBaskOrderRequest {
    public Integer accountId;
    public String message;
    public Long orderId;
    public List<String> photoList;

    public Integer getAccountId() {
        return this.accountId;
    }

    public String getMessage() {
        return this.message;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }
}
