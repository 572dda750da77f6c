/*
 * Holds a list of deliverer users with a start index and a more-results flag, and each setter
 * stores the given reference without checks.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetResidentDeliverListResponse extends AbstractActionResponse {

	public List<CsDeliverUser> delivers;
	public Integer startIndex;
	public Boolean hasMore;
	
	public List<CsDeliverUser> getDelivers() {
		return delivers;
	}

	public Integer getStartIndex() {
		return startIndex;
	}
	
	public Boolean getHasMore() {
		return hasMore;
	}

	public void setDelivers(List<CsDeliverUser> dilevers) {
		this.delivers = dilevers;
	}
	
	public void setStartIndex(Integer startIndex) {
		this.startIndex = startIndex;
	}

	
	/**
	 * hasMore stays null until set, so a caller reading it as a boolean needs a null check first.
	 */
	public void setHasMore(Boolean hasMore) {
		this.hasMore = hasMore;
	}
	
}
