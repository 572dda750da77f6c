/*
 * Request wrapping one CsScalperMessage, exposed both as a public field and through a getter and
 * setter pair.
 */
package com.fennetor.protocol;

public class CsAddScalperMessageRequest {

	public CsScalperMessage scalperMessage;

	public CsScalperMessage getScalperMessage() {
		return scalperMessage;
	}

	public void setScalperMessage(CsScalperMessage scalperMessage) {
		this.scalperMessage = scalperMessage;
	}
	
	
}
