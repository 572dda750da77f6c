package com.fennetor.protocol;

public class CsGetMerchantProfileRequest {
    public Long userId;
    public Long merchantId;

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
