/*
 * Carries one order's customer, payment and amount data as public fields, each also reachable
 * through a getter/setter pair so bean-style code can read or fill it. The one derived value is
 * getRealOrderMoney, which subtracts offsetMoney from money on every call; nothing stores the
 * result, so it always reflects the two current field values. needThirdPay has a setter but no
 * getter, so readers that go only through getters do not see it.
 */
package com.welrotra.bean;

public class H5PinTuanOrder {
	/**
	 * Primitive long, so an unset id reads 0, whereas the other id fields are Long and read null
	 * until set.
	 */
	public long id;
	public Long customerId;
	public String customerName;
	public String customerPhone;
	public String comment;
	public Long createTime;
	public Long customerAccountId;
	public Byte payWay;
	/**
	 * The amounts are primitive doubles defaulting to 0.0, so an unset amount cannot be told apart
	 * from a real zero.
	 */
	public double money;
	public double payFee;
	public double offsetMoney;
	public double deliverFee;
	public Byte type;
	public Long pintuanOrderId;
	
	public String paySubject;
	public String payDescription;
	public boolean needThirdPay;
	
	public String getComment() {
		return comment;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public Long getCustomerAccountId() {
		return customerAccountId;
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
	public double getDeliverFee() {
		return deliverFee;
	}
	public long getId() {
		return id;
	}
	public double getMoney() {
		return money;
	}
	public double getOffsetMoney() {
		return offsetMoney;
	}
	public String getPayDescription() {
		return payDescription;
	}
	public double getPayFee() {
		return payFee;
	}
	public String getPaySubject() {
		return paySubject;
	}
	public Byte getPayWay() {
		return payWay;
	}
	public Long getPintuanOrderId() {
		return pintuanOrderId;
	}
	/**
	 * No clamping: money 30.0 with offsetMoney 5.0 gives 25.0, and an offset above money gives a
	 * negative result; double arithmetic can also leave binary residue, e.g. 0.3 minus 0.1 yields
	 * 0.19999999999999998.
	 */
	public double getRealOrderMoney(){
		return money-offsetMoney;
	}
	public Byte getType() {
		return type;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public void setCustomerAccountId(Long customerAccountId) {
		this.customerAccountId = customerAccountId;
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
	public void setDeliverFee(double deliverFee) {
		this.deliverFee = deliverFee;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setMoney(double money) {
		this.money = money;
	}
	public void setNeedThirdPay(boolean needThirdPay) {
		this.needThirdPay = needThirdPay;
	}
	public void setOffsetMoney(double offsetMoney) {
		this.offsetMoney = offsetMoney;
	}
	public void setPayDescription(String payDescription) {
		this.payDescription = payDescription;
	}
	public void setPayFee(double payFee) {
		this.payFee = payFee;
	}
	public void setPaySubject(String paySubject) {
		this.paySubject = paySubject;
	}
	public void setPayWay(Byte payWay) {
		this.payWay = payWay;
	}
	public void setPintuanOrderId(Long pintuanOrderId) {
		this.pintuanOrderId = pintuanOrderId;
	}
	public void setType(Byte type) {
		this.type = type;
	}
	

}
