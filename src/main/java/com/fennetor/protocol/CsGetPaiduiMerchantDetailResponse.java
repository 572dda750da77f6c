/*
 * Holds one CsMerchant as merchantDetail and a list of child CsMerchant entries, both plain public
 * fields with getters and setters.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetPaiduiMerchantDetailResponse extends AbstractActionResponse {
    public List<CsMerchant> childMerchants;
    public CsMerchant merchantDetail;

    /**
     * Returns the list reference itself, not a copy.
     */
    public List<CsMerchant> getChildMerchants() {
        return this.childMerchants;
    }

    public CsMerchant getMerchantDetail() {
        return this.merchantDetail;
    }

    public void setChildMerchants(List<CsMerchant> childMerchants) {
        this.childMerchants = childMerchants;
    }

    public void setMerchantDetail(CsMerchant merchantDetail) {
        this.merchantDetail = merchantDetail;
    }
}
