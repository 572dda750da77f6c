package com.fennetor.protocol;

public class CsProductSearchRequest {
    public Long userId;
    public Integer startIndex;
    public Integer pageSize;
    public String paramUrl;
    public Long merchantId;
    public String tag;
    public Double longitude;
    public Double latitude;
    public String county;
    public Long communityId;
    public String name;

    public String getCounty() {
        return this.county;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public String getName() {
        return this.name;
    }

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public String getTag() {
        return this.tag;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setParamUrl(String paramUrl) {
        this.paramUrl = paramUrl;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
