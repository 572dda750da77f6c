package com.fennetor.protocol;

public class CsGetDiscoverNoticeRequest {
    public Double latitdue;
    public Double longitude;

    public Double getLongitude() {
        return this.longitude;
    }

    public void setLatitdue(Double latitdue) {
        this.latitdue = latitdue;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
