/*
 * Request carrying a list of CsOrder objects and a Long merchantId; both start as null and the
 * setters store the values unchanged.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsMerchantPrePurchaseDaisongRequest {
    public List<CsOrder> orders = null;
    public Long merchantId = null;

    public Long getMerchantId() {
        return merchantId;
    }

    public List<CsOrder> getOrders() {
        return orders;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrders(List<CsOrder> orders) {
        this.orders = orders;
    }

}
