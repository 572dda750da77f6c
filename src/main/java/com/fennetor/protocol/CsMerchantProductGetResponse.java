/*
 * Response that can carry products in three shapes: a list of categories, a flat product list with
 * hasMore and startIndex, and a map from String keys to product lists. Each shape is filled
 * independently through its own setter. Nothing here keeps the three consistent with one another.
 */
package com.fennetor.protocol;

import java.util.List;
import java.util.Map;

public class CsMerchantProductGetResponse extends AbstractActionResponse {
    public List<CsProductCategory> csProductCategorys;

    public List<CsProductCategory> getCsProductCategorys() {
        return csProductCategorys;
    }

    public void setCsProductCategorys(List<CsProductCategory> csProductCategorys) {
        this.csProductCategorys = csProductCategorys;
    }

    public Boolean getIsSupportCategorySort() {
        return isSupportCategorySort;
    }

    /**
     * This is the only field here with a non-null default: it starts as true, so it reads true
     * unless a builder sets it to false or null.
     */
    public Boolean isSupportCategorySort = true;

    public void setIsSupportCategorySort(Boolean isSupportCategorySort) {
        this.isSupportCategorySort = isSupportCategorySort;
    }

    public List<CsProduct> products = null;
    public Boolean hasMore = null;
    /**
     * startIndex and hasMore are stored apart from the products list, and nothing here derives
     * them from its size.
     */
    public Integer startIndex = null;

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

    public Map<String, List<CsProduct>> mProducts;

    public Map<String, List<CsProduct>> getmProducts() {
        return mProducts;
    }

    public void setmProducts(Map<String, List<CsProduct>> mProducts) {
        this.mProducts = mProducts;
    }
}
