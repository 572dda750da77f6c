/*
 * Request holder naming a merchant plus two lists, one of CsMtOrder objects and one of string
 * order ids. Each setter returns this, so calls can be chained, e.g. new
 * CsGetThirdOrdersRequest().setMerchantId(1L).setThirdOrderIds(ids).
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetThirdOrdersRequest {

	public Long merchantId;

	public List<CsMtOrder> mtOrders;

	public List<String> thirdOrderIds;

	public Long getMerchantId() {
		return merchantId;
	}

	public List<CsMtOrder> getMtOrders() {
		return mtOrders;
	}

	public List<String> getThirdOrderIds() {
		return thirdOrderIds;
	}

	public CsGetThirdOrdersRequest setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
		return this;
	}

	public CsGetThirdOrdersRequest setMtOrders(List<CsMtOrder> mtOrders) {
		this.mtOrders = mtOrders;
		return this;
	}

	public CsGetThirdOrdersRequest setThirdOrderIds(List<String> thirdOrderIds) {
		this.thirdOrderIds = thirdOrderIds;
		return this;
	}
}
