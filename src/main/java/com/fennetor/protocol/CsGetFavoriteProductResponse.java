/*
 * Paged response of CsProduct entries with an Integer startIndex and a Boolean hasMore.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetFavoriteProductResponse extends AbstractActionResponse{
    public Integer startIndex;
    public Boolean hasMore;

    /**
     * products is stored and returned by reference; null means the setter was never called, which
     * is distinct from an empty list.
     */
    public List<CsProduct> products;


    public Boolean getHasMore() {
        return hasMore;
    }

    public List<CsProduct> getProducts() {
        return products;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setProducts(List<CsProduct> products) {
        this.products = products;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
