package com.fennetor.protocol;

public class CsTopic {
    public static Byte SHOW_TYPE_HALF = Byte.valueOf((byte) 1);
    public String imageUrl;
    public Byte showType;
    public String linkUrl;
    public String title;
    public String imageUrl2;
    public Long endTime;
    public String subTitle;
    public String color;

    public String getColor() {
        return this.color;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getImageUrl2() {
        return this.imageUrl2;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public Byte getShowType() {
        return this.showType;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
