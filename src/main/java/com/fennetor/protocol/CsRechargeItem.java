/*
 * Describes one recharge item: an Integer id, text fields for the name, descriptions and info, two
 * image URL strings, and four Double amounts. It has no logic. Each getter returns its field and
 * each setter replaces it, and every field starts null.
 */
package com.fennetor.protocol;

public class CsRechargeItem {

	public Integer id;
	public String name;
	public String description;
	/**
	 * All four amounts are boxed Doubles, so any of them may be null, and unboxing an unset one
	 * throws NullPointerException. Nothing here ties rechargeMoney to usableMoney, dailiExtra or
	 * platformExtra; each amount is stored independently.
	 */
	public Double rechargeMoney;
	public Double usableMoney;
	public Double dailiExtra;
	public Double platformExtra;
	/**
	 * couponDescription, description and desInfo are separate free-text fields, each set and
	 * returned on its own.
	 */
	public String couponDescription;
	public String desInfo;
	/**
	 * backgroundUrl and photoUrl are plain Strings, and nothing here checks that they are
	 * well-formed URLs.
	 */
	public String backgroundUrl;
	public String photoUrl;
	public String getBackgroundUrl() {
		return backgroundUrl;
	}
	public String getCouponDescription() {
		return couponDescription;
	}
	
	public Double getDailiExtra() {
		return dailiExtra;
	}
	public String getDesInfo() {
		return desInfo;
	}
	
	public String getDescription() {
		return description;
	}
	public Integer getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
	public String getPhotoUrl() {
		return photoUrl;
	}
	
	public Double getPlatformExtra() {
		return platformExtra;
	}
	
	public Double getRechargeMoney() {
		return rechargeMoney;
	}
	
	public Double getUsableMoney() {
		return usableMoney;
	}
	
	public void setBackgroundUrl(String backgroundUrl) {
		this.backgroundUrl = backgroundUrl;
	}
	public void setCouponDescription(String couponDescription) {
		this.couponDescription = couponDescription;
	}
	
	public void setDailiExtra(Double dailiExtra) {
		this.dailiExtra = dailiExtra;
	}
	public void setDesInfo(String desInfo) {
		this.desInfo = desInfo;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}
	
	public void setPlatformExtra(Double platformExtra) {
		this.platformExtra = platformExtra;
	}
	
	public void setRechargeMoney(Double rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}
	
	public void setUsableMoney(Double usableMoney) {
		this.usableMoney = usableMoney;
	}
}
