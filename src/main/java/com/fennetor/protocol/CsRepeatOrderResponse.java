/*
 * Action response that splits products into two lists of CsProduct, one for valid and one for
 * invalid entries, each with its own getter and setter.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsRepeatOrderResponse extends AbstractActionResponse {

	public CsRepeatOrderResponse() {
		super();
	}

	/**
	 * Both lists start null, not empty, so a reader must handle null when the sender never set
	 * one.
	 */
	public List<CsProduct> validProducts = null;
	public List<CsProduct> invalidProducts = null;

	public List<CsProduct> getInvalidProducts() {
		return invalidProducts;
	}

	public List<CsProduct> getValidProducts() {
		return validProducts;
	}

	public void setInvalidProducts(List<CsProduct> invalidProducts) {
		this.invalidProducts = invalidProducts;
	}

	public void setValidProducts(List<CsProduct> validProducts) {
		this.validProducts = validProducts;
	}

}
