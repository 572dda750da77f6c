package com.fennetor.protocol;

public class CsPaotuiSubCategory {
    public String linkUrl;
    public String name;

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getName() {
        return this.name;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
