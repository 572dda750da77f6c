package com.welrotra.datatype;

import java.io.Serializable;

public class Address implements Serializable {
    public static final long serialVersionUID = 1L;

    public Double latitude;
    public Double longtitude;
    public String city;
    public String street;
    public String county;
    public String subArea;
    public String province;

    public String getCity() {
        return this.city;
    }

    public String getCounty() {
        return this.county;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongtitude() {
        return this.longtitude;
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

    public void setLongtitude(Double longtitude) {
        this.longtitude = longtitude;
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
