/*
 * Carries the result of a recommendation lookup as a plain data holder: a product list and a
 * merchant list, a title and subtitle for the product list, sort and start values, a more-results
 * flag and a list of search channels. Every field is public and each setter only assigns it, so
 * writing a field directly and calling its setter have the same effect.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetRecomendMerchantResponse extends AbstractActionResponse {
	public List<CsProduct> recomendProducts;
	public List<CsMerchant> recommendMerchants;
	public String recommendProductsSubTitle;
	public String recommendProductsTitle;
	/**
	 * sortType, startIndex and hasMore are boxed, so each reads as null rather than 0 or false
	 * until something sets it.
	 */
	public Integer sortType;
	public Integer startIndex;
	public Boolean hasMore;
	public List<CsMerchantSearchChannel> searchChannels;

	/**
	 * Returns the Boolean as stored, so unboxing a null result into a boolean throws
	 * NullPointerException.
	 */
	public Boolean getHasMore() {
		return hasMore;
	}

	public List<CsProduct> getRecomendProducts() {
		return recomendProducts;
	}

	public List<CsMerchant> getRecommendMerchants() {
		return recommendMerchants;
	}

	public String getRecommendProductsSubTitle() {
		return recommendProductsSubTitle;
	}

	public String getRecommendProductsTitle() {
		return recommendProductsTitle;
	}

	public List<CsMerchantSearchChannel> getSearchChannels() {
		return searchChannels;
	}

	public Integer getSortType() {
		return sortType;
	}

	public Integer getStartIndex() {
		return startIndex;
	}

	public void setHasMore(Boolean hasMore) {
		this.hasMore = hasMore;
	}

	public void setRecomendProducts(List<CsProduct> recomendProducts) {
		this.recomendProducts = recomendProducts;
	}

	public void setRecommendMerchants(List<CsMerchant> recommendMerchants) {
		this.recommendMerchants = recommendMerchants;
	}

	public void setRecommendProductsSubTitle(String recommendProductsSubTitle) {
		this.recommendProductsSubTitle = recommendProductsSubTitle;
	}

	public void setRecommendProductsTitle(String recommendProductsTitle) {
		this.recommendProductsTitle = recommendProductsTitle;
	}

	public void setSearchChannels(List<CsMerchantSearchChannel> searchChannels) {
		this.searchChannels = searchChannels;
	}

	public void setSortType(Integer sortType) {
		this.sortType = sortType;
	}

	public void setStartIndex(Integer startIndex) {
		this.startIndex = startIndex;
	}

}
