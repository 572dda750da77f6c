/*
 * Holds a description string and a tag link string, each stored and returned as given.
 */
package com.fennetor.protocol;

public class CsMerchantActivity {
	public String description;
	public String tagUrl;

	public String getDescription() {
		return description;
	}

	public String getTagUrl() {
		return tagUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTagUrl(String tagUrl) {
		this.tagUrl = tagUrl;
	}

}
