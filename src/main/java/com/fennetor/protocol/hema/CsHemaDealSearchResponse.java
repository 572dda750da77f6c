/*
 * Returns one page of search results as batch orders and waybills, plus paging fields and a count
 * of items waiting to be handled.
 */
package com.fennetor.protocol.hema;

import com.fennetor.protocol.AbstractActionResponse;

import java.util.List;

public class CsHemaDealSearchResponse extends AbstractActionResponse {

    /** 下一页索引 */
    public Integer startIndex;
    /** 是否还有下一页 */
    public Boolean hasMore;
    /** 等待处理的总数 */
    public Integer waitingDealNum;
    /** 批量码列表 */
    public List<CsBatchOrder> batchOrders;

    /**
     * Set independently of batchOrders; nothing in this class ties the two lists together.
     */
    public List<CsBatchWaybill> waybills;
    public List<CsBatchOrder> getBatchOrders() {
        return batchOrders;
    }

    /**
     * A boxed Boolean, so using it directly in a condition unboxes it and throws
     * NullPointerException when it is null. The Integer startIndex follows the same rule.
     */
    public Boolean getHasMore() {
        return hasMore;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public Integer getWaitingDealNum() {
        return waitingDealNum;
    }

    public List<CsBatchWaybill> getWaybills() {
        return waybills;
    }

    public void setBatchOrders(List<CsBatchOrder> batchOrders) {
        this.batchOrders = batchOrders;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setWaitingDealNum(Integer waitingDealNum) {
        this.waitingDealNum = waitingDealNum;
    }

    public void setWaybills(List<CsBatchWaybill> waybills) {
        this.waybills = waybills;
    }
}
