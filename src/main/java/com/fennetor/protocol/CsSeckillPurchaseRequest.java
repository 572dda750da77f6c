/*
 * Purchase request that combines the buying account id, a pay-way code, the CsBuyBargainOrder
 * being bought and an optional wxPayParams string. All fields are public and start null.
 */
package com.fennetor.protocol;

public class CsSeckillPurchaseRequest {
	public Integer accountId;
	/**
	 * destPayWay is a Byte code whose allowed values are not defined in this class.
	 */
	public Byte destPayWay;
	public CsBuyBargainOrder csBuyBargainOrder;
	public String wxPayParams = null;

	public Integer getAccountId() {
		return accountId;
	}

	public CsBuyBargainOrder getCsBuyBargainOrder() {
		return csBuyBargainOrder;
	}

	public Byte getDestPayWay() {
		return destPayWay;
	}

	public String getWxPayParams() {
		return wxPayParams;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	public void setCsBuyBargainOrder(CsBuyBargainOrder csBuyBargainOrder) {
		this.csBuyBargainOrder = csBuyBargainOrder;
	}

	public void setDestPayWay(Byte destPayWay) {
		this.destPayWay = destPayWay;
	}

	public void setWxPayParams(String wxPayParams) {
		this.wxPayParams = wxPayParams;
	}

}
