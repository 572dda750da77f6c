package com.fennetor.protocol;

import java.math.BigDecimal;

/**
 * A group-buy (拼团) order sent with CsPintuanPurchaseRequest; filled from the page's
 * com.welrotra.bean.H5PinTuanOrder.
 */
public class CsPintuanOrderDetail {
	public Integer id = null;
	public Long customerId = null;
	public String customerName = null;
	public String customerPhone = null;
	public Long createTime = null;
	public Integer customerAccountId = null;
	public Byte payWay = null;
	public BigDecimal money = null;
	public BigDecimal offsetMoney = null;
	public BigDecimal deliverFee = null;
	public Integer pintuanOrderId = null;

	public Integer getId() {
		return id;
	}
	public Long getCustomerId() {
		return customerId;
	}
	public String getCustomerName() {
		return customerName;
	}
	public String getCustomerPhone() {
		return customerPhone;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public Integer getCustomerAccountId() {
		return customerAccountId;
	}
	public Byte getPayWay() {
		return payWay;
	}
	public BigDecimal getMoney() {
		return money;
	}
	public BigDecimal getOffsetMoney() {
		return offsetMoney;
	}
	public BigDecimal getDeliverFee() {
		return deliverFee;
	}
	public Integer getPintuanOrderId() {
		return pintuanOrderId;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public void setCustomerAccountId(Integer customerAccountId) {
		this.customerAccountId = customerAccountId;
	}
	public void setPayWay(Byte payWay) {
		this.payWay = payWay;
	}
	public void setMoney(BigDecimal money) {
		this.money = money;
	}
	public void setOffsetMoney(BigDecimal offsetMoney) {
		this.offsetMoney = offsetMoney;
	}
	public void setDeliverFee(BigDecimal deliverFee) {
		this.deliverFee = deliverFee;
	}
	public void setPintuanOrderId(Integer pintuanOrderId) {
		this.pintuanOrderId = pintuanOrderId;
	}
}
