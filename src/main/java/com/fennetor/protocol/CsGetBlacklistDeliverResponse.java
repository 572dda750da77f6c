/*
 * Paged response listing CsDeliverUser entries together with hasMore and a Long startIndex.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetBlacklistDeliverResponse extends AbstractActionResponse{
    public List<CsDeliverUser> deliverUsers;
    public Boolean hasMore;
    /**
     * startIndex here is Long, while several sibling responses use Integer, so code copying it
     * between them must convert, for example with intValue().
     */
    public Long startIndex;


    public List<CsDeliverUser> getDeliverUsers() {
        return deliverUsers;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public Long getStartIndex() {
        return startIndex;
    }

    public void setDeliverUsers(List<CsDeliverUser> deliverUsers) {
        this.deliverUsers = deliverUsers;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStartIndex(Long startIndex) {
        this.startIndex = startIndex;
    }
}
