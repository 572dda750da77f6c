/*
 * Request carrying a deliver id as Integer and an order id as Long; both stay null until set, and
 * nothing here requires either.
 */
package com.fennetor.protocol;

public class CsGetLocationRequest {
    public Integer deliverId;
    public Long orderId;

    public Integer getDeliverId() {
        return deliverId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
