/*
 * Returns one page of product search results with paging state. Here hasMore and startIndex have
 * no defaults and read null until set, unlike the defaulted paging fields of the bank-account
 * response.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * 商品搜索结果
 */
public class CsCommerceProductSearchResponse extends AbstractActionResponse {

	public List<CsProduct> products;
	public Boolean hasMore;
	public Integer startIndex;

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
