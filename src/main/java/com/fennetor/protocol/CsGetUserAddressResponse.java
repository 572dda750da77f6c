/*
 * Holds a list of user addresses with a start index and a more-results flag, each stored as given
 * by its setter.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetUserAddressResponse extends AbstractActionResponse {

	public List<CsUserAddress> addresses;
	public Integer startIndex;
	/**
	 * Null until set; the boxed Boolean lets a reader tell unset apart from false.
	 */
	public Boolean hasMore;

	public List<CsUserAddress> getAddresses() {
		return addresses;
	}

	public Boolean getHasMore() {
		return hasMore;
	}

	public Integer getStartIndex() {
		return startIndex;
	}

	public void setAddresses(List<CsUserAddress> addresses) {
		this.addresses = addresses;
	}

	public void setHasMore(Boolean hasMore) {
		this.hasMore = hasMore;
	}

	public void setStartIndex(Integer startIndex) {
		this.startIndex = startIndex;
	}

}
