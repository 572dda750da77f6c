/*
 * Holds the result of a pintuan purchase action: the order detail plus payment data for three
 * channels (the wx fields, a CMB pay URL, and a UnionPay package with its trade number). Every
 * field is public and starts null. The getters and setters only read and assign, so callers may
 * fill any subset and read the unset ones as null.
 */
package com.fennetor.protocol;

public class CsPintuanPurchaseResponse extends com.fennetor.protocol.AbstractActionResponse
{
    /**
     * The accessors use the name CMBPayUrl while the field is cmbPayUrl, so accessor-based and
     * field-based mapping produce different property names.
     */
    public String getCMBPayUrl() {
		return cmbPayUrl;
	}
	public com.fennetor.protocol.CsPintuanOrderDetail getPintuanOrderDetail() {
		return pintuanOrderDetail;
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
	
	public void setCMBPayUrl(String cmbPayUrl){
    	this.cmbPayUrl = cmbPayUrl;
    }
    public void setPintuanOrderDetail(com.fennetor.protocol.CsPintuanOrderDetail pintuanOrderDetail) {
		this.pintuanOrderDetail = pintuanOrderDetail;
	}
    
	public void setUnionPayPackage(String unionPayPackage){
		this.unionPayPackage = unionPayPackage;
	}
	public void setUnionPayTradeNumber(String unionPayTradeNumber){
		this.unionPayTradeNumber = unionPayTradeNumber;
	}
	
	public void setWxAppKey(String wxAppKey){
		this.wxAppKey = wxAppKey;
	}
	public void setWxAppSecret(String wxAppSecret){
		this.wxAppSecret = wxAppSecret;
	}
	public void setWxNoncestr(String wxNoncestr){
		this.wxNoncestr = wxNoncestr;
	}
	public void setWxOutTradeNumber(String wxOutTradeNumber){
		this.wxOutTradeNumber = wxOutTradeNumber;
	}
	
	public void setWxPackage(String wxPackage){
		this.wxPackage = wxPackage;
	}
	public void setWxPartnerid(String wxPartnerid){
		this.wxPartnerid = wxPartnerid;
	}
	public void setWxPrepayid(String wxPrepayid){
		this.wxPrepayid = wxPrepayid;
	}
	public void setWxSign(String wxSign){
		this.wxSign = wxSign;
	}
	public void setWxTimestamp(String wxTimestamp){
		this.wxTimestamp = wxTimestamp;
	}
	
	/**
	 * Because the fields are public, code can write them directly without the setters, and nothing
	 * checks that the wx values are set together as a group.
	 */
	public com.fennetor.protocol.CsPintuanOrderDetail pintuanOrderDetail = null;
    public String wxAppKey = null;
	public String wxPackage = null;
	public String wxAppSecret = null;
    public String wxNoncestr = null;
	public String wxPartnerid = null;
	public String wxPrepayid = null;
	public String wxTimestamp = null;
	public String wxSign = null;
	
	/**
	 * Set independently of the wx values above; leaving it null does not affect them.
	 */
	public String wxOutTradeNumber = null;
	
	//招商银行支付
	public String cmbPayUrl = null;
	
	//银联支付
	public String unionPayPackage = null;
	public String unionPayTradeNumber = null;
}
