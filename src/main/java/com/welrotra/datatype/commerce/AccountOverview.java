/*
 * Bundles an account's running totals, covering online and offline fee income, outcome, several
 * reward kinds, withdrawals and remaining balances, into one serializable value object. Every
 * amount starts at zero and is set independently through its setter; no method here sums, checks
 * or relates them, so any consistency between the remaining balances and the income figures rests
 * with whoever fills the object.
 */
package com.welrotra.datatype.commerce;

import java.io.Serializable;

public class AccountOverview implements Serializable {

    public static final long serialVersionUID = 1L;

    /**
     * These totals are float, which keeps about seven significant digits: 123456.78f is stored as
     * 123456.78125, so large sums lose cents.
     */
    public float feeIncomeOnline = 0f;

    public float feeIncomeOffline = 0f;

    public float outcome = 0f;

    public float rewardIncome = 0f;

    public float withdrawMoney = 0f;

    public float remainMoney = 0f;

    public float remainSalary = 0f;

    public float remainOutcome = 0f;
    
    public float inviteReward = 0f;
    
    public float productCorrectReward = 0f;
    
    public float paidanReward = 0f;
    
    /**
     * The only double here; combining it with the float fields widens them to double, which does
     * not restore precision lost when they were stored as float.
     */
    public double money = 0; 

    public float getFeeIncomeOffline() {
        return feeIncomeOffline;
    }

    public float getFeeIncomeOnline() {
        return feeIncomeOnline;
    }
    
    public float getInviteReward() {
        return inviteReward;
    }

    public double getMoney() {
        return money;
    }

    public float getOutcome() {
        return outcome;
    }

    public float getPaidanReward() {
        return paidanReward;
    }

    public float getProductCorrectReward() {
        return productCorrectReward;
    }

    public float getRemainMoney() {
        return remainMoney;
    }

    public float getRemainOutcome() {
        return remainOutcome;
    }

    public float getRemainSalary() {
        return remainSalary;
    }

    public float getRewardIncome() {
        return rewardIncome;
    }
    
    public float getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setFeeIncomeOffline(float feeIncomeOffline) {
        this.feeIncomeOffline = feeIncomeOffline;
    }

    public void setFeeIncomeOnline(float feeIncomeOnline) {
        this.feeIncomeOnline = feeIncomeOnline;
    }

    public void setInviteReward(float inviteReward) {
        this.inviteReward = inviteReward;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOutcome(float outcome) {
        this.outcome = outcome;
    }

    public void setPaidanReward(float paidanReward) {
        this.paidanReward = paidanReward;
    }

    public void setProductCorrectReward(float productCorrectReward) {
        this.productCorrectReward = productCorrectReward;
    }

    public void setRemainMoney(float remainMoney) {
        this.remainMoney = remainMoney;
    }

    public void setRemainOutcome(float remainOutcome) {
        this.remainOutcome = remainOutcome;
    }

    public void setRemainSalary(float remainSalary) {
        this.remainSalary = remainSalary;
    }

    public void setRewardIncome(float rewardIncome) {
        this.rewardIncome = rewardIncome;
    }
    
    public void setWithdrawMoney(float withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }
}
