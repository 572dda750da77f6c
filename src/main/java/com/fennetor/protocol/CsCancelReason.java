/*
 * Pairs a cancellation reason with a tip message as two public Strings with plain accessors, both
 * null until set.
 */
package com.fennetor.protocol;

public class CsCancelReason {
	public String reason;
	public String tipMessage;
	
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getTipMessage() {
		return tipMessage;
	}
	public void setTipMessage(String tipMessage) {
		this.tipMessage = tipMessage;
	}
	
	
}
