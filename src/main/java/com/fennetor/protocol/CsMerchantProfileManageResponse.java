/*
 * Response carrying back one CsMerchantProfile, which stays null until setMerchantProfile stores a
 * reference to it.
 */
package com.fennetor.protocol;

public class CsMerchantProfileManageResponse extends AbstractActionResponse {
    public CsMerchantProfile merchantProfile = null;

    public CsMerchantProfile getMerchantProfile() {
        return merchantProfile;
    }

    public void setMerchantProfile(CsMerchantProfile merchantProfile) {
        this.merchantProfile = merchantProfile;
    }

}
