/*
 * Request wrapping a single CsOrderOfferItem, so the item travels as one nested object that is
 * null until set.
 */
package com.fennetor.protocol;

public class CsAddOrderOfferItemRequest {

	public CsOrderOfferItem csOrderOfferItem;

	public CsOrderOfferItem getCsOrderOfferItem() {
		return csOrderOfferItem;
	}

	public void setCsOrderOfferItem(CsOrderOfferItem csOrderOfferItem) {
		this.csOrderOfferItem = csOrderOfferItem;
	}
	
	
}
