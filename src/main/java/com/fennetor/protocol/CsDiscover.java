package com.fennetor.protocol;

import java.util.List;

public class CsDiscover {
    public String address;
    public String name;
    public Double latitude;
    public Double longitude;
    public String message;
    public String qualityComment;
    public Long time;
    public String portraitUrl;
    public List<CsProduct> products;

    public String getAddress() {
        return this.address;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public String getMessage() {
        return this.message;
    }

    public String getName() {
        return this.name;
    }

    public String getPortraitUrl() {
        return this.portraitUrl;
    }

    public List<CsProduct> getProducts() {
        return this.products;
    }

    public String getQualityComment() {
        return this.qualityComment;
    }

    public Long getTime() {
        return this.time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
