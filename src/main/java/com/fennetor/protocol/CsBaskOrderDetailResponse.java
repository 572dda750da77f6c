/*
 * Wraps a single CsBaskOrder in an action response so one post can be returned.
 */
package com.fennetor.protocol;

public class CsBaskOrderDetailResponse extends AbstractActionResponse{
	public CsBaskOrder baskOrder;

	public CsBaskOrder getBaskOrder() {
		return baskOrder;
	}

	public void setBaskOrder(CsBaskOrder baskOrder) {
		this.baskOrder = baskOrder;
	}

}
