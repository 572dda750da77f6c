/*
 * Holds an order's detail reply: the CsOrder, a list of CsOrderStatus entries and a list of Double
 * tip fees.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetOrderDetailResponse extends AbstractActionResponse {
    /**
     * merchantTipFees is set to null explicitly, which is also the default, so all three fields
     * start unset.
     */
    public List<Double> merchantTipFees = null;
    public CsOrder order;
    public List<CsOrderStatus> orderStatuses;

    public List<Double> getMerchantTipFees() {
        return this.merchantTipFees;
    }

    public CsOrder getOrder() {
        return this.order;
    }

    public List<CsOrderStatus> getOrderStatuses() {
        return this.orderStatuses;
    }

    public void setMerchantTipFees(List<Double> merchantTipFees) {
        this.merchantTipFees = merchantTipFees;
    }

    public void setOrder(CsOrder order) {
        this.order = order;
    }

    public void setOrderStatuses(List<CsOrderStatus> orderStatuses) {
        this.orderStatuses = orderStatuses;
    }
}
