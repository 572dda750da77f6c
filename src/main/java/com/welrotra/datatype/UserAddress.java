package com.welrotra.datatype;

import com.google.gson.Gson;
import java.io.Serializable;

public class UserAddress implements Serializable {
    public static final long serialVersionUID = 1L;

    public String doorNumber;
    public String street;
    public String communityName;
    public Double latitude;
    public Double longitude;
    public String contactName;
    public String contactPhone;
    public Long id;
    public String city;
    public String tag;
    public Long userId;
    public String county;
    public Boolean navDistance;
    public Double distance;
    public Long communityId;

    public static String toJson(UserAddress address) {
        return new Gson().toJson(address);
    }

    public static UserAddress fromJson(String json) {
        return new Gson().fromJson(json, UserAddress.class);
    }

    public String getCity() {
        return this.city;
    }

    public Long getCommunityId() {
        return this.communityId;
    }

    public String getCommunityName() {
        return this.communityName;
    }

    public String getContactName() {
        return this.contactName;
    }

    public String getContactPhone() {
        return this.contactPhone;
    }

    public String getCounty() {
        return this.county;
    }

    public Double getDistance() {
        return this.distance;
    }

    public String getDoorNumber() {
        return this.doorNumber;
    }

    public Long getId() {
        return this.id;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public Boolean getNavDistance() {
        return this.navDistance;
    }

    public String getStreet() {
        return this.street;
    }

    public String getTag() {
        return this.tag;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setNavDistance(Boolean navDistance) {
        this.navDistance = navDistance;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
