/*
 * Request for adding an extra outcome to an order. It names the user, account and order, and
 * carries the amount, a payway code, payment parameters as text and an offset amount. Every field
 * is boxed and starts null, so a handler can tell an omitted value from zero.
 */
package com.fennetor.protocol;

public class CsAddExtraOutcomeRequest {

	public Long userId = null;
	public Integer accountId = null;
	public Long orderId = null;
	/**
	 * Both amounts are Double, so null means not sent, while 0.0 is an explicit zero.
	 */
	public Double extraOutcome = null;
	public Byte payway = null;
	public String wxPayParams = null;
	public Double offsetMoney = null;
	
	
	
	public Integer getAccountId() {
		return accountId;
	}
	public Double getExtraOutcome() {
		return extraOutcome;
	}
	public Double getOffsetMoney() {
		return offsetMoney;
	}
	public Long getOrderId() {
		return orderId;
	}
	public Byte getPayway() {
		return payway;
	}
	public Long getUserId() {
		return userId;
	}
	public String getWxPayParams() {
		return wxPayParams;
	}
	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}
	public void setExtraOutcome(Double extraOutcome) {
		this.extraOutcome = extraOutcome;
	}
	public void setOffsetMoney(Double offsetMoney) {
		this.offsetMoney = offsetMoney;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public void setPayway(Byte payway) {
		this.payway = payway;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public void setWxPayParams(String wxPayParams) {
		this.wxPayParams = wxPayParams;
	}
	
	
}
