/*
 * Pairs an order detail object with a payment parameter string; both start null, and the setters
 * store values as given without parsing.
 */
package com.fennetor.protocol;

public class CsH5PurchaseRequest {
	public CsPayOrderDetail payOrderDetail = null;
	public String wxPayParams = null;

	public CsPayOrderDetail getPayOrderDetail() {
		return payOrderDetail;
	}

	public String getWxPayParams() {
		return wxPayParams;
	}

	public void setPayOrderDetail(CsPayOrderDetail payOrderDetail) {
		this.payOrderDetail = payOrderDetail;
	}

	public void setWxPayParams(String wxPayParams) {
		this.wxPayParams = wxPayParams;
	}
}
