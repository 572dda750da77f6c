/*
 * Returns share and upload prompts after a post action, extending the common action response. It
 * carries tip texts, left and right tip labels and three share payloads for different share
 * targets, each set independently and possibly null. Integer constants name three user-related
 * error codes.
 */
package com.fennetor.protocol;

public class CsBaskOrderResponse extends AbstractActionResponse{
	public String uploadPhotoTipMessage;
	public String shareTipMessage;
	public CsShareEntity shareEntity;
	public CsShareEntity qqShareEntity;
	public CsShareEntity weiboShareEntity;
	/**
	 * Left and right labels are separate strings, so either can be set without the other.
	 */
	public String shareTipLeftText;
	public String shareTipRightText;

	/**
	 * User-related error codes 1001 to 1003; this class declares no field that stores them.
	 */
	public static final int ERROR_USER_INFO_INCOMPLATE = 1001;
	public static final int ERROR_USER_NO_LOGIN = 1002;
	public static final int ERROR_USER_NO_ASSOCIATION = 1003;

	public String getShareTipLeftText() {
		return shareTipLeftText;
	}

	public void setShareTipLeftText(String shareTipLeftText) {
		this.shareTipLeftText = shareTipLeftText;
	}

	public String getShareTipRightText() {
		return shareTipRightText;
	}

	public void setShareTipRightText(String shareTipRightText) {
		this.shareTipRightText = shareTipRightText;
	}

	public CsShareEntity getShareEntity() {
		return shareEntity;
	}

	public void setShareEntity(CsShareEntity shareEntity) {
		this.shareEntity = shareEntity;
	}


	public String getShareTipMessage() {
		return shareTipMessage;
	}

	public void setShareTipMessage(String shareTipMessage) {
		this.shareTipMessage = shareTipMessage;
	}




	public String getUploadPhotoTipMessage() {
		return uploadPhotoTipMessage;
	}

	public void setUploadPhotoTipMessage(String uploadPhotoTipMessage) {
		this.uploadPhotoTipMessage = uploadPhotoTipMessage;
	}

	public CsShareEntity getQqShareEntity() {
		return qqShareEntity;
	}

	public void setQqShareEntity(CsShareEntity qqShareEntity) {
		this.qqShareEntity = qqShareEntity;
	}

	public CsShareEntity getWeiboShareEntity() {
		return weiboShareEntity;
	}

	public void setWeiboShareEntity(CsShareEntity weiboShareEntity) {
		this.weiboShareEntity = weiboShareEntity;
	}

}
