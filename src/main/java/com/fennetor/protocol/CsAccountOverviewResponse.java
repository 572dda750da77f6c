/*
 * Response holding a deliverer's account summary: income, rewards, outcome, withdrawn and
 * remaining amounts, plus flags and texts that steer quick and monthly withdrawal. Every number
 * field starts at 0 and every Boolean at false, so a value the filler never sets still reads as
 * zero or off rather than null. The class is a plain holder with a getter and setter for each
 * instance field, and nothing here computes or checks the figures.
 */
package com.fennetor.protocol;

public class CsAccountOverviewResponse extends AbstractActionResponse {

	/**
	 * Most amounts are float, which keeps about seven significant digits, so 123456.78 is stored
	 * and read back as 123456.78125.
	 */
	public float deliverFeeIncomeOffline = 0;
	public float deliverFeeIncomeOnline = 0;
	public float deliverRewardIncome = 0;
	public float deliverOutcome = 0;
	public float deliverWithdrawMoney = 0;
	public float deliverRemainMoney = 0;
	public float deliverRemainSalary = 0;	// -- 待发工资
	public float deliverRemainOutcome = 0;	// -- 代垫金额
	public float deliverInviteReward = 0;	// -- 招商和邀请奖励
	public float orderCorrectReward = 0;	// -- 配送正确率奖励
	public float productCorrectReward = 0;	// -- 爆单正确率奖励
	public float paidanReward = 0;			// -- 派单奖
	/**
	 * money alone is double; arithmetic that mixes it with the float fields widens them to double
	 * and shows their float rounding, so 0.1f becomes 0.10000000149011612.
	 */
	public double money = 0;				// 钱包剩余金额
	/**
	 * IsAlertWithdrawSelection starts with a capital I, unlike its neighbours, yet its accessors
	 * are getIsAlertWithdrawSelection and setIsAlertWithdrawSelection.
	 */
	public Boolean IsAlertWithdrawSelection = false;
	/**
	 * The boxed Booleans start false, but their setters accept null, so a reader should allow for
	 * null after a set.
	 */
	public Boolean isSupportQuickWithdraw = false;
	
	/**
	 * The quick-withdraw amount and its service fee are separate fields, and nothing here derives
	 * one from the other.
	 */
	public float quickWithdrawMoney = 0;
	public float quickWithdrawServiceFee = 0;

	/**
	 * quickWithdrawDesc and the protocol URL have no initializer and stay null until set.
	 */
	public String quickWithdrawDesc;
	public String quickWithdrawServiceProtocolUrl;
	public Boolean isMonthWithdrawDeliver = false;
	public Boolean isNeedPopMonthWithdrawDialog = false;

	/**
	 * These two notices default to the empty string, so String methods can be called on them
	 * without a null check unless a setter has passed null.
	 */
	public String openMonthWithdrawNotice = "";
	public String cancelMonthWithdrawNotice = "";
	
	/**
	 * Status codes 0 to 3, held as static Byte values shared by every instance rather than as
	 * per-response state.
	 */
	public static Byte CMBC_ACCOUNT_STATUS_ID_CARD_UPLOADED = 0;
	public static Byte CMBC_ACCOUNT_STATUS_SUBMITED = 1;
	public static Byte CMBC_ACCOUNT_STATUS_OPEN_SUCCESS = 2;
	public static Byte CMBC_ACCOUNT_STATUS_SIGNED = 3;


	
	/**
	 * Getters run in alphabetical order, not field order, and each returns its field unchanged.
	 */
	public String getCancelMonthWithdrawNotice() {
		return cancelMonthWithdrawNotice;
	}
	public float getDeliverFeeIncomeOffline() {
		return deliverFeeIncomeOffline;
	}
	public float getDeliverFeeIncomeOnline() {
		return deliverFeeIncomeOnline;
	}
	public float getDeliverInviteReward() {
		return deliverInviteReward;
	}
	public float getDeliverOutcome() {
		return deliverOutcome;
	}
	public float getDeliverRemainMoney() {
		return deliverRemainMoney;
	}
	public float getDeliverRemainOutcome() {
		return deliverRemainOutcome;
	}
	public float getDeliverRemainSalary() {
		return deliverRemainSalary;
	}
	public float getDeliverRewardIncome() {
		return deliverRewardIncome;
	}
	public float getDeliverWithdrawMoney() {
		return deliverWithdrawMoney;
	}
	/**
	 * Reads the capitalised IsAlertWithdrawSelection field.
	 */
	public Boolean getIsAlertWithdrawSelection() {
		return IsAlertWithdrawSelection;
	}
	public Boolean getIsMonthWithdrawDeliver() {
		return isMonthWithdrawDeliver;
	}
	public Boolean getIsNeedPopMonthWithdrawDialog() {
		return isNeedPopMonthWithdrawDialog;
	}
	public Boolean getIsSupportQuickWithdraw() {
		return isSupportQuickWithdraw;
	}
	public double getMoney() {
		return money;
	}
	public String getOpenMonthWithdrawNotice() {
		return openMonthWithdrawNotice;
	}
	public float getOrderCorrectReward() {
		return orderCorrectReward;
	}
	public float getPaidanReward() {
		return paidanReward;
	}
	public float getProductCorrectReward() {
		return productCorrectReward;
	}
	public String getQuickWithdrawDesc() {
		return quickWithdrawDesc;
	}
	public float getQuickWithdrawMoney() {
		return quickWithdrawMoney;
	}
	public float getQuickWithdrawServiceFee() {
		return quickWithdrawServiceFee;
	}
	public String getQuickWithdrawServiceProtocolUrl() {
		return quickWithdrawServiceProtocolUrl;
	}
	public void setCancelMonthWithdrawNotice(String cancelMonthWithdrawNotice) {
		this.cancelMonthWithdrawNotice = cancelMonthWithdrawNotice;
	}
	public void setDeliverFeeIncomeOffline(float deliverFeeIncomeOffline) {
		this.deliverFeeIncomeOffline = deliverFeeIncomeOffline;
	}
	public void setDeliverFeeIncomeOnline(float deliverFeeIncomeOnline) {
		this.deliverFeeIncomeOnline = deliverFeeIncomeOnline;
	}
	public void setDeliverInviteReward(float deliverInviteReward) {
		this.deliverInviteReward = deliverInviteReward;
	}
	public void setDeliverOutcome(float deliverOutcome) {
		this.deliverOutcome = deliverOutcome;
	}
	public void setDeliverRemainMoney(float deliverRemainMoney) {
		this.deliverRemainMoney = deliverRemainMoney;
	}
	public void setDeliverRemainOutcome(float deliverRemainOutcome) {
		this.deliverRemainOutcome = deliverRemainOutcome;
	}
	public void setDeliverRemainSalary(float deliverRemainSalary) {
		this.deliverRemainSalary = deliverRemainSalary;
	}
	public void setDeliverRewardIncome(float deliverRewardIncome) {
		this.deliverRewardIncome = deliverRewardIncome;
	}
	public void setDeliverWithdrawMoney(float deliverWithdrawMoney) {
		this.deliverWithdrawMoney = deliverWithdrawMoney;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, so the assignment
	 * reaches the field without a this. qualifier.
	 */
	public void setIsAlertWithdrawSelection(Boolean isAlertWithdrawSelection) {
		IsAlertWithdrawSelection = isAlertWithdrawSelection;
	}
	public void setIsMonthWithdrawDeliver(Boolean isMonthWithdrawDeliver) {
		this.isMonthWithdrawDeliver = isMonthWithdrawDeliver;
	}
	public void setIsNeedPopMonthWithdrawDialog(Boolean isNeedPopMonthWithdrawDialog) {
		this.isNeedPopMonthWithdrawDialog = isNeedPopMonthWithdrawDialog;
	}
	public void setIsSupportQuickWithdraw(Boolean isSupportQuickWithdraw) {
		this.isSupportQuickWithdraw = isSupportQuickWithdraw;
	}
	/**
	 * Takes a double, matching money, while every other amount setter takes a float.
	 */
	public void setMoney(double money) {
		this.money = money;
	}
	public void setOpenMonthWithdrawNotice(String openMonthWithdrawNotice) {
		this.openMonthWithdrawNotice = openMonthWithdrawNotice;
	}
	public void setOrderCorrectReward(float orderCorrectReward) {
		this.orderCorrectReward = orderCorrectReward;
	}
	public void setPaidanReward(float paidanReward) {
		this.paidanReward = paidanReward;
	}
	public void setProductCorrectReward(float productCorrectReward) {
		this.productCorrectReward = productCorrectReward;
	}
	public void setQuickWithdrawDesc(String quickWithdrawDesc) {
		this.quickWithdrawDesc = quickWithdrawDesc;
	}
	public void setQuickWithdrawMoney(float quickWithdrawMoney) {
		this.quickWithdrawMoney = quickWithdrawMoney;
	}
	public void setQuickWithdrawServiceFee(float quickWithdrawServiceFee) {
		this.quickWithdrawServiceFee = quickWithdrawServiceFee;
	}
	public void setQuickWithdrawServiceProtocolUrl(
			String quickWithdrawServiceProtocolUrl) {
		this.quickWithdrawServiceProtocolUrl = quickWithdrawServiceProtocolUrl;
	}
	
	
}
