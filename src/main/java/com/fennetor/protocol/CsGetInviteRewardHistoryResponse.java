/*
 * Paged response of CsDeliverInviteReward entries with a Boolean hasMore and an Integer
 * startIndex, all boxed and null until set.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetInviteRewardHistoryResponse extends AbstractActionResponse{
    /**
     * The list and the paging fields are set separately; nothing ties hasMore to the list size, so
     * callers must fill all three.
     */
    public List<CsDeliverInviteReward> inviteRewards;
    public Boolean hasMore;
    public Integer startIndex;


    public Boolean getHasMore() {
        return hasMore;
    }

    public List<CsDeliverInviteReward> getInviteRewards() {
        return inviteRewards;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setInviteRewards(List<CsDeliverInviteReward> inviteRewards) {
        this.inviteRewards = inviteRewards;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
