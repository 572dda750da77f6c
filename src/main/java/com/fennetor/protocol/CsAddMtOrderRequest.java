/*
 * Request holding a merchantId and a list of CsMtOrder entries, with getTotalMoney summing the
 * entries' totals.
 */
package com.fennetor.protocol;

import java.math.BigDecimal;
import java.util.List;

public class CsAddMtOrderRequest {

	public Long merchantId;
	
	public List<CsMtOrder> orderList;

	public Long getMerchantId() {
		return merchantId;
	}

	public List<CsMtOrder> getOrderList() {
		return orderList;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setOrderList(List<CsMtOrder> orderList) {
		this.orderList = orderList;
	}
	
	/**
	 * Adds each order's getTotalMoney in BigDecimal and converts the sum to double at the end. A
	 * null or empty list gives 0, and a null entry throws NullPointerException. For example,
	 * orders of 10.5 and 4.25 give 14.75.
	 */
	public double getTotalMoney() {
		if (orderList == null) {
			return 0;
		}
		BigDecimal totalMoney = new BigDecimal(0);
		for (CsMtOrder each : orderList) {
			BigDecimal money = new BigDecimal(each.getTotalMoney());
			totalMoney = totalMoney.add(money);
		}
		return totalMoney.doubleValue();
	}
	
	

}
