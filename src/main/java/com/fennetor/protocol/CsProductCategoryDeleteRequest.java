/*
 * Holds a merchant id and a list of product categories as a plain mutable object with
 * getter/setter pairs. Both fields start null, and the list is stored and returned by reference.
 */
package com.fennetor.protocol;

import java.util.ArrayList;

public class CsProductCategoryDeleteRequest {

	public ArrayList<CsProductCategory> csProductCategorys;
	
	public Long merchantId;

	public ArrayList<CsProductCategory> getCsProductCategorys() {
		return csProductCategorys;
	}

	public void setCsProductCategorys(
			ArrayList<CsProductCategory> csProductCategorys) {
		this.csProductCategorys = csProductCategorys;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	
}
