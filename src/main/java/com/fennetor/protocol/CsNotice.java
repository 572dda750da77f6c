package com.fennetor.protocol;

public class CsNotice {
    public String title;
    public String linkUrl;
    public String textColor;
    public Long id;
    public Long createTime;
    public Byte type;
    public Long lcreateTime;

    public Long getCreateTime() {
        return this.createTime;
    }

    public Long getId() {
        return this.id;
    }

    public Long getLcreateTime() {
        return this.lcreateTime;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public String getTitle() {
        return this.title;
    }

    public Byte getType() {
        return this.type;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLcreateTime(Long lcreateTime) {
        this.lcreateTime = lcreateTime;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
