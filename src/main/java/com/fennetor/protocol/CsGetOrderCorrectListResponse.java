/*
 * Holds one page of CsOrderCorrect entries with a more-available flag and a start index, using the
 * same field layout as the other paged replies here.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetOrderCorrectListResponse extends AbstractActionResponse {
    public Boolean hasMore;
    public List<CsOrderCorrect> orderCorrects;
    public Integer startIndex;

    public Boolean getHasMore() {
        return this.hasMore;
    }

    /**
     * Returns the list reference held by the field, not a copy.
     */
    public List<CsOrderCorrect> getOrderCorrects() {
        return this.orderCorrects;
    }

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOrderCorrects(List<CsOrderCorrect> orderCorrects) {
        this.orderCorrects = orderCorrects;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
