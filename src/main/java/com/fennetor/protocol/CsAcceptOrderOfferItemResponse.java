/*
 * Response returning a single CsOrder, null until set, alongside the shared AbstractActionResponse
 * fields.
 */
package com.fennetor.protocol;

public class CsAcceptOrderOfferItemResponse extends AbstractActionResponse {

	public CsOrder order = null;

	
	public CsOrder getOrder() {
		return order;
	}
	public void setOrder(CsOrder order) {
		this.order = order;
	}
	
	
}
