package com.fennetor.protocol;

public class CsRateBaskOrderRequest {
    public Integer accountId;
    public Integer baskOrderId;

    public Integer getAccountId() {
        return this.accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setBaskOrderId(Integer baskOrderId) {
        this.baskOrderId = baskOrderId;
    }
}
