package com.welrotra.datatype.commerce;

import java.io.Serializable;

public class OrderStatus implements Serializable {
    public static final long serialVersionUID = 1L;

    public String linkUrl;
    public String buttonText;
    public String title;
    public Long time;
    public String textColor;
    public String description;
    public String imageName;

    public String getButtonText() {
        return this.buttonText;
    }

    public String getDescription() {
        return this.description;
    }

    public String getImageName() {
        return this.imageName;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public Long getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
