/*
 * Response on AbstractActionResponse that returns a list of CsMerchant, stored and returned by
 * reference.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetDeliverySiteMerchantsResponse extends AbstractActionResponse {
    public List<CsMerchant> merchants;

    public List<CsMerchant> getMerchants() {
        return merchants;
    }

    public void setMerchants(List<CsMerchant> merchants) {
        this.merchants = merchants;
    }
}
