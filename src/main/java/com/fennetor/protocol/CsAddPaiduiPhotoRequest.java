/*
 * Request wrapping one CsPaiduiPhoto as a nested object, null until set.
 */
package com.fennetor.protocol;

public class CsAddPaiduiPhotoRequest {

	public CsPaiduiPhoto paiduiPhoto;

	public CsPaiduiPhoto getPaiduiPhoto() {
		return paiduiPhoto;
	}

	public void setPaiduiPhoto(CsPaiduiPhoto paiduiPhoto) {
		this.paiduiPhoto = paiduiPhoto;
	}
	
	
}
