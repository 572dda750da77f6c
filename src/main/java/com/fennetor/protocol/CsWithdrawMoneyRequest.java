/*
 * Withdrawal request with a deliverId and an amount; both are primitives, so unset values read as
 * 0 and 0.0f, never null.
 */
package com.fennetor.protocol;

/**
 * Desc: 提现接口
 */
public class CsWithdrawMoneyRequest {

	public int deliverId;
	public float money;
	
	public CsWithdrawMoneyRequest() {
	}

	public int getDeliverId() {
		return deliverId;
	}

	public float getMoney() {
		return money;
	}

	public void setDeliverId(int deliverId) {
		this.deliverId = deliverId;
	}

	public void setMoney(float money) {
		this.money = money;
	}
}
