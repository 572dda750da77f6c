/*
 * Combines a Boolean flag, a list of CsThirdPartyOrder entries and one CsOrder, and its accessors
 * only read and assign.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsKfwResponse extends AbstractActionResponse {

    /**
     * The getter is getIsAutoOrder and the value may be null, so a caller testing it in a
     * condition needs a null check first.
     */
    public Boolean isAutoOrder;
    public List<CsThirdPartyOrder> mtOrders;
    public CsOrder order;

    public Boolean getIsAutoOrder() {
        return isAutoOrder;
    }

    public List<CsThirdPartyOrder> getMtOrders() {
        return mtOrders;
    }

    public CsOrder getOrder() {
        return order;
    }

    public void setIsAutoOrder(Boolean isAutoOrder) {
        this.isAutoOrder = isAutoOrder;
    }

    public void setMtOrders(List<CsThirdPartyOrder> mtOrders) {
        this.mtOrders = mtOrders;
    }

    public void setOrder(CsOrder order) {
        this.order = order;
    }
}
