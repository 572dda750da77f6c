/*
 * Wraps a list of orders to purchase; the explicit null initializer matches the field default.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * 商家电子商务购买交付需求
 */
public class CsCommercePurchaseRequest {
	public List<CsOrder> orders = null;

	public List<CsOrder> getOrders() {
		return orders;
	}

	public void setOrders(List<CsOrder> orders) {
		this.orders = orders;
	}
	
}
