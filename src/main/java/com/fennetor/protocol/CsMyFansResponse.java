/*
 * Carries one page of users as an action response, held in the follows list together with hasMore
 * and startIndex. Each field is public and has a plain getter and setter.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * 当前用户的粉丝列表，分页返回
 */
public class CsMyFansResponse extends AbstractActionResponse {

    public List<CsUser> follows;
    public Boolean hasMore;
    public Integer startIndex;

    public List<CsUser> getFollows() {
        return follows;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setFollows(List<CsUser> follows) {
        this.follows = follows;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
