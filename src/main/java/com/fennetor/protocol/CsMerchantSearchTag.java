/*
 * Pairs a displayTag string with a searchTag string; both start as null and are stored as given.
 */
package com.fennetor.protocol;

public class CsMerchantSearchTag {
    public String displayTag;
    public String searchTag;

    public String getDisplayTag() {
        return displayTag;
    }

    public String getSearchTag() {
        return searchTag;
    }

    public void setDisplayTag(String displayTag) {
        this.displayTag = displayTag;
    }

    public void setSearchTag(String searchTag) {
        this.searchTag = searchTag;
    }
}
