/*
 * Response carrying back one CsMerchant, which stays null until setMerchant stores a reference to
 * it.
 */
package com.fennetor.protocol;

public class CsMerchantUpdateResponse extends AbstractActionResponse {
    public CsMerchant merchant = null;

    public CsMerchant getMerchant() {
        return merchant;
    }

    public void setMerchant(CsMerchant merchant) {
        this.merchant = merchant;
    }

}
