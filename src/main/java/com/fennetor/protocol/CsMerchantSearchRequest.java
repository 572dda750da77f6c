package com.fennetor.protocol;

public class CsMerchantSearchRequest {
    public SearchType searchType;
    public SortType sortType;
    public String tag;
    public Long parentId;
    public Double longitude;
    public Double latitude;
    public String county;
    public Long userId;
    public Integer startIndex;
    public Integer pageSize;
    public String name;
    public String url;
    public String subTag;
    public Long communityId;

    public enum SearchType {
        ByParentId,
        ByTag,
        ByName,
        ByUrl,
        ByRecommend
    }

    public enum SortType {
        ByDistance,
        ByCredit,
        ByDefault
    }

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

    public void setName(String name) {
        this.name = name;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setSearchType(SearchType searchType) {
        this.searchType = searchType;
    }

    public void setSortType(SortType sortType) {
        this.sortType = sortType;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setSubTag(String subTag) {
        this.subTag = subTag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
