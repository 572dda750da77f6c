/*
 * Mutable holder that pairs a CsMerchant with a Boolean favorite flag, each reachable through its
 * public field or its accessor pair.
 */
package com.fennetor.protocol;

public class CsGetMerchantProfileResponse extends AbstractActionResponse {
    public Boolean isFavorite;
    public CsMerchant merchant;

    /**
     * Returns the boxed flag, which stays null until it is set.
     */
    public Boolean getIsFavorite() {
        return this.isFavorite;
    }

    public CsMerchant getMerchant() {
        return this.merchant;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setMerchant(CsMerchant merchant) {
        this.merchant = merchant;
    }
}
