/*
 * Request wrapping one CsOrderTrack as a nested object, null until set.
 */
package com.fennetor.protocol;

public class CsAddOrderTrackRequest {

	public CsOrderTrack orderTrack;

	public CsOrderTrack getOrderTrack() {
		return orderTrack;
	}

	public void setOrderTrack(CsOrderTrack orderTrack) {
		this.orderTrack = orderTrack;
	}
	
	
}
