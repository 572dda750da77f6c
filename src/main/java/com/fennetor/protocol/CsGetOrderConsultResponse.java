/*
 * Holds one page of CsOrderConsult entries together with quick-reply strings, a more-available
 * flag, a start index, a title and a tip message. Each field is public and paired with a getter
 * and setter that neither copy nor check the value.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetOrderConsultResponse extends AbstractActionResponse {
    public Boolean hasMore;
    public List<CsOrderConsult> orderConsults;
    public List<String> quickReplyMessages;
    /**
     * startIndex is a boxed Integer and stays null until it is set.
     */
    public Integer startIndex;
    public String tipMessage;
    public String title;

    public Boolean getHasMore() {
        return this.hasMore;
    }

    public List<CsOrderConsult> getOrderConsults() {
        return this.orderConsults;
    }

    /**
     * Returns the stored list of reply strings itself; adding or removing through it changes this
     * response.
     */
    public List<String> getQuickReplyMessages() {
        return this.quickReplyMessages;
    }

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public String getTipMessage() {
        return this.tipMessage;
    }

    public String getTitle() {
        return this.title;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOrderConsults(List<CsOrderConsult> orderConsults) {
        this.orderConsults = orderConsults;
    }

    public void setQuickReplyMessages(List<String> quickReplyMessages) {
        this.quickReplyMessages = quickReplyMessages;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
