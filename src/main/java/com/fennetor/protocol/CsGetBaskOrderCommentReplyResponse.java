/*
 * Paged response holding CsBaskOrderCommentReply items with startIndex and hasMore beside them;
 * all three are boxed and left null until set.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetBaskOrderCommentReplyResponse extends AbstractActionResponse{
    public Integer startIndex;
    /**
     * hasMore is a Boolean, so code that unboxes it, as in if (r.getHasMore()), throws
     * NullPointerException when it was never set.
     */
    public Boolean hasMore;

    public List<CsBaskOrderCommentReply> replys;


    public Boolean getHasMore() {
        return hasMore;
    }

    public List<CsBaskOrderCommentReply> getReplys() {
        return replys;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setReplys(List<CsBaskOrderCommentReply> replys) {
        this.replys = replys;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
