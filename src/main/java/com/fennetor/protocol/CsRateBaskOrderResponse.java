/*
 * Response that adds one CsBaskOrder, null until set, to AbstractActionResponse.
 */
package com.fennetor.protocol;

public class CsRateBaskOrderResponse extends AbstractActionResponse {

	public CsBaskOrder baskOrder;

	public CsBaskOrder getBaskOrder() {
		return baskOrder;
	}

	public void setBaskOrder(CsBaskOrder baskOrder) {
		this.baskOrder = baskOrder;
	}

}
