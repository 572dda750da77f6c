/*
 * Groups hot search keywords under one tag together with the tag's colour string, as public fields
 * with getters and setters. The keyword list is stored by reference, not copied.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsHotSearchWords {
    public List<CsHotSearchWord> keywords;
    public String tag;
    public String tagColor;

    public List<CsHotSearchWord> getKeywords() {
        return keywords;
    }

    public String getTag() {
        return tag;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setKeywords(List<CsHotSearchWord> keywords) {
        this.keywords = keywords;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagColor(String pTagColor) {
        tagColor = pTagColor;
    }
}
