/*
 * Paged response of CsCategory entries with a Long startIndex and a Boolean hasMore, all null
 * until their setters run.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetCategoryResponse extends AbstractActionResponse{

    public Long startIndex;
    public Boolean hasMore;
    /**
     * The list passed to setCategorys is kept as is, so adding to it later also changes what
     * getCategorys returns.
     */
    public List<CsCategory> categorys;


    public List<CsCategory> getCategorys() {
        return categorys;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public Long getStartIndex() {
        return startIndex;
    }

    public void setCategorys(List<CsCategory> categorys) {
        this.categorys = categorys;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStartIndex(Long startIndex) {
        this.startIndex = startIndex;
    }
}
