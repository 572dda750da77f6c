/*
 * Describes a clickable button by its text, target link, enabled flag, tip and an icon code, with
 * a set of numeric TYPE codes alongside. Fields are filled through setters and read back through
 * getters, with no logic between them.
 */
package com.welrotra.datatype.commerce;

import java.io.Serializable;

public class ActionButton implements Serializable {

    /**
     * These codes are static but not final, so any code can reassign them and every reader then
     * sees the new value.
     */
    public static byte TYPE_LOCATION = 1;

    public static byte TYPE_INFO = 2;

    public static byte TYPE_COMPLETE = 3;

    public static byte TYPE_MONEY = 4;

    public static byte TYPE_REPEAT_ORDER = 5;

    public static byte TYPE_VIEW_PHOTO = 6;

    public static byte TYPE_COMMENT = 7;

    public static byte TYPE_CHAT;

    public String text = null;

    public String linkUrl = null;

    /**
     * Starts true, so a button built without calling setEnable is enabled; being a Boolean it can
     * also be set to null.
     */
    public Boolean enable = true;

    public String tip = null;

    public Byte iconType = null;

    public Boolean getEnable() {
        return enable;
    }

    public Byte getIconType() {
        return iconType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getText() {
        return text;
    }

    public String getTip() {
        return tip;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setIconType(Byte iconType) {
        this.iconType = iconType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
