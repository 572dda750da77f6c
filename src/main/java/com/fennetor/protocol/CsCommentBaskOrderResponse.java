/*
 * Returns one bask-order comment object on top of what AbstractActionResponse carries; it is null
 * until set.
 */
package com.fennetor.protocol;

public class CsCommentBaskOrderResponse extends AbstractActionResponse
{
	public CsBaskOrderComment comment; //评论对象

	public CsBaskOrderComment getComment() {
		return comment;
	}

	public void setComment(CsBaskOrderComment comment) {
		this.comment = comment;
	}
	
	
}
