/*
 * Bundles a home-page groupon block (title, link string, Long end time and product list) as public
 * fields with getters and setters, and has no logic of its own.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsHomeGrouponActivity {
    public List<CsActivityProduct> csActivityProducts;
    public Long endTime;
    public String linkUrl;
    public String title;

    public List<CsActivityProduct> getCsActivityProducts() {
        return csActivityProducts;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Keeps the given list reference itself, not a copy, so the caller and this object share one
     * list, and passing null leaves the field null.
     */
    public void setCsActivityProducts(
            List<CsActivityProduct> pCsActivityProducts) {
        csActivityProducts = pCsActivityProducts;
    }

    public void setEndTime(Long pEndTime) {
        endTime = pEndTime;
    }

    public void setLinkUrl(String pLinkUrl) {
        linkUrl = pLinkUrl;
    }

    public void setTitle(String pTitle) {
        title = pTitle;
    }
}
