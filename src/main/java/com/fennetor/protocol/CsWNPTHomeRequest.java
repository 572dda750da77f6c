/*
 * Request for the home page, carrying only the accountId obtained on the previous call.
 */
package com.fennetor.protocol;

/**
 * 逆向拼团和逆向垫付首页接口
 */
public class CsWNPTHomeRequest {

	public Integer accountId; //上个次获取到的accountId
	
	public CsWNPTHomeRequest() {
	}

	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}
}
