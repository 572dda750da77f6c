/*
 * Carries a VIP offer as shown to the client: an on/off status, a display type, an icon, a home
 * banner with a list corner tag, a topic page with its coupons, and a jump link. Each value sits
 * in a public field with a plain getter and setter that store and return it unchanged, so anything
 * never set reads as null.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * Desc:vip优惠
 */
public class CsVipOption {
	
	public static final Byte VIP_STATUS_UNENABLE = 0;
	public static final Byte VIP_STATUS_ENABLE   = 1;
	
	public static Byte getVipStatusEnable() {
		return VIP_STATUS_ENABLE;
	}

	public static Byte getVipStatusUnenable() {
		return VIP_STATUS_UNENABLE;
	}

	// vip标识
	public Byte status;
	/**
	 * The type codes reuse the status constants: a card type is the same Byte as a disabled status
	 * (0), and a coupon type the same as an enabled status (1). Changing a status value therefore
	 * changes the matching type value too.
	 */
	public static final Byte VIP_TYPE_CARD       = VIP_STATUS_UNENABLE;
	public static final Byte VIP_TYPE_COUPON     = VIP_STATUS_ENABLE;
	// vip展示类型
	public Byte type;
	
	// vip icon图
	public String iconUrl;
	
	// 首页，展示icon
	public String bannerName;
	public String bannerImageUrl;
	public String indexTag; // 列表角标tag
	
	// 领取优惠券，专题页面
	public String topicName;
	public String topicImageUrl;
	public List<CsCoupon> coupons;
	
	public CsVipOption() {
	}

	public String getBannerImageUrl() {
		return bannerImageUrl;
	}

	public String getBannerName() {
		return bannerName;
	}

	public List<CsCoupon> getCoupons() {
		return coupons;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getIndexTag() {
		return indexTag;
	}

	/**
	 * linkUrl is declared at the end of the class, which is fine because Java methods can use
	 * fields declared after them.
	 */
	public String getLinkUrl() {
		return linkUrl;
	}

	public Byte getStatus() {
		return status;
	}

	public String getTopicImageUrl() {
		return topicImageUrl;
	}

	public String getTopicName() {
		return topicName;
	}

	public Byte getType() {
		return type;
	}

	public void setBannerImageUrl(String bannerImageUrl) {
		this.bannerImageUrl = bannerImageUrl;
	}

	public void setBannerName(String bannerName) {
		this.bannerName = bannerName;
	}

	public void setCoupons(List<CsCoupon> coupons) {
		this.coupons = coupons;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setIndexTag(String indexTag) {
		this.indexTag = indexTag;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setTopicImageUrl(String topicImageUrl) {
		this.topicImageUrl = topicImageUrl;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	public void setType(Byte type) {
		this.type = type;
	}

	// vip的跳转地址
	public String linkUrl;


}
