package com.fennetor.protocol;

public class CsGetRechargeItemRequest {
    public Long userId;

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
