package com.fennetor.protocol;

public class CsPayType {
    public Byte payWay;
    public String title;
    public Boolean isVisible;
    public String description;
    public String textColor;

    public String getDescription() {
        return this.description;
    }

    public Boolean getIsVisible() {
        return this.isVisible;
    }

    public Byte getPayWay() {
        return this.payWay;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public String getTitle() {
        return this.title;
    }

    public void setPayWay(Byte payWay) {
        this.payWay = payWay;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
