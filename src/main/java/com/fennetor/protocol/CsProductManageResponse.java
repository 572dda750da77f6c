/*
 * Response that adds one CsProduct, null until set, to AbstractActionResponse.
 */
package com.fennetor.protocol;

public class CsProductManageResponse extends AbstractActionResponse {
    public CsProduct product = null;

    public CsProduct getProduct() {
        return product;
    }

    public void setProduct(CsProduct product) {
        this.product = product;
    }
}
