package com.fennetor.javascript;

/**
 * WeChat Pay parameters a web page passes as JSON.
 */
public class WXParam {
    public String outTradeNo;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timestamp;
    public String sign;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
