/*
 * Returns a list of CsMerchant entries with hasMore and startIndex fields shaped for paging, all
 * null until set.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsDeprecatedMerchantSearchResponse extends AbstractActionResponse {


    public List<CsMerchant> merchants;
    public Boolean hasMore;
    /**
     * Long, unlike the Integer startIndex of the withdraw and discover responses, so code copying
     * between them must convert.
     */
    public Long startIndex;


    public List<CsMerchant> getMerchants() {
        return merchants;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public Long getStartIndex() {
        return startIndex;
    }

    public void setMerchants(List<CsMerchant> merchants) {
        this.merchants = merchants;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStartIndex(Long startIndex) {
        this.startIndex = startIndex;
    }

}
