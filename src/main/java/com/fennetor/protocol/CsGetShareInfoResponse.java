/*
 * Bundles sharing data for a response: eight flat strings for a title, content, share link, image,
 * activity page, cover image and related values, plus four CsShareEntity objects, one per named
 * channel. Seven of the strings start explicitly as null, and sunCodeUrl and the entities start
 * null by default, so every field reads as null until set. Getters and setters only read and
 * assign, with no validation or defaulting.
 */
package com.fennetor.protocol;

public class CsGetShareInfoResponse extends AbstractActionResponse {
	/**
	 * The explicit null initializers match the language default for object fields, so removing
	 * them changes nothing.
	 */
	public String wxAppSecret = null;
	public String wxTitle = null;
	public String wxContent = null;
	public String wxShareUrl = null;
	public String wxImageUrl = null;
	public String activityUrl = null;
	public String coverImageUrl = null;
	public String sunCodeUrl; 
	
	/**
	 * Each channel has its own entity, and setting one fills neither the others nor the flat wx
	 * strings above.
	 */
	public CsShareEntity wxShareEntity;
	public CsShareEntity qqShareEntity;
	public CsShareEntity wxCircleShareEntity;
	public CsShareEntity weiboShareEntity;
	
	public String getActivityUrl() {
		return activityUrl;
	}

	public String getCoverImageUrl() {
		return coverImageUrl;
	}

	public CsShareEntity getQqShareEntity() {
		return qqShareEntity;
	}

	public String getSunCodeUrl() {
		return sunCodeUrl;
	}
	
	public CsShareEntity getWeiboShareEntity() {
		return weiboShareEntity;
	}

	public String getWxAppSecret() {
		return wxAppSecret;
	}

	public CsShareEntity getWxCircleShareEntity() {
		return wxCircleShareEntity;
	}

	public String getWxContent() {
		return wxContent;
	}

	public String getWxImageUrl() {
		return wxImageUrl;
	}

	public CsShareEntity getWxShareEntity() {
		return wxShareEntity;
	}

	public String getWxShareUrl() {
		return wxShareUrl;
	}

	public String getWxTitle() {
		return wxTitle;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	public void setCoverImageUrl(String coverImageUrl) {
		this.coverImageUrl = coverImageUrl;
	}

	public void setQqShareEntity(CsShareEntity qqShareEntity) {
		this.qqShareEntity = qqShareEntity;
	}

	public void setSunCodeUrl(String sunCodeUrl) {
		this.sunCodeUrl = sunCodeUrl;
	}

	public void setWeiboShareEntity(CsShareEntity weiboShareEntity) {
		this.weiboShareEntity = weiboShareEntity;
	}

	public void setWxAppSecret(String wxAppSecret) {
		this.wxAppSecret = wxAppSecret;
	}

	public void setWxCircleShareEntity(CsShareEntity wxCircleShareEntity) {
		this.wxCircleShareEntity = wxCircleShareEntity;
	}

	public void setWxContent(String wxContent) {
		this.wxContent = wxContent;
	}

	public void setWxImageUrl(String wxImageUrl) {
		this.wxImageUrl = wxImageUrl;
	}

	public void setWxShareEntity(CsShareEntity wxShareEntity) {
		this.wxShareEntity = wxShareEntity;
	}

	public void setWxShareUrl(String wxShareUrl) {
		this.wxShareUrl = wxShareUrl;
	}

	public void setWxTitle(String wxTitle) {
		this.wxTitle = wxTitle;
	}
}
