/*
 * Returns a delivery fee together with a list of merchant addresses. deliverFee is a boxed Double,
 * so it is null rather than 0 when unset.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsOneKeyChangeOrderToDsResponse extends AbstractActionResponse {
    public Double deliverFee;
    public List<CsAddress> merchantAddresses;

    public Double getDeliverFee() {
        return deliverFee;
    }

    public List<CsAddress> getMerchantAddresses() {
        return merchantAddresses;
    }

    public void setDeliverFee(Double deliverFee) {
        this.deliverFee = deliverFee;
    }

    public void setMerchantAddresses(List<CsAddress> merchantAddresses) {
        this.merchantAddresses = merchantAddresses;
    }
}
