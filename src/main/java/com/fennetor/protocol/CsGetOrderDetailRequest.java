/*
 * Request for an order's details that identifies the order by a primitive long, tags the request
 * with one of three Type values, and may carry boxed deliverer and merchant ids.
 */
package com.fennetor.protocol;

public class CsGetOrderDetailRequest {
    public Integer deliverId;
    public Integer merchantId;
    /**
     * orderId is a primitive long, so it can never be null and is 0 until set, unlike the boxed
     * ids beside it.
     */
    public long orderId;
    public Type type;

    public enum Type {
        Customer,
        Deliver,
        Merchant
    }

    public Integer getDeliverId() {
        return this.deliverId;
    }

    public Integer getMerchantId() {
        return this.merchantId;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public Type getType() {
        return this.type;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
