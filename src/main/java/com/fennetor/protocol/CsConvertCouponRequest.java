package com.fennetor.protocol;

public class CsConvertCouponRequest {
    public Long userId;
    public String convertCode;

    public void setConvertCode(String convertCode) {
        this.convertCode = convertCode;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
