/*
 * Request carrying a merchantId, a tag string and an ArrayList of Long product ids.
 */
package com.fennetor.protocol;

import java.util.ArrayList;

public class CsProductSortRequest {

	public Long merchantId;
	/**
	 * The list is kept as given, in its order and with any repeated ids, and getProductIds returns
	 * this same object.
	 */
	public ArrayList<Long> productIds;
	public String tag;

	public Long getMerchantId() {
		return merchantId;
	}
	
	public ArrayList<Long> getProductIds() {
		return productIds;
	}

	public String getTag() {
		return tag;
	}
	
	public void setProductIds(ArrayList<Long> productIds) {
		this.productIds = productIds;
	}
	
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	
	public void setTag(String tag) {
		this.tag = tag;
	}
}
