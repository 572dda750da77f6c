/*
 * Action response holding a list of CsBaskOrderTag entries. The list is read through gets() or the
 * public field and written through setCsBaskOrderTags.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsSearchBaskOrderTopicResponse extends AbstractActionResponse {
	public List<CsBaskOrderTag> csBaskOrderTags;

	public List<CsBaskOrderTag> gets() {
		return csBaskOrderTags;
	}

	public void setCsBaskOrderTags(List<CsBaskOrderTag> CsBaskOrderTagRls) {
		this.csBaskOrderTags = CsBaskOrderTagRls;
	}

}
