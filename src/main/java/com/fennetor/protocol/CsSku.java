/*
 * Display data for one SKU entry: image and icon URLs, name, link, price, unit, sale and delivery
 * texts, a tag, a coupon tip and an attached CsOrder. isPromptDelivery defaults to true, so every
 * entry counts as prompt delivery unless a setter changes it.
 */
package com.fennetor.protocol;

public class CsSku {
	public String imageUrl;
	public String iconUrl;
	public String couponTip;
	public String name;
	public String linkUrl;
	/**
	 * price is a boxed Double, so it may be null. As binary floating point, 0.1 + 0.2 gives
	 * 0.30000000000000004, so sums of prices may need rounding before they are shown.
	 */
	public Double price;
	public String unit;
	public String saleDesc;
	public String deliverTime;
	/**
	 * Links a whole CsOrder to this entry. It starts null when no order is attached.
	 */
	public CsOrder order;
	public String promptDeliverDesc;
	public String tag;
	
	/**
	 * Passing null to setIsPromptDelivery replaces the true default. Unboxing that null then
	 * throws NullPointerException.
	 */
	public Boolean isPromptDelivery = true;

	public String getCouponTip() {
		return couponTip;
	}

	public String getDeliverTime() {
		return deliverTime;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}
	
	public Boolean getIsPromptDelivery() {
		return isPromptDelivery;
	}
	public String getLinkUrl() {
		return linkUrl;
	}

	public String getName() {
		return name;
	}

	public CsOrder getOrder() {
		return order;
	}

	public Double getPrice() {
		return price;
	}

	public String getPromptDeliverDesc() {
		return promptDeliverDesc;
	}

	public String getSaleDesc() {
		return saleDesc;
	}
	
	public String getTag() {
		return tag;
	}

	public String getUnit() {
		return unit;
	}

	public void setCouponTip(String couponTip) {
		this.couponTip = couponTip;
	}

	public void setDeliverTime(String deliverTime) {
		this.deliverTime = deliverTime;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setIsPromptDelivery(Boolean isPromptDelivery) {
		this.isPromptDelivery = isPromptDelivery;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrder(CsOrder order) {
		this.order = order;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setPromptDeliverDesc(String promptDeliverDesc) {
		this.promptDeliverDesc = promptDeliverDesc;
	}

	public void setSaleDesc(String saleDesc) {
		this.saleDesc = saleDesc;
	}
	
	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	
}
