package com.fennetor.protocol;

public class CsActivityTopic {
    public Long endTime;
    public String linkUrl;
    public String backgroudUrl;
    public String imageUrl;
    public String name;
    public String timeDesc;
    public String activityDesc;

    public String getActivityDesc() {
        return this.activityDesc;
    }

    public String getBackgroudUrl() {
        return this.backgroudUrl;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getTimeDesc() {
        return this.timeDesc;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
