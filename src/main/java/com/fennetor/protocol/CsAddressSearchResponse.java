/*
 * Returns address search results as two separate lists, plain addresses and merchants, alongside
 * the shared AbstractActionResponse data; the lists are stored and returned as the same
 * references, not copied.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsAddressSearchResponse extends AbstractActionResponse {
    public List<CsAddress> addresses;
    public List<CsMerchant> merchants;

    public List<CsAddress> getAddresses() {
        return addresses;
    }

    public List<CsMerchant> getMerchants() {
        return merchants;
    }

    public void setAddresses(List<CsAddress> addresses) {
        this.addresses = addresses;
    }

    public void setMerchants(List<CsMerchant> merchants) {
        this.merchants = merchants;
    }
}
