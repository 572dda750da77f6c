package com.fennetor.protocol;

public class CsGetHotSearchWordRequest {
    public Long userId;

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
