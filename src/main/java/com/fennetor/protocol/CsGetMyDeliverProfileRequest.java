package com.fennetor.protocol;

public class CsGetMyDeliverProfileRequest {
    public Long orderId;
    public Long userId;
    public Integer deliverId;

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
