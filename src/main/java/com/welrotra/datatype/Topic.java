package com.welrotra.datatype;

import java.io.Serializable;

public class Topic implements Serializable {
    public static final long serialVersionUID = 1L;

    public String imageUrl2;
    public String imageUrl;
    public String linkUrl;
    public String title;
    public String subTitle;
    public String color;
    public Byte showType;

    public String getColor() {
        return this.color;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setShowType(Byte showType) {
        this.showType = showType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
