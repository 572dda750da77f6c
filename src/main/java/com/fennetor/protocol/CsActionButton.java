/*
 * Describes one tappable button: its label, its target link, whether it can be pressed, the tip
 * for when it cannot, and an icon code.
 */
package com.fennetor.protocol;

public class CsActionButton {

	public String text = null;		// 显示文案
	public String linkUrl = null;		// 跳转连接
	/**
	 * enable starts true, so a button built without a call to setEnable is clickable.
	 */
	public Boolean enable = true;		// 是否可以点击
	public String tip = null;			// 不可以点击时，点击的相应
	/**
	 * iconType is a boxed Byte, while the TYPE_ codes below are primitive byte, so storing one
	 * autoboxes it; iconType starts null.
	 */
	public Byte iconType = null;

	public static byte TYPE_LOCATION = (byte) 1;
	public static byte TYPE_INFO = (byte) 2;
	public static byte TYPE_COMPLETE = (byte) 3;
	public static byte TYPE_MONEY = (byte) 4;
	public static byte TYPE_REPEAT_ORDER = (byte) 5;
	public static byte TYPE_VIEW_PHOTO = (byte) 6;
	public static byte TYPE_COMMENT = (byte) 7;
	public static byte TYPE_CHAT;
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
