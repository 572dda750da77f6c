/*
 * Request pairing a code string with a deliverId; deliverId is a boxed Integer, so it can be null,
 * unlike the int ids in other requests.
 */
package com.fennetor.protocol;

public class CsAddDeliverySiteOrderRequest {

	public String code;
	public Integer deliverId;
	public String getCode() {
		return code;
	}
	public Integer getDeliverId() {
		return deliverId;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setDeliverId(Integer deliverId) {
		this.deliverId = deliverId;
	}

}
