/*
 * Request wrapping a single CsOrder, which is null until setOrder is called.
 */
package com.fennetor.protocol;

public class CsPurchaseDaisongRequest {

	public CsOrder order = null;

	public CsOrder getOrder() {
		return order;
	}
	
	public void setOrder(CsOrder order) {
		this.order = order;
	}
}
