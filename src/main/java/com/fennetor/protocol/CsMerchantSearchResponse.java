/*
 * Response carrying a batch of CsMerchant results alongside hasMore and startIndex values, plus a
 * CsCouponAlert and a list of category tag strings.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsMerchantSearchResponse extends AbstractActionResponse {
    /**
     * hasMore and startIndex are set separately from the merchants list, and nothing here derives
     * them from its size, so the builder must keep them in step.
     */
    public Boolean hasMore = null;
    public List<CsMerchant> merchants = null;
    public Integer startIndex = null;
    public CsCouponAlert sygHomeAlert = null;
    public List<String> zcCategoryTags = null;

    public Boolean getHasMore() {
        return hasMore;
    }

    public List<CsMerchant> getMerchants() {
        return merchants;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public CsCouponAlert getSygHomeAlert() {
        return sygHomeAlert;
    }

    public List<String> getZcCategoryTags() {
        return zcCategoryTags;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setMerchants(List<CsMerchant> merchants) {
        this.merchants = merchants;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setSygHomeAlert(CsCouponAlert sygHomeAlert) {
        this.sygHomeAlert = sygHomeAlert;
    }

    public void setZcCategoryTags(List<String> zcCategoryTags) {
        this.zcCategoryTags = zcCategoryTags;
    }
}
