/*
 * Request carrying one Boolean on flag; its setter returns this so it can be chained right after
 * construction.
 */
package com.fennetor.protocol;

public class CsMerchantBalanceNotifySwitchRequest {
	public Boolean on;

	public Boolean getOn() {
		return on;
	}

	public CsMerchantBalanceNotifySwitchRequest setOn(Boolean on) {
		this.on = on;
		return this;
	}
    
}
