package com.fennetor.protocol;

import java.util.List;

public class CsOrderCommentSearchResponse extends AbstractActionResponse {
    public List<CsOrder> orders;
    public Integer startIndex;
    public Boolean hasMore;

    public Boolean getHasMore() {
        return this.hasMore;
    }

    public List<CsOrder> getOrders() {
        return this.orders;
    }

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
