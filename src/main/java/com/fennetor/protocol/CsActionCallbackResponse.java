/*
 * Response adding one tipMessage string, null until set, to the shared AbstractActionResponse
 * fields.
 */
package com.fennetor.protocol;

public class CsActionCallbackResponse extends AbstractActionResponse {

	public String tipMessage;

	public String getTipMessage() {
		return tipMessage;
	}

	public void setTipMessage(String tipMessage) {
		this.tipMessage = tipMessage;
	}
	
	
}
