/*
 * Request body naming an account, an order and one offer on that order; all three ids are boxed,
 * so an id left unset stays null rather than reading as zero.
 */
package com.fennetor.protocol;

public class CsAcceptOrderOfferItemRequest {

	public Integer accountId;
	public Long orderId;
	public Long orderOfferId;
	
	
	
	public Integer getAccountId() {
		return accountId;
	}
	public Long getOrderId() {
		return orderId;
	}
	public Long getOrderOfferId() {
		return orderOfferId;
	}
	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public void setOrderOfferId(Long orderOfferId) {
		this.orderOfferId = orderOfferId;
	}
	
	
}
