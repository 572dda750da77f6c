/*
 * Response carrying a list of CsActivity entries; the list starts null, so an unset response
 * differs from one holding an empty list.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsActivityResponse extends AbstractActionResponse {

	public List<CsActivity> activities = null;

	public List<CsActivity> getActivities() {
		return activities;
	}

	public void setActivities(List<CsActivity> activities) {
		this.activities = activities;
	}
	
	
}
