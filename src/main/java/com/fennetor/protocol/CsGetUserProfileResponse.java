/*
 * Carries a user profile result: a CsUser, a CsDeliverUser, a list of extra order info strings, a
 * list of topics and five URL strings. It also defines three Byte status constants with the values
 * 1, 2 and 3. No field or method here uses those constants, and nothing checks that any value lies
 * among them; the getters and setters only read and assign.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetUserProfileResponse extends AbstractActionResponse {
	
	/**
	 * These are boxed Byte constants, so compare them to another Byte with equals rather than ==,
	 * because a Byte made with new Byte(...) is a distinct object even when its value matches.
	 */
	public static final Byte STATUS_AUTO_CER_RECHARGED = 1;
	
	public static final Byte STATUS_AUTO_CER_EXAM_PASSED = 2;
	
	public static final Byte STATUS_AUTO_CER_DONE = 3;
	
	public CsUser user;
	
	public CsDeliverUser deliverUser;
	
	public List<String> extraOrderInfos;
	
	public List<CsTopic> topics;

	public String insuranceUrl;
	
	public String vipPrivilegeRuleUrl;
	
	public String upgradeVipLevelUrl;
	
	public String creditShopUrl;

	public String merchantUrl;

	public String getCreditShopUrl() {
		return creditShopUrl;
	}

	public CsDeliverUser getDeliverUser() {
		return deliverUser;
	}

	public List<String> getExtraOrderInfos() {
		return extraOrderInfos;
	}

	public String getInsuranceUrl() {
		return insuranceUrl;
	}

	public String getMerchantUrl() {
		return merchantUrl;
	}

	public List<CsTopic> getTopics() {
		return topics;
	}

	public String getUpgradeVipLevelUrl() {
		return upgradeVipLevelUrl;
	}

	public CsUser getUser() {
		return user;
	}

	public String getVipPrivilegeRuleUrl() {
		return vipPrivilegeRuleUrl;
	}

	public void setCreditShopUrl(String creditShopUrl) {
		this.creditShopUrl = creditShopUrl;
	}

	public void setDeliverUser(CsDeliverUser deliverUser) {
		this.deliverUser = deliverUser;
	}

	public void setExtraOrderInfos(List<String> extraOrderInfos) {
		this.extraOrderInfos = extraOrderInfos;
	}

	public void setInsuranceUrl(String insuranceUrl) {
		this.insuranceUrl = insuranceUrl;
	}

	public void setMerchantUrl(String merchantUrl) {
		this.merchantUrl = merchantUrl;
	}

	public void setTopics(List<CsTopic> topics) {
		this.topics = topics;
	}

	public void setUpgradeVipLevelUrl(String upgradeVipLevelUrl) {
		this.upgradeVipLevelUrl = upgradeVipLevelUrl;
	}

	public void setUser(CsUser user) {
		this.user = user;
	}

	public void setVipPrivilegeRuleUrl(String vipPrivilegeRuleUrl) {
		this.vipPrivilegeRuleUrl = vipPrivilegeRuleUrl;
	}

}
