/*
 * Paged response that carries CsBaskOrderComment items plus startIndex and hasMore, the same shape
 * as the reply response, with an Integer startIndex.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetBaskOrderCommentResponse extends AbstractActionResponse {
    /**
     * startIndex and hasMore are set apart from the list; nothing keeps them consistent with its
     * size, so an empty list with hasMore true is accepted.
     */
    public Integer startIndex;
    public Boolean hasMore;

    public List<CsBaskOrderComment> baskOrderComments;



    public List<CsBaskOrderComment> getBaskOrderComments() {
        return baskOrderComments;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setBaskOrderComments(List<CsBaskOrderComment> baskOrderComments) {
        this.baskOrderComments = baskOrderComments;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
