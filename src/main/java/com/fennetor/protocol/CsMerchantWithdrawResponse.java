/*
 * Holds one page of merchant withdraw records as an action response, with the withdraws list sent
 * alongside hasMore and startIndex. Each field is public and also has a plain getter and setter.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsMerchantWithdrawResponse extends AbstractActionResponse {
    public Boolean hasMore;
    public Integer startIndex;
    public List<CsMerchantWithdraw> withdraws;

    public Boolean getHasMore() {
        return hasMore;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public List<CsMerchantWithdraw> getWithdraws() {
        return withdraws;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getWithdraws.
     */
    public void setWithdraws(List<CsMerchantWithdraw> withdraws) {
        this.withdraws = withdraws;
    }
}
