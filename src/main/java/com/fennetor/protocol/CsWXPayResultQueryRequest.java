package com.fennetor.protocol;

public class CsWXPayResultQueryRequest {
    public String outTradeNo;
    public CsWXPayResultQueryRequest.Type type;

    public enum Type {
        Order,
        Recharge,
        TipFee,
        ExtraOutcome
    }

    public String getOutTradeNo() {
        return this.outTradeNo;
    }

    public CsWXPayResultQueryRequest.Type getType() {
        return this.type;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setType(CsWXPayResultQueryRequest.Type type) {
        this.type = type;
    }
}
