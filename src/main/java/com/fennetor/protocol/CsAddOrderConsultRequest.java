package com.fennetor.protocol;

public class CsAddOrderConsultRequest {
    public Long orderId;
    public String comment;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
