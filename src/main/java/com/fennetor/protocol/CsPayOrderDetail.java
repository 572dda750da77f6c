package com.fennetor.protocol;

public class CsPayOrderDetail {
    public String body;
    public String outTradeNumber;
    public Integer totalFee;

    public String getBody() {
        return this.body;
    }

    public String getOutTradeNumber() {
        return this.outTradeNumber;
    }

    public Integer getTotalFee() {
        return this.totalFee;
    }
}
