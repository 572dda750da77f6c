package com.fennetor.protocol;

public class CsVipPrivilege {
    public String imageUrl;
    public String privilegeName;
    public String textColor;
    public String linkUrl;

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getPrivilegeName() {
        return this.privilegeName;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
