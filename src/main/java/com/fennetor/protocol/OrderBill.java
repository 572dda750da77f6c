/*
 * One line of an order bill: item name, price, payment method and creation time. The price is kept
 * as a String, so no arithmetic or rounding happens here, and createTime is a nullable Long.
 */
package com.fennetor.protocol;

import java.io.Serializable;

/**
 * Desc:订单账单
 */
public class OrderBill implements Serializable {

	public String itemName;

	public String itemPrice;

	public String payWay;

	public Long createTime;

	public Long getCreateTime() {
		return createTime;
	}

	public String getItemName() {
		return itemName;
	}

	public String getItemPrice() {
		return itemPrice;
	}

	public String getPayWay() {
		return payWay;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemPrice(String itemPrice) {
		this.itemPrice = itemPrice;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}
}
