/*
 * Request for a recharge order carrying the user and merchant ids, the chosen rechargeItemId, two
 * Double amounts, a payWay code, an activity type and id, wxPayParams and a deliverId. Every field
 * is boxed or a reference, so any field left unset is null.
 */
package com.fennetor.protocol;

public class CsRechargeOrderRequest {

	public Long userId;
	public Integer rechargeItemId;
	/**
	 * rechargeMoney and usableMoney are sent as given alongside rechargeItemId; nothing here
	 * compares them with the amounts on the matching CsRechargeItem.
	 */
	public Double rechargeMoney;
	public Double usableMoney;
	public Byte payWay;
	/**
	 * activityType and activityId are separate boxed fields, so either one may be null without the
	 * other.
	 */
	public Byte activityType;
	public Integer activityId;
	public Long merchantId;
	public String wxPayParams = null;
	/**
	 * deliverId is a boxed Integer here, unlike the int deliverId in
	 * CsQuickDeliverWithdrawMoneyRequest, so an absent value stays null instead of becoming 0.
	 */
	public Integer deliverId;
	
	public Integer getActivityId() {
		return activityId;
	}
	
	public Byte getActivityType() {
		return activityType;
	}
	
	public Integer getDeliverId() {
		return deliverId;
	}
	
	public Long getMerchantId() {
		return merchantId;
	}
	
	public Byte getPayWay() {
		return payWay;
	}
	
	public Integer getRechargeItemId() {
		return rechargeItemId;
	}
	
	public Double getRechargeMoney() {
		return rechargeMoney;
	}
	public Double getUsableMoney() {
		return usableMoney;
	}
	
	public Long getUserId() {
		return userId;
	}
	
	public String getWxPayParams() {
		return wxPayParams;
	}
	
	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}
	
	public void setActivityType(Byte activityType) {
		this.activityType = activityType;
	}
	
	public void setDeliverId(Integer deliverId) {
		this.deliverId = deliverId;
	}
	
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	
	public void setPayWay(Byte payWay) {
		this.payWay = payWay;
	}
	
	public void setRechargeItemId(Integer rechargeItemId) {
		this.rechargeItemId = rechargeItemId;
	}
	
	public void setRechargeMoney(Double rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}
	
	public void setUsableMoney(Double usableMoney) {
		this.usableMoney = usableMoney;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
	public void setWxPayParams(String wxPayParams) {
		this.wxPayParams = wxPayParams;
	}
	
}
