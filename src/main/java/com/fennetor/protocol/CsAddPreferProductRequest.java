package com.fennetor.protocol;

public class CsAddPreferProductRequest {
    public Long merchantId;
    public String name;
    public Long userId;

    public String getName() {
        return this.name;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
