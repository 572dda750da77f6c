/*
 * Response holding a list of CsMerchantMineDeliver entries; the field is declared after its
 * accessors and has no initializer, so it starts as null.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsMerchantMineDeliverResponse extends AbstractActionResponse {

	public List<CsMerchantMineDeliver> getCsMerchantMineDelivers() {
		return csMerchantMineDelivers;
	}

	public void setCsMerchantMineDelivers(
			List<CsMerchantMineDeliver> csMerchantMineDelivers) {
		this.csMerchantMineDelivers = csMerchantMineDelivers;
	}

	public List<CsMerchantMineDeliver> csMerchantMineDelivers;
	
}
