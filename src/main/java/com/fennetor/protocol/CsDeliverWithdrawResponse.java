/*
 * Returns a page of CsDeliverWithdraw entries with a hasMore flag and a startIndex, all null until
 * set.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsDeliverWithdrawResponse extends AbstractActionResponse {

    public List<CsDeliverWithdraw> withdraws;
    public Boolean hasMore;
    /**
     * Integer here, while CsDeprecatedMerchantSearchResponse uses Long for its startIndex, so a
     * value above 2147483647 fits there but not here.
     */
    public Integer startIndex;


    public Boolean getHasMore() {
        return hasMore;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public List<CsDeliverWithdraw> getWithdraws() {
        return withdraws;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setWithdraws(List<CsDeliverWithdraw> withdraws) {
        this.withdraws = withdraws;
    }
}
