package com.fennetor.protocol;

public class CsRechargeCategory {
    public String name;
    public String tipMessage;
    public String description;
    public String tagPhotoUrl;
    public String linkUrl;

    public String getDescription() {
        return this.description;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getTagPhotoUrl() {
        return this.tagPhotoUrl;
    }

    public String getTipMessage() {
        return this.tipMessage;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
