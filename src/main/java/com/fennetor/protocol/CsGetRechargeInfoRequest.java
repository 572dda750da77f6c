package com.fennetor.protocol;

public class CsGetRechargeInfoRequest {
    public Long userId;

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
