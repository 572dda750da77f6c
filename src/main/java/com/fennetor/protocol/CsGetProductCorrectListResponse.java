/*
 * Holds one page of CsProductCorrect entries with a more-available flag and a start index, each
 * exposed as a public field plus a getter and setter.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetProductCorrectListResponse extends AbstractActionResponse {
    public Boolean hasMore;
    public List<CsProductCorrect> productCorrects;
    public Integer startIndex;

    public Boolean getHasMore() {
        return this.hasMore;
    }

    public List<CsProductCorrect> getProductCorrects() {
        return this.productCorrects;
    }

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setProductCorrects(List<CsProductCorrect> productCorrects) {
        this.productCorrects = productCorrects;
    }

    /**
     * Stores the boxed value as given, including null; nothing checks that it is non-negative.
     */
    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
