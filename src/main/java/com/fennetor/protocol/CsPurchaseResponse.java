/*
 * Purchase response that returns the CsOrder along with strings for three payment paths: a group
 * of wx-prefixed fields, a cmbPayUrl, and the two unionPay fields. Every field starts null, and a
 * field that is never set stays null in the response. The class has no logic of its own. Each
 * getter returns its field and each setter overwrites it, with no checks on the values.
 */
package com.fennetor.protocol;

public class CsPurchaseResponse extends AbstractActionResponse {

	public CsOrder order = null;
	public String wxAppKey = null;
	public String wxPackage = null;
	public String wxAppSecret = null;
	public String wxNoncestr = null;
	public String wxPartnerid = null;
	public String wxPrepayid = null;
	/**
	 * wxTimestamp is held as text, not as a number, and nothing here parses it or checks its
	 * range.
	 */
	public String wxTimestamp = null;
	public String wxSign = null;
	/**
	 * The trade numbers are Strings, so their exact text is kept, including any leading zeros.
	 */
	public String wxOutTradeNumber = null;
	public String cmbPayUrl = null;
	public String unionPayPackage = null;
	public String unionPayTradeNumber = null;

	/**
	 * Under JavaBeans naming, a name whose first two letters are capitals keeps its case, so
	 * getCMBPayUrl and setCMBPayUrl form a property called CMBPayUrl. The field itself is
	 * cmbPayUrl, and the other payment responses in this package name this accessor getCmbPayUrl.
	 */
	public String getCMBPayUrl() {
		return cmbPayUrl;
	}
	public CsOrder getOrder() {
		return order;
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
	public void setOrder(CsOrder order) {
		this.order = order;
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
