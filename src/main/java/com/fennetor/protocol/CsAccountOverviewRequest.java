/*
 * Request holding one deliverId, a primitive int that reads 0 when never set.
 */
package com.fennetor.protocol;

public class CsAccountOverviewRequest {

	public int deliverId;

	public int getDeliverId() {
		return deliverId;
	}

	public void setDeliverId(int deliverId) {
		this.deliverId = deliverId;
	}
	
	
}
