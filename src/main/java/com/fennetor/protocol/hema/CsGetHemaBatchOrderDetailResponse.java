/*
 * Pairs one CsBatchOrder with the CsBatchWaybill list returned for it, on top of
 * AbstractActionResponse. Either field is null until set.
 */
package com.fennetor.protocol.hema;

import com.fennetor.protocol.AbstractActionResponse;

import java.util.List;

/**
 * 响应批量码实体信息
 */
public class CsGetHemaBatchOrderDetailResponse extends AbstractActionResponse {

    public CsBatchOrder batchOrder;
    public List<CsBatchWaybill> waybills;

    public CsBatchOrder getBatchOrder() {
        return batchOrder;
    }

    public List<CsBatchWaybill> getWaybills() {
        return waybills;
    }

    public void setBatchOrder(CsBatchOrder batchOrder) {
        this.batchOrder = batchOrder;
    }

    public void setWaybills(List<CsBatchWaybill> waybills) {
        this.waybills = waybills;
    }
}
