/*
 * Social profile of one user: an id and account id, a title, counts of fans, follows and
 * favorites-plus-rates, area, level, signature, constellation, a homepage image URL, and a
 * mutual-follow flag.
 */
package com.fennetor.protocol;

public class CsSocialUser {
	/**
	 * id and accountId are separate Integer fields. Nothing here links them, so one must not be
	 * used in place of the other.
	 */
	public Integer id;
	public Integer accountId;
	public String socialTitile;
	/**
	 * The three counts are boxed Integer and start null, so an unset count is null, not 0. Using
	 * one in arithmetic before a null check throws NullPointerException.
	 */
	public Integer fansCount;
	public Integer followCount;
	public Integer favAndRateCount;
	public String area;
	/**
	 * level is a String, so levels compare as text, and "10" sorts before "9" under compareTo.
	 */
	public String level;
	public String signature;
	public String constellation;

	public String homePageImageUrl;

	// hasFollowedEachOther 是否已经是互相关注的好友，true 是互相关注，false 表示没有互相关注
	public Boolean hasFollowedEachOther = null;

	/**
	 * hasFollowedEachOther starts null, which gives three states: true, false, or unknown when it
	 * was never set.
	 */
	public Integer getAccountId() {
		return accountId;
	}

	public String getArea() {
		return area;
	}
	public String getConstellation() {
		return constellation;
	}
	public Integer getFansCount() {
		return fansCount;
	}

	public Integer getFavAndRateCount() {
		return favAndRateCount;
	}

	public Integer getFollowCount() {
		return followCount;
	}

	public Boolean getHasFollowedEachOther() {
		return hasFollowedEachOther;
	}

	public String getHomePageImageUrl() {
		return homePageImageUrl;
	}

	public Integer getId() {
		return id;
	}


	public String getLevel() {
		return level;
	}


	public String getSignature() {
		return signature;
	}

	public String getSocialTitile() {
		return socialTitile;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public void setFansCount(Integer fansCount) {
		this.fansCount = fansCount;
	}

	public void setFavAndRateCount(Integer favAndRateCount) {
		this.favAndRateCount = favAndRateCount;
	}

	public void setFollowCount(Integer followCount) {
		this.followCount = followCount;
	}

	public void setHasFollowedEachOther(Boolean hasFollowedEachOther) {
		this.hasFollowedEachOther = hasFollowedEachOther;
	}

	public void setHomePageImageUrl(String homePageImageUrl) {
		this.homePageImageUrl = homePageImageUrl;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	public void setLevel(String level) {
		this.level = level;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}


	public void setSocialTitile(String socialTitile) {
		this.socialTitile = socialTitile;
	}
}
