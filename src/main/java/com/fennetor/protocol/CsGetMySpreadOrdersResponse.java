/*
 * Holds one page of CsSpreadOrder results together with a start index and a more-available flag,
 * all as nullable boxed or reference fields with direct accessors.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetMySpreadOrdersResponse extends AbstractActionResponse {
    public Boolean hasMore;
    public List<CsSpreadOrder> spreadOrder;
    public Integer startIndex;

    public Boolean getHasMore() {
        return this.hasMore;
    }

    /**
     * Returns the stored list itself, so changes made through the result show up in this response.
     */
    public List<CsSpreadOrder> getSpreadOrder() {
        return this.spreadOrder;
    }

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setSpreadOrder(List<CsSpreadOrder> spreadOrder) {
        this.spreadOrder = spreadOrder;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
