/*
 * Request binding an invite code string to a deliverId; deliverId is a primitive int, so an
 * omitted id reads as 0.
 */
package com.fennetor.protocol;

public class CsAddInviteCodeRequest {

	public int deliverId;
	public String inviteCode;
	public int getDeliverId() {
		return deliverId;
	}
	public String getInviteCode() {
		return inviteCode;
	}
	public void setDeliverId(int deliverId) {
		this.deliverId = deliverId;
	}
	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}
	
	
}
