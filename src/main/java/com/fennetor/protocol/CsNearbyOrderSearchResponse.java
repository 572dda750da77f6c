/*
 * Carries a page of CsOrder items as an action response, with hasMore and startIndex. It also
 * holds nearbyDeliverCount and two activity fields, activityPopCycle and activityUrl, which sit
 * alongside the list. Every field is a boxed or reference type, so a value the sender leaves out
 * stays null rather than zero or false.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * 我的附近任务服务返回的信息
 */
public class CsNearbyOrderSearchResponse extends AbstractActionResponse {
    public Integer activityPopCycle;
    public String activityUrl;
    public Boolean hasMore;
    /**
     * Boxed Integer; reading it into an int without a null check throws NullPointerException when
     * it was never set.
     */
    public Integer nearbyDeliverCount;
    public List<CsOrder> orders;
    public Integer startIndex;

    public Integer getActivityPopCycle() {
        return activityPopCycle;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public Integer getNearbyDeliverCount() {
        return nearbyDeliverCount;
    }

    public List<CsOrder> getOrders() {
        return orders;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setActivityPopCycle(Integer activityPopCycle) {
        this.activityPopCycle = activityPopCycle;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setNearbyDeliverCount(Integer nearbyDeliverCount) {
        this.nearbyDeliverCount = nearbyDeliverCount;
    }

    /**
     * Stores the given list reference as is, so the caller and this response share the same list.
     */
    public void setOrders(List<CsOrder> orders) {
        this.orders = orders;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
