/*
 * Request pairing a merchantId with a count; both are boxed, so either can be null when it is not
 * supplied.
 */
package com.fennetor.protocol;

public class CsAddDeliverySiteCodeRequset {

	public Long merchantId;
	public Integer count;
	public Integer getCount() {
		return count;
	}
	public Long getMerchantId() {
		return merchantId;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	
	
}
