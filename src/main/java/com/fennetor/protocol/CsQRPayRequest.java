/*
 * Request carrying an order, a Byte payWay code, a Double money amount, a scanResult string,
 * wxPayParams, a deliverId and a merchantId, all passed through the accessors unchanged.
 */
package com.fennetor.protocol;

public class CsQRPayRequest {

	public CsOrder order;
	/**
	 * This is a boxed Byte that stays null when unset, and nothing here limits which codes it may
	 * hold.
	 */
	public Byte payWay;
	/**
	 * money is a Double, so a value such as 0.1 is only a binary approximation. Only wxPayParams
	 * is set to null explicitly, but every object field starts null anyway.
	 */
	public Double money;
	public String scanResult;
	public String wxPayParams = null;
	public Integer deliverId;
	public Long merchantId;
	
	public Integer getDeliverId() {
		return deliverId;
	}
	
	public Long getMerchantId() {
		return merchantId;
	}
	
	public Double getMoney() {
		return money;
	}
	
	public CsOrder getOrder() {
		return order;
	}
	
	public Byte getPayWay() {
		return payWay;
	}
	
	public String getScanResult() {
		return scanResult;
	}
	
	public String getWxPayParams() {
		return wxPayParams;
	}
	public void setDeliverId(Integer deliverId) {
		this.deliverId = deliverId;
	}
	
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	
	public void setMoney(Double money) {
		this.money = money;
	}
	
	public void setOrder(CsOrder order) {
		this.order = order;
	}
	
	public void setPayWay(Byte payWay) {
		this.payWay = payWay;
	}
	
	public void setScanResult(String scanResult) {
		this.scanResult = scanResult;
	}
	
	public void setWxPayParams(String wxPayParams) {
		this.wxPayParams = wxPayParams;
	}
}
