/*
 * Paged response listing CsDeliverUser entries as knightList, with a Boolean hasMore and an
 * Integer startIndex.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetKnightListResponse extends AbstractActionResponse{
    /**
     * Same element type as the delivers list in the invite history response, so the same
     * CsDeliverUser objects can fill either.
     */
    public List<CsDeliverUser> knightList;
    public Boolean hasMore;
    public Integer startIndex;


    public Boolean getHasMore() {
        return hasMore;
    }

    public List<CsDeliverUser> getKnightList() {
        return knightList;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setKnightList(List<CsDeliverUser> knightList) {
        this.knightList = knightList;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
