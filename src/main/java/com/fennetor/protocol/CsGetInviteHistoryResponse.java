/*
 * Paged response listing CsDeliverUser entries under the name delivers, with a Boolean hasMore and
 * an Integer startIndex.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetInviteHistoryResponse extends AbstractActionResponse{
    public List<CsDeliverUser> delivers;
    public Boolean hasMore;
    /**
     * Integer here but Long in the favorite deliver and blacklist responses, so code sharing
     * paging values across them has to convert.
     */
    public Integer startIndex;


    public List<CsDeliverUser> getDelivers() {
        return delivers;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setDelivers(List<CsDeliverUser> delivers) {
        this.delivers = delivers;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
