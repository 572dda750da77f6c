package com.fennetor.protocol;

public class CsUploadImageResponse extends AbstractActionResponse {

    /**
     * Null until set. The getter returns the stored CsPhoto itself.
     */
    public CsPhoto photo;

	public CsPhoto getPhoto() {
		return photo;
	}

	public void setPhoto(CsPhoto photo) {
		this.photo = photo;
	}

}
