/*
 * Holds one recharge option as an id, the amount paid, the amount made usable and a description,
 * with setters and getters and no logic linking the two amounts.
 */
package com.welrotra.datatype.commerce;

public class RechargeItem {
	/**
	 * Pay codes are 1, 2 and 5, not contiguous, and no field in this class stores a pay code.
	 */
	public static final byte PAY_ALI=1;//支付宝支付方式
	public static final byte PAY_WEIXIN=2;//微信支付方式
	public static final byte PAY_CMB=5;//招商银行支付方式
	public Integer id;
	public Double rechargeMoney;
	public Double usableMoney;
	public String description;
	public String getDescription() {
		return description;
	}
	public Integer getId() {
		return id;
	}
	public Double getRechargeMoney() {
		return rechargeMoney;
	}
	public Double getUsableMoney() {
		return usableMoney;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setRechargeMoney(Double rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}
	public void setUsableMoney(Double usableMoney) {
		this.usableMoney = usableMoney;
	}
	

}
