/*
 * Holds the fields of a bargain-activity purchase in one plain data object: who pays and how, what
 * is bought and at what prices, which deductions apply, and where and to whom it is delivered.
 * Every field is public and boxed, so each starts as null. Each can be read or written directly or
 * through its matching accessor, and both paths touch the same field. The class holds no logic. It
 * neither checks nor derives any value, so callers own all consistency between the amounts.
 */
package com.fennetor.protocol;

/**
 * 砍价下单
 */
public class CsBuyBargainOrder{

	/**
	 *支付账户id
	 */
	public Integer accountId;
	/**
	 *支付money
	 */
	public Double accountMoney;
	/**
	 *活动id
	 */
	public Integer activityId;
	/**
	 *地址
	 */
	public String address;
	/**
	 *商品属性价格
	 */
	public Double attributePrice;
	/**
	 *折扣价
	 */
	public Double attributeRealPrice;
	/**
	 *支付方式
	 */
	public Integer channelId;
	/**
	 *评论内容
	 */
	public String comment;
	/**
	 *产品数量
	 */
	public Integer count;
	/**
	 *配送时间
	 */
	public String deliverTime;
	/**
	 *抵扣金额
	 */
	public Double offsetMoney;
	/**
	 *商品名称
	 */
	public String productName;
	/**
	 *省份
	 */
	public String province;
	/**
	 *收货人
	 */
	public String receiverName;
	/**
	 *收货人电话
	 */
	public String receiverPhone;
	/**
	 *红包
	 */
	public Integer redPackageId;
	/**
	 *红包金额
	 */
	public Double redPackageMoney;
	/**
	 *聊房id
	 */
	public Integer roomId;
	/**
	 *商家id
	 */
	public Long sellerUserId;
	/**
	 * 总金额
	 */
	public Double totalMoney;

	public Integer getAccountId() {
		return accountId;
	}

	public Double getAccountMoney() {
		return accountMoney;
	}

	public Integer getActivityId() {
		return activityId;
	}

	public String getAddress() {
		return address;
	}

	public Double getAttributePrice() {
		return attributePrice;
	}

	public Double getAttributeRealPrice() {
		return attributeRealPrice;
	}

	public Integer getChannelId() {
		return channelId;
	}

	public String getComment() {
		return comment;
	}

	/**
	 * Returns null when no count was set, so a caller that multiplies by it must handle that case
	 * before unboxing or a NullPointerException follows.
	 */
	public Integer getCount() {
		return count;
	}

	/**
	 * A free-form String; this class imposes or checks no date format.
	 */
	public String getDeliverTime() {
		return deliverTime;
	}

	public Double getOffsetMoney() {
		return offsetMoney;
	}

	public String getProductName() {
		return productName;
	}

	public String getProvince() {
		return province;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public String getReceiverPhone() {
		return receiverPhone;
	}

	public Integer getRedPackageId() {
		return redPackageId;
	}

	public Double getRedPackageMoney() {
		return redPackageMoney;
	}

	public Integer getRoomId() {
		return roomId;
	}

	/**
	 * The seller id is a Long while the other ids here are Integer, so it cannot be used in place
	 * of them without conversion.
	 */
	public Long getSellerUserId() {
		return sellerUserId;
	}

	/**
	 * Returns the stored total as it was set. It is not summed here from attributePrice, count,
	 * offsetMoney or redPackageMoney, so changing any of those leaves it untouched.
	 */
	public Double getTotalMoney() {
		return totalMoney;
	}

	/**
	 * Setters store the value as given, including null, with no range or sign check; a negative
	 * count or amount passes through unchanged.
	 */
	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	public void setAccountMoney(Double accountMoney) {
		this.accountMoney = accountMoney;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAttributePrice(Double attributePrice) {
		this.attributePrice = attributePrice;
	}

	public void setAttributeRealPrice(Double attributeRealPrice) {
		this.attributeRealPrice = attributeRealPrice;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setDeliverTime(String deliverTime) {
		this.deliverTime = deliverTime;
	}

	public void setOffsetMoney(Double offsetMoney) {
		this.offsetMoney = offsetMoney;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public void setReceiverPhone(String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}

	public void setRedPackageId(Integer redPackageId) {
		this.redPackageId = redPackageId;
	}

	public void setRedPackageMoney(Double redPackageMoney) {
		this.redPackageMoney = redPackageMoney;
	}

	public void setRoomId(Integer roomId) {
		this.roomId = roomId;
	}

	public void setSellerUserId(Long sellerUserId) {
		this.sellerUserId = sellerUserId;
	}

	public void setTotalMoney(Double totalMoney) {
		this.totalMoney = totalMoney;
	}


}
