/*
 * Request wrapping one CsProductAddress; the field is public, so it can be set directly or through
 * the setter.
 */
package com.fennetor.protocol;

public class CsAddProductAddressRequest {

	public CsProductAddress productAddress;

	public CsProductAddress getProductAddress() {
		return productAddress;
	}

	public void setProductAddress(CsProductAddress productAddress) {
		this.productAddress = productAddress;
	}
	
}
