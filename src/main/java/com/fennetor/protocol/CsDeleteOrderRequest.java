package com.fennetor.protocol;

public class CsDeleteOrderRequest {
    public Integer accountId;
    public Long orderId;

    public Integer getAccountId() {
        return this.accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
