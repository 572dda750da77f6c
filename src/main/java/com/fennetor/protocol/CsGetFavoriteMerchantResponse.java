/*
 * Paged response of CsMerchant entries with a Boolean hasMore and a Long startIndex, each null
 * until its setter runs.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetFavoriteMerchantResponse extends AbstractActionResponse{
    /**
     * Comparing getHasMore() with == true unboxes it, so an unset value throws
     * NullPointerException; Boolean.TRUE.equals(getHasMore()) avoids that.
     */
    public Boolean hasMore;
    public Long startIndex;

    public List<CsMerchant> merchants;


    public Boolean getHasMore() {
        return hasMore;
    }

    public List<CsMerchant> getMerchants() {
        return merchants;
    }

    public Long getStartIndex() {
        return startIndex;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setMerchants(List<CsMerchant> merchants) {
        this.merchants = merchants;
    }

    public void setStartIndex(Long startIndex) {
        this.startIndex = startIndex;
    }
}
