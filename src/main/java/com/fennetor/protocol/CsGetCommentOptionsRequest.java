package com.fennetor.protocol;

public class CsGetCommentOptionsRequest {
    public Long userId;
    public Long orderId;
    public Byte status;
    public Byte type;

    public Byte getType() {
        return this.type;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
