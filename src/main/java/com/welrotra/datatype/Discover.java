package com.welrotra.datatype;

import com.welrotra.datatype.commerce.Product;
import java.io.Serializable;
import java.util.List;

public class Discover implements Serializable {
    public static final long serialVersionUID = 1L;

    public String portraitUrl;
    public Long time;
    public String qualityComment;
    public String address;
    public String name;
    public Double latitude;
    public Double longitude;
    public String message;
    public List<Product> products;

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

    public List<Product> getProducts() {
        return this.products;
    }

    public String getQualityComment() {
        return this.qualityComment;
    }

    public Long getTime() {
        return this.time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setQualityComment(String qualityComment) {
        this.qualityComment = qualityComment;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
