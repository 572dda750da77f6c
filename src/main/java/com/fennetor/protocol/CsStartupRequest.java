package com.fennetor.protocol;

public class CsStartupRequest {
    public Type type;
    public Long userId;
    public Integer deliverUserId;
    public Long merchantId;
    public String versionCode;

    public enum Type {
        Customer,
        Deliver,
        Merchant
    }

    public Type getType() {
        return this.type;
    }

    public void setDeliverUserId(Integer deliverUserId) {
        this.deliverUserId = deliverUserId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
