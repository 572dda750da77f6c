/*
 * Response that adds a list of CsProductCategory objects to AbstractActionResponse; the list stays
 * null until setCsProductCategorys is called.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsProductCategorySortResponse extends AbstractActionResponse {

	public List<CsProductCategory> csProductCategorys;

	public List<CsProductCategory> getCsProductCategorys() {
		return csProductCategorys;
	}

	public void setCsProductCategorys(
			List<CsProductCategory> csProductCategorys) {
		this.csProductCategorys = csProductCategorys;
	}

}
