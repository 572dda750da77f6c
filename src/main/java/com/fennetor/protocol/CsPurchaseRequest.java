/*
 * Request carrying a CsOrder and a wxPayParams string; both start null and pass through the
 * accessors unchanged.
 */
package com.fennetor.protocol;

public class CsPurchaseRequest {

	public CsOrder order = null;
	public String wxPayParams = null;

	public CsOrder getOrder() {
		return order;
	}
	
	public String getWxPayParams() {
		return wxPayParams;
	}
	
	public void setOrder(CsOrder order) {
		this.order = order;
	}
	
	public void setWxPayParams(String wxPayParams) {
		this.wxPayParams = wxPayParams;
	}
}
