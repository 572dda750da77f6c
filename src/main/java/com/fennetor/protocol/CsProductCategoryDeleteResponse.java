/*
 * Response that adds a list of CsProductCategory objects to AbstractActionResponse; the list is
 * null until setCsProductCategorys stores one.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsProductCategoryDeleteResponse extends AbstractActionResponse {
	
	public List<CsProductCategory> csProductCategorys = null;

	public List<CsProductCategory> getCsProductCategorys() {
		return csProductCategorys;
	}

	public void setCsProductCategorys(List<CsProductCategory> csProductCategorys) {
		this.csProductCategorys = csProductCategorys;
	}

	
	
}
