/*
 * Request wrapping one CsMerchant, which is null until setMerchant stores it.
 */
package com.fennetor.protocol;

public class CsMerchantUpdateRequest {
    public CsMerchant merchant = null;

    public CsMerchant getMerchant() {
        return merchant;
    }

    public void setMerchant(CsMerchant merchant) {
        this.merchant = merchant;
    }

}
