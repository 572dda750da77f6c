/*
 * Wraps one community object to create; it is null until set.
 */
package com.fennetor.protocol;

public class CsCommunityCreateRequest {

	public CsCommunity community;

	public CsCommunity getCommunity() {
		return community;
	}

	public void setCommunity(CsCommunity community) {
		this.community = community;
	}
	
}
