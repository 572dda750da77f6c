/*
 * Response carrying what a client needs to start a payment, spread over several field groups:
 * parameters prefixed wx, a cmbPayUrl, a unionPay package with its trade number, and an integer
 * id. Nothing here checks which group is filled or ties one group to another.
 */
package com.fennetor.protocol;

public class CsAddExtraOutcomeResponse extends AbstractActionResponse {
	
	/**
	 * Every wx field, the timestamp included, is a String, so the values are passed through as
	 * text and never parsed or formatted here.
	 */
	public String wxAppKey = null;
	public String wxPackage = null;
	public String wxAppSecret = null;
	public String wxNoncestr = null;
	public String wxPartnerid = null;
	public String wxPrepayid = null;
	public String wxTimestamp = null;
	public String wxSign = null;
	public String wxOutTradeNumber = null;
	/**
	 * id is the only field that is not a String; it has no explicit initializer, but as a boxed
	 * Integer it still starts null like the rest.
	 */
	public Integer id;
	
	public String cmbPayUrl = null;
	
	public String unionPayPackage = null;
	public String unionPayTradeNumber = null;
	
	
	
	/**
	 * Getters and then setters run alphabetically, each returning or storing its field as is.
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
