/*
 * Data for a sign-in alert: a background image URL, the success button text and link, and the list
 * of CsSignGift entries. All four fields start null, so an unfilled alert has no gift list rather
 * than an empty one.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsSignActivityAlert {
	public String backgroundUrl; 
	public String signSuccessButtonText;
	public String signSuccessLink;
	public List<CsSignGift> signGifts;
	public String getBackgroundUrl() {
		return backgroundUrl;
	}
	public List<CsSignGift> getSignGifts() {
		return signGifts;
	}
	public String getSignSuccessButtonText() {
		return signSuccessButtonText;
	}
	public String getSignSuccessLink() {
		return signSuccessLink;
	}
	public void setBackgroundUrl(String backgroundUrl) {
		this.backgroundUrl = backgroundUrl;
	}
	public void setSignGifts(List<CsSignGift> signGifts) {
		this.signGifts = signGifts;
	}
	public void setSignSuccessButtonText(String signSuccessButtonText) {
		this.signSuccessButtonText = signSuccessButtonText;
	}
	public void setSignSuccessLink(String signSuccessLink) {
		this.signSuccessLink = signSuccessLink;
	}
	
	
}
