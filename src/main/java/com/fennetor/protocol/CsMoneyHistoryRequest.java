package com.fennetor.protocol;

public class CsMoneyHistoryRequest {
    public Long userId;
    public Integer accountId;
    public Integer pageSize;
    public Integer startIndex;
    public Integer type;

    public Integer getAccountId() {
        return this.accountId;
    }

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public Integer getType() {
        return this.type;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
