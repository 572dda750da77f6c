package com.fennetor.protocol;

public class CsPayRequest {
    public Long accountId;
    public Long orderId;
    public CsPayRequest.Type type;

    public enum Type {
        TipFee,
        Order,
        AddThanksReward,
        ExtraMoney
    }

    public Long getAccountId() {
        return this.accountId;
    }

    public CsPayRequest.Type getType() {
        return this.type;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setType(CsPayRequest.Type type) {
        this.type = type;
    }
}
