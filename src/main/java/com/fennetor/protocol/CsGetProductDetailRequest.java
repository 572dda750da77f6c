package com.fennetor.protocol;

public class CsGetProductDetailRequest {
    public Long productId;
    public Long merchantId;
    public Long userId;

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
