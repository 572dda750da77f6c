/*
 * Request carrying a deliverId and an accountType code, with static constants for the two codes
 * listed in the field comment.
 */
package com.fennetor.protocol;

public class CsQuickDeliverWithdrawMoneyRequest {

	/**
	 * deliverId is a primitive int, so an unset value reads as 0 rather than null and cannot be
	 * told apart from an explicit 0.
	 */
	public int deliverId;//配送员id
	public Byte accountType;//提取账户类型，1招行,0银行卡
	

	/**
     * 账户类型--银行卡
     */
    public static Byte ACCOUNT_TYPE_BANK_CARD = 0;
    
    /**
     * 账户类型--招行
     */
    public static Byte ACCOUNT_TYPE_CMBC_ACCOUNT = 1;
	
	public Byte getAccountType() {
		return accountType;
	}
	
	public int getDeliverId() {
		return deliverId;
	}
	
	public void setAccountType(Byte accountType) {
		this.accountType = accountType;
	}
	
	public void setDeliverId(int deliverId) {
		this.deliverId = deliverId;
	}
}
