/*
 * Returns payment data for a purchase: the order detail, a set of wx-prefixed strings, a cmbPayUrl
 * and two unionPay strings. Every field starts null, and each getter and setter reads or assigns
 * exactly one field, so any combination of fields may be present and nothing here ties them
 * together. All values are strings, including the timestamp, so no numeric format is checked.
 */
package com.fennetor.protocol;

public class CsH5PurchaseResponse extends AbstractActionResponse {

	public CsPayOrderDetail payOrderDetail = null;
	public String wxAppKey = null;
	public String wxPackage = null;
	public String wxAppSecret = null;
	public String wxNoncestr = null;
	public String wxPartnerid = null;
	public String wxPrepayid = null;
	/**
	 * Kept as a String, so whatever format the caller supplies passes through unchanged.
	 */
	public String wxTimestamp = null;
	/**
	 * Stored as given; nothing here computes it or checks it against the other wx fields.
	 */
	public String wxSign = null;
	public String wxOutTradeNumber = null;
	/**
	 * Under JavaBeans naming, getCMBPayUrl and setCMBPayUrl define a property called CMBPayUrl
	 * rather than cmbPayUrl, so a serializer reading the accessors and one reading the field can
	 * emit different keys.
	 */
	public String cmbPayUrl = null;
	//银联H5 Android支付包
	public String unionPayPackage = null;
	//银联H5支付交易号
	public String unionPayTradeNumber = null;

	public String getCMBPayUrl() {
		return cmbPayUrl;
	}

	public CsPayOrderDetail getPayOrderDetail() {
		return payOrderDetail;
	}

	public String getUnionPayPackage() {
		return unionPayPackage;
	}

	public String getUnionPayTradeNumber() {
		return unionPayTradeNumber;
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

	public void setCMBPayUrl(String cmbPayUrl) {
		this.cmbPayUrl = cmbPayUrl;
	}

	public void setPayOrderDetail(CsPayOrderDetail payOrderDetail) {
		this.payOrderDetail = payOrderDetail;
	}

	public void setUnionPayPackage(String unionPayPackage) {
		this.unionPayPackage = unionPayPackage;
	}

	public void setUnionPayTradeNumber(String unionPayTradeNumber) {
		this.unionPayTradeNumber = unionPayTradeNumber;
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

}
