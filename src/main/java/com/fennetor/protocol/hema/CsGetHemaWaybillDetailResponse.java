/*
 * Returns one CsBatchWaybill together with its CsBatchOrder and its CsWaybillSku list, on top of
 * AbstractActionResponse.
 */
package com.fennetor.protocol.hema;

import com.fennetor.protocol.AbstractActionResponse;

import java.util.List;

/**
 * 查询运单具体信息
 */
public class CsGetHemaWaybillDetailResponse extends AbstractActionResponse {
    public CsBatchOrder batchOrder;
    public CsBatchWaybill waybill;
    /**
     * Each CsWaybillSku has its own waybillId, of the same Long type as CsBatchWaybill.waybillId.
     */
    public List<CsWaybillSku> waybillSkus;

    public CsBatchOrder getBatchOrder() {
        return batchOrder;
    }

    public CsBatchWaybill getWaybill() {
        return waybill;
    }

    public List<CsWaybillSku> getWaybillSkus() {
        return waybillSkus;
    }

    public void setBatchOrder(CsBatchOrder batchOrder) {
        this.batchOrder = batchOrder;
    }

    public void setWaybill(CsBatchWaybill waybill) {
        this.waybill = waybill;
    }

    public void setWaybillSkus(List<CsWaybillSku> waybillSkus) {
        this.waybillSkus = waybillSkus;
    }
}
