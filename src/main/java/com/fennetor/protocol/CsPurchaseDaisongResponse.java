/*
 * Response that adds a single CsOrder, null until set, to AbstractActionResponse.
 */
package com.fennetor.protocol;

public class CsPurchaseDaisongResponse extends AbstractActionResponse {

	public CsOrder order = null;

	public CsOrder getOrder() {
		return order;
	}
	
	public void setOrder(CsOrder order) {
		this.order = order;
	}
}
