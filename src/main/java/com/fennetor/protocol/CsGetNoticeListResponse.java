/*
 * Holds one page of CsNotice entries with a more-available flag, a start index, and header, image
 * and link strings. Fields are public and each has a getter and setter that store and return
 * references unchanged.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetNoticeListResponse extends AbstractActionResponse {
    public Boolean hasMore;
    public String headerTag;
    public String headerTagColor;
    public String imageUrl;
    public String linkUrl;
    public List<CsNotice> notices;
    /**
     * The field is spelled StartIndex while its accessors are getStartIndex and setStartIndex, so
     * anything that reads by field name sees StartIndex but anything that goes through the
     * accessor property sees startIndex.
     */
    public Integer StartIndex;

    public Boolean getHasMore() {
        return this.hasMore;
    }

    public String getHeaderTag() {
        return this.headerTag;
    }

    public String getHeaderTagColor() {
        return this.headerTagColor;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public List<CsNotice> getNotices() {
        return this.notices;
    }

    public Integer getStartIndex() {
        return this.StartIndex;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setHeaderTag(String headerTag) {
        this.headerTag = headerTag;
    }

    public void setHeaderTagColor(String headerTagColor) {
        this.headerTagColor = headerTagColor;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setNotices(List<CsNotice> notices) {
        this.notices = notices;
    }

    public void setStartIndex(Integer startIndex) {
        this.StartIndex = startIndex;
    }
}
