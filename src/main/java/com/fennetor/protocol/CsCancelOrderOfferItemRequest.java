/*
 * Names one offer item to cancel by order id, the item's own id and a deliver id. The order and
 * deliver ids are Long and the item id is Integer, all null until set and unchecked here.
 */
package com.fennetor.protocol;

public class CsCancelOrderOfferItemRequest {
	public Long orderId;
	public Integer orderOfferItemId;
	public Long deliverId;
	
	public Long getDeliverId() {
		return deliverId;
	}
	public void setDeliverId(Long deliverId) {
		this.deliverId = deliverId;
	}
	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public Integer getOrderOfferItemId() {
		return orderOfferItemId;
	}
	public void setOrderOfferItemId(Integer orderOfferItemId) {
		this.orderOfferItemId = orderOfferItemId;
	}
	
}
