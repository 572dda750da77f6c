/*
 * Plain holder pairing a pintuan order detail with a pay-parameter string; both fields start null.
 */
package com.fennetor.protocol;

public class CsPintuanPurchaseRequest {
	public com.fennetor.protocol.CsPintuanOrderDetail pintuanOrderDetail = null;
	public String wxPayParams = null;
	
	public com.fennetor.protocol.CsPintuanOrderDetail getCsPintuanOrderDetail() {
		return pintuanOrderDetail;
	}
	public String getWxPayParams() {
		return wxPayParams;
	}
	/**
	 * The accessors are named for csPintuanOrderDetail while the field is pintuanOrderDetail, so
	 * accessor-based and field-based mapping see different property names.
	 */
	public void setCsPintuanOrderDetail(com.fennetor.protocol.CsPintuanOrderDetail csPintuanOrderDetail){
		this.pintuanOrderDetail = csPintuanOrderDetail;
	}
	public void setWxPayParams(final String wxPayParams){
		this.wxPayParams = wxPayParams;
	}
}
