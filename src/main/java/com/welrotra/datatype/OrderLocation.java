package com.welrotra.datatype;

import java.io.Serializable;

public class OrderLocation implements Serializable {
    public static final long serialVersionUID = 1L;

    public Double latitdue;
    public Double longitude;
    public Long orderId;

    public Double getLatitdue() {
        return this.latitdue;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public void setLatitdue(Double latitdue) {
        this.latitdue = latitdue;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
