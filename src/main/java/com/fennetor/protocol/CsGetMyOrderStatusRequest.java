package com.fennetor.protocol;

public class CsGetMyOrderStatusRequest {
    public Integer accountId;
    public Long userId;

    public Integer getAccountId() {
        return this.accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
