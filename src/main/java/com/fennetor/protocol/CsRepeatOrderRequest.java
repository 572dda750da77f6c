/*
 * Request body holding a single Long order id, which stays null until it is set.
 */
package com.fennetor.protocol;

public class CsRepeatOrderRequest {
	public Long orderId = null;

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

}
