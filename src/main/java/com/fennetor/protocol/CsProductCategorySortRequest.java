/*
 * Request pairing a Long merchantId with an ArrayList of CsProductCategory objects. Both public
 * fields start null, and the accessors store and return the same references without copying.
 */
package com.fennetor.protocol;

import java.util.ArrayList;

public class CsProductCategorySortRequest {
	public Long merchantId;
	public ArrayList<CsProductCategory> csProductCategorys;

	public ArrayList<CsProductCategory> getCsProductCategorys() {
		return csProductCategorys;
	}
	
	public Long getMerchantId() {
		return merchantId;
	}
	public void setCsProductCategorys(ArrayList<CsProductCategory> csProductCategorys) {
		this.csProductCategorys = csProductCategorys;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
}
