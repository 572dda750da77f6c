/*
 * Share settings: a wx title, content, share URL, image URL and thumbnail URL, plus three flags.
 * The strings start null, and the flags start false, true and false. An untouched instance
 * therefore means a wx-only, non-image, non-app share with no content.
 */
package com.fennetor.protocol;

public class CsShareEntity {
	public String wxTitle = null;
	public String wxContent = null;
	public String wxShareUrl = null;
	public String wxImageUrl = null;
	public String wxThumbImageUrl = null;
	
	//true为对图片类型进行分享
	public Boolean isImageShare = false;
	
	//true为对微信进行分享,false为全平台分享
	public Boolean isOnlyWxShare = true;
	
	/**
	 * The flags are boxed Boolean, so a setter can store null. A reader that unboxes one, for
	 * example in an if test, would then throw NullPointerException.
	 */
	public Boolean isWxAppShare = false;

	public Boolean getIsImageShare() {
		return isImageShare;
	}
	
	public Boolean getIsOnlyWxShare() {
		return isOnlyWxShare;
	}
	public Boolean getIsWxAppShare() {
		return isWxAppShare;
	}
	
	public String getWxContent() {
		return wxContent;
	}
	public String getWxImageUrl() {
		return wxImageUrl;
	}
	public String getWxShareUrl() {
		return wxShareUrl;
	}
	public String getWxThumbImageUrl() {
		return wxThumbImageUrl;
	}

	public String getWxTitle() {
		return wxTitle;
	}

	public void setIsImageShare(Boolean isImageShare) {
		this.isImageShare = isImageShare;
	}

	public void setIsOnlyWxShare(Boolean isOnlyWxShare) {
		this.isOnlyWxShare = isOnlyWxShare;
	}

	public void setIsWxAppShare(Boolean isWxAppShare) {
		this.isWxAppShare = isWxAppShare;
	}

	public void setWxContent(String wxContent) {
		this.wxContent = wxContent;
	}

	public void setWxImageUrl(String wxImageUrl) {
		this.wxImageUrl = wxImageUrl;
	}

	public void setWxShareUrl(String wxShareUrl) {
		this.wxShareUrl = wxShareUrl;
	}

	public void setWxThumbImageUrl(String wxThumbImageUrl) {
		this.wxThumbImageUrl = wxThumbImageUrl;
	}

	public void setWxTitle(String wxTitle) {
		this.wxTitle = wxTitle;
	}

	
}
