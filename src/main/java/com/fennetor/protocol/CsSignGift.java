/*
 * One gift in a sign-in reward: an image URL, a convert code, an index and a hasObtain flag.
 */
package com.fennetor.protocol;

public class CsSignGift {
	public String imageUrl;
	
	//true为已领取;
	public Boolean hasObtain = false;
	/**
	 * convertCode and index start null. Only hasObtain has a default, false, so a new gift reads
	 * as not yet obtained.
	 */
	public String convertCode;
	//表示领取了第几个礼物；
	public Integer index;
	
	public String getConvertCode() {
		return convertCode;
	}
	public Boolean getHasObtain() {
		return hasObtain;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public Integer getIndex() {
		return index;
	}
	public void setConvertCode(String convertCode) {
		this.convertCode = convertCode;
	}
	public void setHasObtain(Boolean hasObtain) {
		this.hasObtain = hasObtain;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setIndex(Integer index) {
		this.index = index;
	}
	
	
}
