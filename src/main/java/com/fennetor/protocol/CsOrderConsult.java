package com.fennetor.protocol;

public class CsOrderConsult {
    public String photoUrl;
    public String comment;
    public String userName;
    public Long orderId;

    public String getComment() {
        return this.comment;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public String getUserName() {
        return this.userName;
    }
}
