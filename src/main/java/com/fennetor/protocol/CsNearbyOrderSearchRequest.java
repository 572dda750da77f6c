package com.fennetor.protocol;

import java.util.List;

public class CsNearbyOrderSearchRequest {
    public static Byte TYPE_HOME = Byte.valueOf((byte) 1);
    public static Byte TYPE_SUIYIGOU = Byte.valueOf((byte) 0);
    public Double latitude;
    public Double longitude;
    public List<Byte> orderTypes;
    public Integer startIndex;
    public Byte type;
    public Integer pageSize;

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public Byte getType() {
        return this.type;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setOrderTypes(List<Byte> orderTypes) {
        this.orderTypes = orderTypes;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
