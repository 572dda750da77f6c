/*
 * Carries the id of the waybill to look up. As a primitive long it defaults to 0 when unset.
 */
package com.fennetor.protocol.hema;

/**
 * 获取当前运单具体信息
 */
public class CsGetHemaWaybillDetailRequest {

    /** 运单唯一标识 */
    public long waybillId;

    public long getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(long waybillId) {
        this.waybillId = waybillId;
    }
}
