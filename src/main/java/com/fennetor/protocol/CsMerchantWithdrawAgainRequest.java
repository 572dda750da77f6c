/*
 * Request naming an entry by its Integer merchantWithdrawId together with a Long merchantId; both
 * start as null and the setters store them unchanged.
 */
package com.fennetor.protocol;

public class CsMerchantWithdrawAgainRequest {
	public Integer merchantWithdrawId=null;
	public Long merchantId=null;

	public Long getMerchantId() {
		return merchantId;
	}

	public Integer getMerchantWithdrawId() {
		return merchantWithdrawId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantWithdrawId(Integer merchantWithdrawId) {
		this.merchantWithdrawId = merchantWithdrawId;
	}
    
}
