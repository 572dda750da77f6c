/*
 * Wraps one list of CsThirdOrder results, which is stored and returned as the same reference.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetThirdOrdersResponse {
	public List<CsThirdOrder> thirdOrders;

	public List<CsThirdOrder> getThirdOrders() {
		return thirdOrders;
	}

	public void setThirdOrders(List<CsThirdOrder> thirdOrders) {
		this.thirdOrders = thirdOrders;
	}
}
