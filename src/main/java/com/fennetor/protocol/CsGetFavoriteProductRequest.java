package com.fennetor.protocol;

public class CsGetFavoriteProductRequest {
    public Long userId;
    public Integer pageSize;
    public Integer startIndex;

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
