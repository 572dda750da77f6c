/*
 * Returns a list of CsBanner entries, which is stored and handed back by reference without
 * copying.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsBannerResponse extends AbstractActionResponse {
    public List<CsBanner> banners;

    public List<CsBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<CsBanner> banners) {
        this.banners = banners;
    }
}
