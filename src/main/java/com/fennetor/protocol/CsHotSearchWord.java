/*
 * Holds a keyword with a colour string and a link string, and checks the format of none of them.
 */
package com.fennetor.protocol;

/**
 * 热门搜索关键词
 *
 * @ClassName: CsHotSearchWord
 */
public class CsHotSearchWord {
    public String keyword;
    /**
     * Kept as free text, so any colour notation the producer sends passes through unparsed.
     */
    public String keywordColor;
    public String linkUrl;

    public String getKeyword() {
        return keyword;
    }

    public String getKeywordColor() {
        return keywordColor;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeywordColor(String keywordColor) {
        this.keywordColor = keywordColor;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
