package com.fennetor.protocol;

public class CsGetFavoriteDeliverRequest {
    public Long userId;
    public Integer pageSize;
    public Long startIndex;

    public Long getStartIndex() {
        return this.startIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartIndex(Long startIndex) {
        this.startIndex = startIndex;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
