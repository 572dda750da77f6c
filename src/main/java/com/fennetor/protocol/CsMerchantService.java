/*
 * Bundles a CsMerchant, a CsProduct and a linkUrl string; the linkUrl field is declared after the
 * accessors that use it, which Java allows for instance fields.
 */
package com.fennetor.protocol;

public class CsMerchantService {
    public CsMerchant csMerchant;
    public CsProduct csProduct;

    public CsMerchant getCsMerchant() {
        return csMerchant;
    }

    public CsProduct getCsProduct() {
        return csProduct;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setCsMerchant(CsMerchant csMerchant) {
        this.csMerchant = csMerchant;
    }

    public void setCsProduct(CsProduct csProduct) {
        this.csProduct = csProduct;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String linkUrl;
}
