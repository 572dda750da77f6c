/*
 * Response that returns an Integer id with payment strings in three groups: the wx-prefixed
 * fields, cmbPayUrl, and unionPayPackage with unionPayTradeNumber. It adds no logic to
 * AbstractActionResponse. Each getter returns its field and each setter overwrites it, and every
 * field starts null. Its field and accessor names match those of CsPurchaseVipResponse and
 * CsRechargeOrderResponse one for one, so code that fills one of these responses can fill the
 * others the same way.
 */
package com.fennetor.protocol;

public class CsQRPayResponse extends AbstractActionResponse {
	/**
	 * id is a boxed Integer and stays null until setId runs.
	 */
	public Integer id;
	public String wxAppKey = null;
	public String wxPackage = null;
	public String wxAppSecret = null;
	public String wxNoncestr = null;
	public String wxPartnerid = null;
	public String wxPrepayid = null;
	public String wxTimestamp = null;
	public String wxSign = null;
	/**
	 * wxOutTradeNumber and unionPayTradeNumber are Strings, so a trade number keeps its exact
	 * text, including any leading zeros.
	 */
	public String wxOutTradeNumber = null;
	public String cmbPayUrl = null;
	public String unionPayPackage = null;
	public String unionPayTradeNumber = null;
	
	/**
	 * getCmbPayUrl yields the bean property cmbPayUrl, whereas CsPurchaseResponse exposes the same
	 * field as CMBPayUrl through getCMBPayUrl.
	 */
	public String getCmbPayUrl() {
		return cmbPayUrl;
	}
	
	public Integer getId() {
		return id;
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
	
	public void setCmbPayUrl(String cmbPayUrl) {
		this.cmbPayUrl = cmbPayUrl;
	}
	public void setId(Integer id) {
		this.id = id;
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
