package com.welrotra.datatype;

import java.io.Serializable;
import java.util.List;

public class Merchant implements Serializable {
    public static final long serialVersionUID = 1L;

    public Long id;
    public String name;
    public MerchantProfile merchantProfile;
    public Integer playPrice;
    public Integer credit;
    public List<String> activies;
    public Double latitude;
    public Double longitude;
    public String address;
    public String description;
    public String smallPhotoUrl;
    public String linkUrl;
    public String availableTime;
    public Short deliverTime;
    public String rectPhotoUrl;
    public String displayTag;
    public Boolean isNew;
    public String phoneNumber;
    public Long parentId;
    public Byte type;
    public String detailAddress;
    public Byte flag;
    public Byte role;
    public String city;
    public String county;
    public String clientId;
    public Integer minDeliverFee;
    public String loginName;
    public String password;
    public String code;
    public String notice;
    public Double priceRate;
    public String photoPath;
    public String manjianActivities;
    public String hxUserId;
    public String hxPassword;
    public Double qualityRate;
    public Double completeRate;
    public Boolean supportAddSubCategoryEnable;
    public Double distance;
    public Integer rating;
    public String categoryTag;
    public String merchantSlogan;
    public String nearbyOrderTip;
    public List<String> discountActivities;
    public String rankCoverImageUrl;
    public Double orderMoney;

    public List<String> getActivies() {
        return this.activies;
    }

    public String getAddress() {
        return this.address;
    }

    public String getAvailableTime() {
        return this.availableTime;
    }

    public String getCategoryTag() {
        return this.categoryTag;
    }

    public String getCity() {
        return this.city;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getCode() {
        return this.code;
    }

    public Double getCompleteRate() {
        return this.completeRate;
    }

    public String getCounty() {
        return this.county;
    }

    public Integer getCredit() {
        return this.credit;
    }

    public Short getDeliverTime() {
        return this.deliverTime;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDetailAddress() {
        return this.detailAddress;
    }

    public List<String> getDiscountActivities() {
        return this.discountActivities;
    }

    public String getDisplayTag() {
        return this.displayTag;
    }

    public Double getDistance() {
        return this.distance;
    }

    public Byte getFlag() {
        return this.flag;
    }

    public String getHxPassword() {
        return this.hxPassword;
    }

    public String getHxUserId() {
        return this.hxUserId;
    }

    public Long getId() {
        return this.id;
    }

    public Boolean getIsNew() {
        return this.isNew;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getLoginName() {
        return this.loginName;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public String getManjianActivities() {
        return this.manjianActivities;
    }

    public MerchantProfile getMerchantProfile() {
        return this.merchantProfile;
    }

    public String getMerchantSlogan() {
        return this.merchantSlogan;
    }

    public Integer getMinDeliverFee() {
        return this.minDeliverFee;
    }

    public String getName() {
        return this.name;
    }

    public String getNearbyOrderTip() {
        return this.nearbyOrderTip;
    }

    public String getNotice() {
        return this.notice;
    }

    public Long getParentId() {
        return this.parentId;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getPhotoPath() {
        return this.photoPath;
    }

    public Integer getPlayPrice() {
        return this.playPrice;
    }

    public Double getPriceRate() {
        return this.priceRate;
    }

    public Double getQualityRate() {
        return this.qualityRate;
    }

    public String getRankCoverImageUrl() {
        return this.rankCoverImageUrl;
    }

    public Integer getRating() {
        return this.rating;
    }

    public String getRectPhotoUrl() {
        return this.rectPhotoUrl;
    }

    public Byte getRole() {
        return this.role;
    }

    public String getSmallPhotoUrl() {
        return this.smallPhotoUrl;
    }

    public Boolean getSupportAddSubCategoryEnable() {
        return this.supportAddSubCategoryEnable;
    }

    public Byte getType() {
        return this.type;
    }

    public void setActivies(List<String> activies) {
        this.activies = activies;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvailableTime(String availableTime) {
        this.availableTime = availableTime;
    }

    public void setCategoryTag(String categoryTag) {
        this.categoryTag = categoryTag;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompleteRate(Double completeRate) {
        this.completeRate = completeRate;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCredit(Integer credit) {
        this.credit = credit;
    }

    public void setDeliverTime(Short deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDiscountActivities(List<String> discountActivities) {
        this.discountActivities = discountActivities;
    }

    public void setDisplayTag(String displayTag) {
        this.displayTag = displayTag;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setFlag(Byte flag) {
        this.flag = flag;
    }

    public void setHxPassword(String hxPassword) {
        this.hxPassword = hxPassword;
    }

    public void setHxUserId(String hxUserId) {
        this.hxUserId = hxUserId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsNew(Boolean isNew) {
        this.isNew = isNew;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setManjianActivities(String manjianActivities) {
        this.manjianActivities = manjianActivities;
    }

    public void setMerchantProfile(MerchantProfile merchantProfile) {
        this.merchantProfile = merchantProfile;
    }

    public void setMerchantSlogan(String merchantSlogan) {
        this.merchantSlogan = merchantSlogan;
    }

    public void setMinDeliverFee(Integer minDeliverFee) {
        this.minDeliverFee = minDeliverFee;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNearbyOrderTip(String nearbyOrderTip) {
        this.nearbyOrderTip = nearbyOrderTip;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOrderMoney(Double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setPlayPrice(Integer playPrice) {
        this.playPrice = playPrice;
    }

    public void setPriceRate(Double priceRate) {
        this.priceRate = priceRate;
    }

    public void setQualityRate(Double qualityRate) {
        this.qualityRate = qualityRate;
    }

    public void setRankCoverImageUrl(String rankCoverImageUrl) {
        this.rankCoverImageUrl = rankCoverImageUrl;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setRectPhotoUrl(String rectPhotoUrl) {
        this.rectPhotoUrl = rectPhotoUrl;
    }

    public void setRole(Byte role) {
        this.role = role;
    }

    public void setSmallPhotoUrl(String smallPhotoUrl) {
        this.smallPhotoUrl = smallPhotoUrl;
    }

    public void setSupportAddSubCategoryEnable(Boolean supportAddSubCategoryEnable) {
        this.supportAddSubCategoryEnable = supportAddSubCategoryEnable;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
