/*
 * Returns a batch of CsUser results together with startIndex and hasMore. All three stay null
 * until set, and because hasMore is a Boolean, unboxing an unset value throws
 * NullPointerException.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsUserSearchResponse extends AbstractActionResponse {

    public Long startIndex;

    public Boolean hasMore;

    public List<CsUser> users;
    
    public Boolean getHasMore() {
		return hasMore;
	}

	public void setHasMore(Boolean hasMore) {
		this.hasMore = hasMore;
	}
	
	public Long getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(Long startIndex) {
		this.startIndex = startIndex;
	}

    public List<CsUser> getUsers() {
        return users;
    }

    public void setUsers(List<CsUser> users) {
        this.users = users;
    }
}
