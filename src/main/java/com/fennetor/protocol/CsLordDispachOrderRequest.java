/*
 * Holds one dispatch instruction as public fields with getters and setters: the order, the
 * deliverer it goes to and a money amount. money is a Double, so it is binary floating point and
 * stays null until set.
 */
package com.fennetor.protocol;

public class CsLordDispachOrderRequest {
    public Integer deliverId;
	public Double money;
	public Long orderId;

	public Integer getDeliverId() {
		return deliverId;
	}

	public Double getMoney() {
		return money;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setDeliverId(Integer deliverId) {
		this.deliverId = deliverId;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
}
