/*
 * Request carrying a vote on a product address, naming the deliverId and productAddressId involved
 * and whether the vote is praise or a downvote.
 */
package com.fennetor.protocol;

public class CsVoteProductAddressRequest {
	
	public static enum TYPE{
		PRAISE, // 点赞
		DEGRADATION // 踩
	}
	
	public Integer deliverId;
	public Integer productAddressId;
	/**
	 * Nothing here gives type a default, so it stays null until set.
	 */
	public TYPE type;
	public Integer getDeliverId() {
		return deliverId;
	}
	public Integer getProductAddressId() {
		return productAddressId;
	}
	public TYPE getType() {
		return type;
	}
	public void setDeliverId(Integer deliverId) {
		this.deliverId = deliverId;
	}
	public void setProductAddressId(Integer productAddressId) {
		this.productAddressId = productAddressId;
	}
	public void setType(TYPE type) {
		this.type = type;
	}

}
