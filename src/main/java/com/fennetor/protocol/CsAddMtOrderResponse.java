/*
 * Response with a message string and the ids of orders that succeeded; it does not extend
 * AbstractActionResponse, so it carries only these two fields.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsAddMtOrderResponse {

	public String message;
	public List<Long> successOrders;
	public String getMessage() {
		return message;
	}
	public List<Long> getSuccessOrders() {
		return successOrders;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setSuccessOrders(List<Long> successOrders) {
		this.successOrders = successOrders;
	}
	
	
}
