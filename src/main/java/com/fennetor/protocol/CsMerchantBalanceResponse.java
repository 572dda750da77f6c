/*
 * Response holding a set of Double amounts plus a bank account string and an isNeedVertify flag,
 * each exposed both as a public field and through a void getter and setter pair. The fields are
 * declared in three groups among the accessors, but every value is independent. Nothing here
 * computes one amount from another, so whoever fills the response must keep related totals
 * consistent with each other.
 */
package com.fennetor.protocol;

public class CsMerchantBalanceResponse extends AbstractActionResponse {
	/**
	 * The Double fields start as null, so a line such as double d = r.getWithdraw() throws
	 * NullPointerException while the value is unset.
	 */
	public Double banlance;
	public Double withdraw;
	public Double totalReward;
	public String bankAccount;
	/**
	 * Unlike the other fields, this one starts as false instead of null, so unboxing
	 * getIsNeedVertify() does not throw unless setIsNeedVertify(null) was called.
	 */
	public Boolean isNeedVertify=false;
	public Double getTotalRechargeMoney() {
		return totalRechargeMoney;
	}

	public void setTotalRechargeMoney(Double totalRechargeMoney) {
		this.totalRechargeMoney = totalRechargeMoney;
	}

	public Double getTotalOutcome() {
		return totalOutcome;
	}

	public void setTotalOutcome(Double totalOutcome) {
		this.totalOutcome = totalOutcome;
	}

	public Double getRemainRechargeMoney() {
		return remainRechargeMoney;
	}

	public void setRemainRechargeMoney(Double remainRechargeMoney) {
		this.remainRechargeMoney = remainRechargeMoney;
	}

	public  Double totalRechargeMoney;
	public Double totalOutcome;
	public Double remainRechargeMoney;
	
	public Double getTotalRechargePayMoney() {
		return totalRechargePayMoney;
	}

	public void setTotalRechargePayMoney(Double totalRechargePayMoney) {
		this.totalRechargePayMoney = totalRechargePayMoney;
	}

	public Double getTotalRechargeRewardMoney() {
		return totalRechargeRewardMoney;
	}

	public void setTotalRechargeRewardMoney(Double totalRechargeRewardMoney) {
		this.totalRechargeRewardMoney = totalRechargeRewardMoney;
	}

	public Double totalRechargePayMoney;
	public Double totalRechargeRewardMoney;

	public String getBankAccount() {
		return bankAccount;
	}

	public Double getBanlance() {
		return banlance;
	}

	public Boolean getIsNeedVertify() {
		return isNeedVertify;
	}

	public Double getTotalReward() {
		return totalReward;
	}

	public Double getWithdraw() {
		return withdraw;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public void setBanlance(Double banlance) {
		this.banlance = banlance;
	}

	public void setIsNeedVertify(Boolean isNeedVertify) {
		this.isNeedVertify = isNeedVertify;
	}
	public void setTotalReward(Double totalReward) {
		this.totalReward = totalReward;
	}

	public void setWithdraw(Double withdraw) {
		this.withdraw = withdraw;
	}
    
}
