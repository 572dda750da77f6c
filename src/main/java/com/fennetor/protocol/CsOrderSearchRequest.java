package com.fennetor.protocol;

import java.util.List;

public class CsOrderSearchRequest {
    public Integer pageSize;
    public Integer startIndex;
    public Long userId;
    public List<Byte> orderStatuses;

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public void setOrderStatuses(List<Byte> orderStatuses) {
        this.orderStatuses = orderStatuses;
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
