/*
 * Sign-in request that pairs an account id with a CsSignGift, both null until set. This accountId
 * is a Long, while the one in CsSeckillPurchaseRequest is an Integer.
 */
package com.fennetor.protocol;

public class CsSignInRequest {
	public Long accountId = null;
	public CsSignGift signGift = null;

	public Long getAccountId() {
		return accountId;
	}

	public CsSignGift getSignGift() {
		return signGift;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public void setSignGift(CsSignGift signGift) {
		this.signGift = signGift;
	}

}
