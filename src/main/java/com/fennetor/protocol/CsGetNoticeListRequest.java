package com.fennetor.protocol;

public class CsGetNoticeListRequest {
    public Integer startIndex;
    public Integer pageSize;
    public Byte type;

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public Byte getType() {
        return this.type;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
