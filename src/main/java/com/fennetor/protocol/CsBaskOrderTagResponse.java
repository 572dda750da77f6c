/*
 * Returns a list of post tags inside an action response; the list may be null.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsBaskOrderTagResponse  extends AbstractActionResponse{
	public List<CsBaskOrderTag> tags;

	public List<CsBaskOrderTag> getTags() {
		return tags;
	}

	public void setTags(List<CsBaskOrderTag> tags) {
		this.tags = tags;
	}
}
