package com.fennetor.protocol;

import java.util.List;

public class CsGetProductCommentResponse extends AbstractActionResponse {
    public List<CsProductComment> comments;
    public Boolean hasMore;
    public Integer startIndex;
    public Integer totalCount;

    public List<CsProductComment> getComments() {
        return this.comments;
    }

    public Boolean getHasMore() {
        return this.hasMore;
    }

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public Integer getTotalCount() {
        return this.totalCount;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
