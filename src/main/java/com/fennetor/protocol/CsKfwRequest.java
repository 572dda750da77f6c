/*
 * Carries one request for a merchant. The Operation constant chooses among five actions, and
 * alongside it travel order ids, a third-party order id string and an auto-order flag that the
 * chosen action may use. Nothing here links an operation to the fields it needs, and unset fields
 * stay null.
 */
package com.fennetor.protocol;

public class CsKfwRequest {

	public static enum Operation {
		GetInfo, GetOrders, AutoOrderSwitch, OrderIgnore, CreateOrder
	}

	/**
	 * A boxed Boolean has three states: true, false, or null when never set. Unboxing null throws.
	 */
	public Boolean autoOrderSwitch;
	public Long createOrderIds;
	public Long merchantId;
	public Operation operation;
	public Long orderId;

	public String thirdPartyOrderId;

	public Boolean getAutoOrderSwitch() {
		return this.autoOrderSwitch;
	}

	public Long getCreateOrderIds() {
		return this.createOrderIds;
	}

	public Long getMerchantId() {
		return this.merchantId;
	}

	public Operation getOperation() {
		return this.operation;
	}

	public Long getOrderId() {
		return this.orderId;
	}

	public String getThirdPartyOrderId() {
		return this.thirdPartyOrderId;
	}

	/**
	 * The parameter name differs from the field, but the value is stored in autoOrderSwitch and is
	 * what getAutoOrderSwitch returns.
	 */
	public void setAutoOrderSwitch(Boolean detectAutoSwitch) {
		this.autoOrderSwitch = detectAutoSwitch;
	}

	public void setCreateOrderIds(Long createOrderIds) {
		this.createOrderIds = createOrderIds;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setThirdPartyOrderId(String thirdPartyOrderId) {
		this.thirdPartyOrderId = thirdPartyOrderId;
	}
}
