/*
 * Request carrying one Integer threashold, null until set; setThreashold returns this so it can be
 * chained after construction.
 */
package com.fennetor.protocol;

public class CsMerchantBalanceThresholdSetRequest {
	public Integer threashold;

	public Integer getThreashold() {
		return threashold;
	}

	public CsMerchantBalanceThresholdSetRequest setThreashold(Integer threashold) {
		this.threashold = threashold;
		return this;
	}
    
}
