package com.fennetor.protocol;

public class CsAddress {
    public String city;
    public String county;
    public Double latitude;
    public Double longitude;
    public String subArea;
    public String province;
    public String street;
    public String address;
    public String communityName;
    public Boolean navDistance;

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public String getCommunityName() {
        return this.communityName;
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

    public Boolean getNavDistance() {
        return this.navDistance;
    }

    public String getProvince() {
        return this.province;
    }

    public String getStreet() {
        return this.street;
    }

    public String getSubArea() {
        return this.subArea;
    }

    public void setCity(String city) {
        this.city = city;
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

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setSubArea(String subArea) {
        this.subArea = subArea;
    }
}
