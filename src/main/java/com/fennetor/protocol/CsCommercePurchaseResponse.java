/*
 * Returns a single money amount, which stays null until set.
 */
package com.fennetor.protocol;

/**
 * 商家商城下单返回
 */
public class CsCommercePurchaseResponse extends AbstractActionResponse {
	public Double money = null;

	public Double getMoney() {
		return money;
	}

	public void setMoney(Double money) {
		this.money = money;
	}
}
