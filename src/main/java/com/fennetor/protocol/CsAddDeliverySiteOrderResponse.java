/*
 * Response returning one CsOrder in csOrder, null until set, alongside the shared base response
 * fields.
 */
package com.fennetor.protocol;

public class CsAddDeliverySiteOrderResponse extends AbstractActionResponse {

	public CsOrder csOrder;

	public CsOrder getCsOrder() {
		return csOrder;
	}

	public void setCsOrder(CsOrder csOrder) {
		this.csOrder = csOrder;
	}
	
}
