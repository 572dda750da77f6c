/*
 * Wraps a list of CsProductCategory entries in a single public field with a getter and setter that
 * pass the reference through unchanged.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetProductCategorysResponse extends AbstractActionResponse {
    public List<CsProductCategory> csProductCategorys;

    public List<CsProductCategory> getCsProductCategorys() {
        return this.csProductCategorys;
    }

    public void setCsProductCategorys(List<CsProductCategory> csProductCategorys) {
        this.csProductCategorys = csProductCategorys;
    }
}
