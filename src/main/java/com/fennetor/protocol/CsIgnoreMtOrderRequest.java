/*
 * Names a merchant and a list of CsMtOrder entries, with plain accessors and a readable toString.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsIgnoreMtOrderRequest {
	public Long merchantId;
	public List<CsMtOrder> ignoreOrders;

	public List<CsMtOrder> getIgnoreOrders() {
		return ignoreOrders;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setIgnoreOrders(List<CsMtOrder> ignoreOrders) {
		this.ignoreOrders = ignoreOrders;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	@Override
	public String toString() {
		// Labels the id as merchant rather than merchantId, and the list's own toString supplies
		// its text, e.g. CsIgnoreMtOrderRequest{merchant=5, ignoreOrders=null} when no list is
		// set.
		return "CsIgnoreMtOrderRequest{" +
				"merchant=" + merchantId +
				", ignoreOrders=" + ignoreOrders +
				'}';
	}
}
