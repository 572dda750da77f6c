/*
 * Holds one list of Long ids; toString prints it as, for example,
 * CsIgnoreMtOrderResponse{successOrders=[1, 2]}.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsIgnoreMtOrderResponse {

	public List<Long> successOrders;

	public List<Long> getSuccessOrders() {
		return successOrders;
	}

	public void setSuccessOrders(List<Long> successOrders) {
		this.successOrders = successOrders;
	}

	@Override
	public String toString() {
		return "CsIgnoreMtOrderResponse{" +
				"successOrders=" + successOrders +
				'}';
	}
}
