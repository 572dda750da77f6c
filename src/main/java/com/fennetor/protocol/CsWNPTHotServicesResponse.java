/*
 * Response for the hot-services request, holding one list of merchant service lists that is stored
 * and returned by reference and is null until set.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * 逆向首页底部热门服务的接口
 */
public class CsWNPTHotServicesResponse extends AbstractActionResponse {

	public List<CsMerchantServiceList> csMerchantServiceLists;

	public List<CsMerchantServiceList> getCsMerchantServiceLists() {
		return csMerchantServiceLists;
	}

	public void setCsMerchantServiceLists(List<CsMerchantServiceList> csMerchantServiceLists) {
		this.csMerchantServiceLists = csMerchantServiceLists;
	}
}
