package com.fennetor.protocol;

public class CsBaskOrderSearchRequest {
    public static Integer TAG_HOT = 0;
    public static Integer TAG_MY_FAVORITE = 3;
    public Double latitude;
    public Double longitude;
    public Integer startIndex;
    public Integer pageSize;
    public Integer accountId;
    public Integer tag;

    public Integer getAccountId() {
        return this.accountId;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public Integer getTag() {
        return this.tag;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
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

    public void setTag(Integer tag) {
        this.tag = tag;
    }
}
