/*
 * Returns CsDiscover items with hasMore and an Integer startIndex. The setter stores whatever list
 * reference it gets, so a null list and an empty list stay distinct.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsDiscoverSearchResponse extends AbstractActionResponse {

    public List<CsDiscover> discovers;

    public Boolean hasMore;

    public Integer startIndex;


    public List<CsDiscover> getDiscovers() {
        return discovers;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setDiscovers(List<CsDiscover> discovers) {
        this.discovers = discovers;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
