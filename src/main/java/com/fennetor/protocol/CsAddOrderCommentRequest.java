/*
 * Request for commenting on an order: the order id, chosen option strings, free text, a quality
 * value and a commentType code. quality and commentType are boxed Bytes, so null means not
 * supplied.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsAddOrderCommentRequest {

	public Long orderId;
	public List<String> commentOptions;
	public String comment;
	public Byte quality;
	public Byte commentType;
	
	/**
	 * 0 and 1 are the only commentType codes defined here; they are final, so unlike the static
	 * codes in other classes they cannot be reassigned.
	 */
	public static final Byte COMMENT_TYPE_FIVE_SCORE = 0;
	public static final Byte COMMENT_TYPE_TEN_SCORE = 1;
	
	public String getComment() {
		return comment;
	}
	public List<String> getCommentOptions() {
		return commentOptions;
	}
	public Byte getCommentType() {
		return commentType;
	}
	public Long getOrderId() {
		return orderId;
	}
	public Byte getQuality() {
		return quality;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setCommentOptions(List<String> commentOptions) {
		this.commentOptions = commentOptions;
	}
	public void setCommentType(Byte commentType) {
		this.commentType = commentType;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public void setQuality(Byte quality) {
		this.quality = quality;
	}
	
}
