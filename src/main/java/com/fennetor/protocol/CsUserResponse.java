/*
 * Returns the result of a user-account action: an access token, plus the user, default address,
 * merchant and deliverer details, each null until set. This sits beside what
 * AbstractActionResponse carries, and assigning a field directly is the same as calling its
 * setter.
 */
package com.fennetor.protocol;

public class CsUserResponse extends AbstractActionResponse {
	public String accessToken; // 访问令牌
	public CsUser user; // 用户详情
	public CsUserAddress userAddress; // 用户默认地址
    public CsMerchant merchant;// 商家详情
    public CsDeliverUser deliverUser;// 配送详情
    public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public CsUser getUser() {
		return user;
	}

	public void setUser(CsUser user) {
		this.user = user;
	}

	public CsUserAddress getUserAddress() {
		return userAddress;
	}

	public void setUserAddress(CsUserAddress userAddress) {
		this.userAddress = userAddress;
	}

    public CsMerchant getMerchant() { return merchant; }
    public void setMerchant(CsMerchant merchant) { this.merchant = merchant; }

    public CsDeliverUser getDeliverUser() { return deliverUser; }
    public void setDeliverUser(CsDeliverUser deliverUser) { this.deliverUser = deliverUser; }
}
