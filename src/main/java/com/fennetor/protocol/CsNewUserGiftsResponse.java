/*
 * Returns a list of CsNewUserGift items as an action response, together with a background color
 * and a banner image link. Both of those are plain strings passed on as given, and each field has
 * a plain getter and setter.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsNewUserGiftsResponse extends AbstractActionResponse {
    public String backgroundColor;
    public String bannerImageLink;
    public List<CsNewUserGift> gifts;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBannerImageLink() {
        return bannerImageLink;
    }

    public List<CsNewUserGift> getGifts() {
        return gifts;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBannerImageLink(String bannerImageLink) {
        this.bannerImageLink = bannerImageLink;
    }

    /**
     * Keeps the caller's list reference; no copy is taken.
     */
    public void setGifts(List<CsNewUserGift> gifts) {
        this.gifts = gifts;
    }
}
