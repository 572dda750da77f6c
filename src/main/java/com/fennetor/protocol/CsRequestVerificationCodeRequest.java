/*
 * Request for a verification code. It names the phone number, the requesting App, the purpose as a
 * VerifyType and the channel as a VerifyWay, plus an optional merchant id. All five fields default
 * to null.
 */
package com.fennetor.protocol;

public class CsRequestVerificationCodeRequest {
	public String phoneNumber;
	public App app;
	public VerifyType type;
	public VerifyWay verifyWay;
	public Long merchantId;

	/**
	 * Only one purpose, Withdraw, is defined, so type is either Withdraw or null.
	 */
	public enum VerifyType {
		Withdraw
	}

	/**
	 * The channel is limited to SMS or Voice; an unset verifyWay stays null.
	 */
	public enum VerifyWay {
		SMS, Voice
	}

	public static enum App {
		Customer, Deliver, Merchant
	}

	public App getApp() {
		return app;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public VerifyType getType() {
		return type;
	}

	public VerifyWay getVerifyWay() {
		return verifyWay;
	}

	public void setApp(App app) {
		this.app = app;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setType(VerifyType type) {
		this.type = type;
	}

	public void setVerifyWay(VerifyWay verifyWay) {
		this.verifyWay = verifyWay;
	}
}
