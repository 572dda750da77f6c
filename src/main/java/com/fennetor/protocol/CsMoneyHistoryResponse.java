/*
 * Holds one page of money history records as an action response, with hasMore and startIndex sent
 * beside the histories list. Each field is public and has a plain getter and setter.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsMoneyHistoryResponse extends AbstractActionResponse {
    public Boolean hasMore;
    public List<CsMoneyHistory> histories;
    public Integer startIndex;

    public Boolean getHasMore() {
        return hasMore;
    }

    public List<CsMoneyHistory> getHistories() {
        return histories;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Keeps the given list reference as is; no copy is made, so the caller and this object share
     * one list.
     */
    public void setHistories(List<CsMoneyHistory> histories) {
        this.histories = histories;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
