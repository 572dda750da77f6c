/*
 * Holds one search channel entry: a title, a search parameter URL and two image URLs for its
 * selected and normal states, all plain Strings with no default value.
 */
package com.fennetor.protocol;

public class CsMerchantSearchChannel {
    public String title;
    /**
     * Stored as given; nothing here parses or validates it as a URL.
     */
    public String searchParamUrl;
    public String selectedImageUrl;
    public String normalImageUrl;

    public String getNormalImageUrl() {
        return normalImageUrl;
    }

    public String getSearchParamUrl() {
        return searchParamUrl;
    }

    public String getSelectedImageUrl() {
        return selectedImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setNormalImageUrl(String normalImageUrl) {
        this.normalImageUrl = normalImageUrl;
    }

    public void setSearchParamUrl(String searchParamUrl) {
        this.searchParamUrl = searchParamUrl;
    }

    public void setSelectedImageUrl(String selectedImageUrl) {
        this.selectedImageUrl = selectedImageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
