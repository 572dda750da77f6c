package com.welrotra.datatype;

import java.io.Serializable;
import java.util.List;

public class Channel implements Serializable {
    public static final long serialVersionUID = 1L;

    public List<String> subTags;
    public String displayTag;
    public String tag;
    public String imageUrl;
    public Integer priority;
    public String linkUrl;
    public Byte type;
    public List<Banner> banners;
    public Long id;
    public String textColor;

    public List<Banner> getBanners() {
        return this.banners;
    }

    public String getDisplayTag() {
        return this.displayTag;
    }

    public Long getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public Integer getPriority() {
        return this.priority;
    }

    public List<String> getSubTags() {
        return this.subTags;
    }

    public String getTag() {
        return this.tag;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public Byte getType() {
        return this.type;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setDisplayTag(String displayTag) {
        this.displayTag = displayTag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setSubTags(List<String> subTags) {
        this.subTags = subTags;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
