/*
 * Response holding a Boolean on flag and an Integer threshold, both null until set, with setters
 * that return this so the values can be set in one chained call.
 */
package com.fennetor.protocol;

public class CsMerchantBalanceNotifyQueryResponse extends AbstractActionResponse {
	public Boolean on;
	public Integer threshold;

	public Boolean getOn() {
		return on;
	}

	public Integer getThreshold() {
		return threshold;
	}

	public CsMerchantBalanceNotifyQueryResponse setOn(Boolean on) {
		this.on = on;
		return this;
	}

	public CsMerchantBalanceNotifyQueryResponse setThreshold(Integer threshold) {
		this.threshold = threshold;
		return this;
	}
    
}
