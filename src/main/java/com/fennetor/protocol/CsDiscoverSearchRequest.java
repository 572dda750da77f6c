package com.fennetor.protocol;

public class CsDiscoverSearchRequest {
    public Integer startIndex;
    public Integer pageSize;
    public Double latitude;
    public Double longitude;
    public Long userId;

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
