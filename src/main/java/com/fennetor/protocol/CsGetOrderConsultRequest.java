package com.fennetor.protocol;

public class CsGetOrderConsultRequest {
    public Long orderId;
    public Integer pageSize;
    public Integer startIndex;

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
