/*
 * Request carrying a merchantId and a map from Long keys to Integer values.
 */
package com.fennetor.protocol;

import java.util.Map;

public class CsProductStockManageRequest {

	public Long merchantId;
	/**
	 * A map holds one value per key, so when the same id is put twice only the last value remains.
	 */
	public Map<Long,Integer> stocks;
	
	public Long getMerchantId() {
		return merchantId;
	}
	
	public Map<Long, Integer> getStocks() {
		return stocks;
	}
	
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	
	public void setStocks(Map<Long, Integer> stocks) {
		this.stocks = stocks;
	}
	
}
