/*
 * Response carrying two lists, merchants of CsMerchant and products of CsProduct. Both start null,
 * and each getter returns the same list object its setter stored.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsRecommendMerchantResponse extends AbstractActionResponse {

	public List<CsMerchant> merchants;
	public List<CsProduct> products;

	public List<CsMerchant> getMerchants() {
		return merchants;
	}
	
	public List<CsProduct> getProducts() {
		return products;
	}
	
	public void setMerchants(List<CsMerchant> merchants) {
		this.merchants = merchants;
	}
	
	public void setProducts(List<CsProduct> products) {
		this.products = products;
	}
}
