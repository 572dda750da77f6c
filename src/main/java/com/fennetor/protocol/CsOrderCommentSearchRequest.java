package com.fennetor.protocol;

public class CsOrderCommentSearchRequest {
    public Integer deliverId;
    public Integer startIndex;
    public Integer pageSize;

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
