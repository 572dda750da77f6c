/*
 * Response for a purchase that returns the CsOrder list together with payment parameters for two
 * channels: a group of wx-prefixed strings and a single cmbPayUrl. All the payment values are
 * Strings, including the wx timestamp, and each starts as null. The class only stores and returns
 * them, so filling in one channel while leaving the other null is up to whoever builds the
 * response.
 */
package com.fennetor.protocol;

public class CsMerchantPurchaseResponse extends AbstractActionResponse {
    public java.util.List<CsOrder> orders = null;

    //微信相关
    public String wxAppKey = null;
    public String wxPackage = null;
    public String wxAppSecret = null;
    public String wxNoncestr = null;
    public String wxPartnerid = null;
    public String wxPrepayid = null;
    /**
     * Kept as a String rather than a number, so it is passed back exactly as it was set, with no
     * formatting or conversion here.
     */
    public String wxTimestamp = null;
    public String wxSign = null;
    public String wxOutTradeNumber = null;

    public java.util.List<CsOrder> getOrders() {
        return orders;
    }

    public String getWxAppKey() {
        return wxAppKey;
    }

    public String getWxAppSecret() {
        return wxAppSecret;
    }

    public String getWxNoncestr() {
        return wxNoncestr;
    }

    public String getWxOutTradeNumber() {
        return wxOutTradeNumber;
    }

    public String getWxPackage() {
        return wxPackage;
    }

    public String getWxPartnerid() {
        return wxPartnerid;
    }

    public String getWxPrepayid() {
        return wxPrepayid;
    }

    public String getWxSign() {
        return wxSign;
    }

    public String getWxTimestamp() {
        return wxTimestamp;
    }

    public void setOrders(java.util.List<CsOrder> orders) {
        this.orders = orders;
    }

    public void setWxAppKey(String wxAppKey) {
        this.wxAppKey = wxAppKey;
    }

    public void setWxAppSecret(String wxAppSecret) {
        this.wxAppSecret = wxAppSecret;
    }

    public void setWxNoncestr(String wxNoncestr) {
        this.wxNoncestr = wxNoncestr;
    }

    public void setWxOutTradeNumber(String wxOutTradeNumber) {
        this.wxOutTradeNumber = wxOutTradeNumber;
    }

    public void setWxPackage(String wxPackage) {
        this.wxPackage = wxPackage;
    }

    public void setWxPartnerid(String wxPartnerid) {
        this.wxPartnerid = wxPartnerid;
    }

    public void setWxPrepayid(String wxPrepayid) {
        this.wxPrepayid = wxPrepayid;
    }

    public void setWxSign(String wxSign) {
        this.wxSign = wxSign;
    }

    public void setWxTimestamp(String wxTimestamp) {
        this.wxTimestamp = wxTimestamp;
    }

    //招行相关
    public String cmbPayUrl = null;

    /**
     * The accessor names write the prefix in capitals while the field is cmbPayUrl, but both
     * accessors still read and write that same field.
     */
    public String getCMBPayUrl() {
        return cmbPayUrl;
    }

    public void setCMBPayUrl(String cmbPayUrl) {
        this.cmbPayUrl = cmbPayUrl;
    }
}
