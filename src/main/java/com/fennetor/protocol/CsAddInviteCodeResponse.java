/*
 * Response returning one CsDeliverUser, null until set, beside the shared AbstractActionResponse
 * fields.
 */
package com.fennetor.protocol;

public class CsAddInviteCodeResponse extends AbstractActionResponse {

	public CsDeliverUser deliverUser;

	public CsDeliverUser getDeliverUser() {
		return deliverUser;
	}

	public void setDeliverUser(CsDeliverUser deliverUser) {
		this.deliverUser = deliverUser;
	}
	
	
}
