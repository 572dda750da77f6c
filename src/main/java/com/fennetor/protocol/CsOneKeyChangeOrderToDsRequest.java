/*
 * Request data for changing an existing order, identified by orderId. It carries a deliverId, a
 * merchant address, a tip fee and one of two Operation values. It does no validation, so any field
 * may arrive null.
 */
package com.fennetor.protocol;

public class CsOneKeyChangeOrderToDsRequest {
    public Integer deliverId;
    public CsAddress merchantAddress;
    public Operation operation;
    public Long orderId;
    /**
     * Boxed Double, so a missing tip is null rather than 0.0.
     */
    public Double tipFee;

    /**
     * Only these two constants exist, so Operation.valueOf throws IllegalArgumentException for any
     * other name.
     */
    public enum Operation {
        Prepurchase,//预先代收
        Purchase//预先垫付
    }


    public Integer getDeliverId() {
        return deliverId;
    }

    public CsAddress getMerchantAddress() {
        return merchantAddress;
    }

    public Operation getOperation() {
        return operation;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Double getTipFee() {
        return tipFee;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

    public void setMerchantAddress(CsAddress merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setTipFee(Double tipFee) {
        this.tipFee = tipFee;
    }
}
