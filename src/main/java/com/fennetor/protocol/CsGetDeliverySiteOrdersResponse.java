/*
 * Paged response holding CsOrder entries, a startIndex, a hasMore flag and one CsDeliverUser.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetDeliverySiteOrdersResponse extends AbstractActionResponse {
    public List<CsOrder> csOrders;
    public Integer startIndex;
    /**
     * hasMore is a primitive boolean, unlike the Boolean in sibling responses, so it defaults to
     * false and is never null.
     */
    public boolean hasMore;
    public CsDeliverUser csDeliverUser;


    public CsDeliverUser getCsDeliverUser() {
        return csDeliverUser;
    }

    public List<CsOrder> getCsOrders() {
        return csOrders;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    /**
     * The getter is named isHasMore, the JavaBeans form for a primitive boolean, so bean tools see
     * the property as hasMore.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public void setCsDeliverUser(CsDeliverUser csDeliverUser) {
        this.csDeliverUser = csDeliverUser;
    }

    public void setCsOrders(List<CsOrder> csOrders) {
        this.csOrders = csOrders;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
